/*
 * Builds a grid with one tile per zombie type, five per row, and spawns zombies when a tile is
 * touched. A type is available once the user's highest unlocked level reaches that zombie's
 * UNLOCKED_LEVEL. Available tiles show the sandbox icon with the zombie's head centred on it and
 * carry a touch handler. Locked types show the locked texture and ignore touches. A touch passes
 * the constructor's camera, scene, physics world and sprite-batch layer to addZombie. addZombie
 * picks a random layer and a spawn point that depends on the camera position, then has the factory
 * create the zombie and load it.
 */
package dalveLio.killTheZombies.sandbox;

import android.util.Log;

import dalveLio.killTheZombies.GameCamera;
import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.UserData;
import dalveLio.killTheZombies.zombies.BaseAnimatedZombie;
import dalveLio.killTheZombies.zombies.ZombieBaby;
import dalveLio.killTheZombies.zombies.ZombieBig;
import dalveLio.killTheZombies.zombies.ZombieFactory;
import dalveLio.killTheZombies.zombies.ZombieFast;
import dalveLio.killTheZombies.zombies.ZombieMummy;
import dalveLio.killTheZombies.zombies.ZombieNormal;
import dalveLio.killTheZombies.zombies.ZombieRugby;
import dalveLio.killTheZombies.zombies.ZombieSuit;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class ZombieSelect extends SandboxSelect {

	public ZombieSelect(final GameCamera camera, final Scene scene,
			final PhysicsWorld pw, final Entity layerSpriteBatch) {
		super(camera.getHUD());
		// Type 7 maps to column 2, row 1, so its tile is at (2*67+15, 1*67+18) = (149, 85).
		for (int next = 0; next < ZombieFactory.ZOMBIE_COUNT; next++) {
			// Final so the touch handler captures this iteration's type.
			final int zombieType, column, row;
			zombieType = next;
			column = next % 5;
			row = next / 5;
			boolean isAvailable = false;
			ITextureRegion currentHead = ResourceManager.getInstance().mItemLockedTextureRegion;
			// A type index with no case takes the default branch: it uses the normal head texture,
			// but isAvailable stays false, so it is drawn as a plain tile with no handler.
			switch (zombieType) {
			case ZombieFactory.ZOMBIE_NORMAL:
				if (UserData.getInstance().getMaxUnlockedLevel() >= ZombieNormal.UNLOCKED_LEVEL) {
					isAvailable = true;
					currentHead = ResourceManager.getInstance().mHeadTextureRegion;
				}
				break;
			case ZombieFactory.ZOMBIE_FAST:
				if (UserData.getInstance().getMaxUnlockedLevel() >= ZombieFast.UNLOCKED_LEVEL) {
					isAvailable = true;
					currentHead = ResourceManager.getInstance().mZombieFastHeadTextureRegion;
				}
				break;
			case ZombieFactory.ZOMBIE_BIG:
				if (UserData.getInstance().getMaxUnlockedLevel() >= ZombieBig.UNLOCKED_LEVEL) {
					isAvailable = true;
					currentHead = ResourceManager.getInstance().mZombieBigHeadTextureRegion;
				}
				break;
			case ZombieFactory.ZOMBIE_RUGBY:
				if (UserData.getInstance().getMaxUnlockedLevel() >= ZombieRugby.UNLOCKED_LEVEL) {
					isAvailable = true;
					currentHead = ResourceManager.getInstance().mZombieRugbyHeadTextureRegion;
				}
				break;
			case ZombieFactory.ZOMBIE_MUMMY:
				if (UserData.getInstance().getMaxUnlockedLevel() >= ZombieMummy.UNLOCKED_LEVEL) {
					isAvailable = true;
					currentHead = ResourceManager.getInstance().mZombieMummyHeadTextureRegion;
				}
				break;
			case ZombieFactory.ZOMBIE_SUIT:
				if (UserData.getInstance().getMaxUnlockedLevel() >= ZombieSuit.UNLOCKED_LEVEL) {
					isAvailable = true;
					currentHead = ResourceManager.getInstance().mZombieSuitHeadTextureRegion;
				}
				break;
			case ZombieFactory.ZOMBIE_BABY:
				if (UserData.getInstance().getMaxUnlockedLevel() >= ZombieBaby.UNLOCKED_LEVEL) {
					isAvailable = true;
					currentHead = ResourceManager.getInstance().mZombieBabyHeadTextureRegion;
				}
				break;
			default:
				currentHead = ResourceManager.getInstance().mHeadTextureRegion;
				break;
			}
			Sprite tile;
			final ITextureRegion textureRegion = currentHead;

			if (isAvailable) {
				tile = new Sprite(column * 67 + 15, row * 67 + 18, ResourceManager
						.getInstance().mSandboxIcon,
						ResourceManager.getInstance()
								.getVertexBufferObjectManager()) {
					public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
							float pTouchAreaLocalX, float pTouchAreaLocalY) {
						boolean touched = false;
						if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
							// Spawning is capped at fewer than 15 zombies on screen and fewer than
							// 10 of this type; when a cap is reached the touch is still consumed
							// but nothing spawns.
							if (GameManager.getInstance().getZombiesInScreen() < 15
									&& ZombieFactory.getZombieCount(zombieType) < 10) {
								addZombie(zombieType, camera, scene, pw,
										layerSpriteBatch);
							}
							touched = true;
						}
						return touched;
					}
				};

				// Offsets that centre the head on the sandbox icon.
				float childX = tile.getWidth() / 2 - textureRegion.getWidth()
						/ 2;
				float childY = tile.getHeight() / 2 - textureRegion.getHeight()
						/ 2;

				Sprite child = new Sprite(childX, childY, textureRegion,
						ResourceManager.getInstance()
								.getVertexBufferObjectManager());

				tile.attachChild(child);

			} else {
				tile = new Sprite(column * 67 + 15, row * 67 + 18, currentHead,
						ResourceManager.getInstance()
								.getVertexBufferObjectManager());
			}
			// Same fade setup as the other tiles: the modifier is kept at the tile's index in
			// mModifiers and not started here.
			tile.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			AlphaModifier modifier = new AlphaModifier(TRANSITION_TIME, 0.0f, 1.0f);
			tile.setScale(0.85f);
			mSprites.add(tile);
			mModifiers.add(modifier);
			this.attachChild(tile);
		}

	}

	private void addZombie(int zombieType, GameCamera camera, Scene scene,
			PhysicsWorld pw, Entity layerSpriteBatch) {
		Log.v("KILL THE ZOMBIES", "[ZOMBIE SELECT] ADD ZOMBIE " + zombieType);

		// A random layer from 0 to 3. It is passed as the layer and also used to pick the
		// collision category.
		int layer = (int) (Math.random() * 4);
		// An unrecognised camera position falls through to default and keeps spawn point 0.
		int spawnPoint = 0;
		switch (camera.getCurrentPosition()) {
		case GameCamera.CAMERA_LEFT:
			// can only spawn on 0
			spawnPoint = 0;
			break;
		case GameCamera.CAMERA_CENTER:
			// can spawn on 0 or 1
			spawnPoint = (int) (Math.random() * 2) + 0;
			break;
		case GameCamera.CAMERA_RIGHT:
			// can only spawn on 1
			spawnPoint = 1;
			break;

		default:
			break;
		}
		BaseAnimatedZombie zombie = ZombieFactory.createZombie(zombieType, spawnPoint, layer, -1);

		// The collision category comes from the same layer used for drawing, so both match for
		// this zombie.
		zombie.load(scene, pw, layerSpriteBatch,ZombieFactory.getCategoryForLayer(layer),layer,null);
	}
}
