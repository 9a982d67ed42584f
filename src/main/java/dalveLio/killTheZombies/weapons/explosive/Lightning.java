/*
 * Strikes the strongest zombie with one to three lightning bolts, depending on the weapon level.
 * addToScene throws the first bolt at once. When more than one bolt is due, it also registers
 * onUpdate, which throws another bolt each time more than two seconds pass. Every bolt reuses one
 * sprite and one modifier: the sprite drops from y -600 while fading in over 0.2 s, then fades out
 * over 0.5 s. When the modifier ends after the last bolt, it calls recycle, which hides the sprite
 * and unregisters the handler.
 */
package dalveLio.killTheZombies.weapons.explosive;

import com.badlogic.gdx.physics.box2d.Body;

import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.Utils;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.zombies.BaseZombie;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;

public class Lightning extends BaseWeapon implements IUpdateHandler {

	private final int TIME_THRESHOLD = 2;
	private Sprite mLightningSprite;
	private BaseZombie mTarget;

	private SequenceEntityModifier mModifier;

	/**
	 * Bolts for this level, compared with mThundersThrown when each bolt's animation finishes.
	 */
	private int mThundersCount = 1;
	private int mForce = 100;
	private int mRadius = 100;
	private float mTime = 0;
	private int mThundersThrown = 0;

	public Lightning() {
		super();
		initVars();
	}

	public Lightning(PhysicsWorld pw, Scene scene) {
		super(scene, pw);
		initVars();
		addToScene(0, 0, pw, scene);
	}

	protected void initVars() {
		int level = WeaponCatalogue.getInstance().getWeaponCurrentLevel(getWeaponId());
		switch (level) {
		case 1:
			mThundersCount = 1;
			mForce = 100;
			mRadius = 100;
			break;
		case 2:
			mThundersCount = 2;
			mForce = 150;
			mRadius = 150;
			break;
		case 3:
			mThundersCount = 3;
			mForce = 200;
			mRadius = 200;
			break;
		default:
			break;
		}
	}

	@Override
	public void addToScene(float x, float y, PhysicsWorld pw, Scene scene) {
		mScene = scene;
		mPhysicsWorld = pw;
		// A single bolt needs no timer. Level 3, for example, throws at 0 s, then after about 2 s
		// and after about 4 s.
		if (mThundersCount > 1) {
			mScene.registerUpdateHandler(this);
		}
		throwThunder();
	}

	public void throwThunder() {
		if (mLightningSprite == null) {
			mLightningSprite = new Sprite(0
					, 0
					, ResourceManager.getInstance().mLightningTextureRegion
					, ResourceManager.getInstance().getVertexBufferObjectManager());
			mScene.attachChild(mLightningSprite);

			mModifier = new SequenceEntityModifier(new ParallelEntityModifier(new MoveYModifier(0.2f, -600, 0f), new AlphaModifier(0.2f, 0f, 1f)), new AlphaModifier(0.5f, 1f, 0f)) {
				@Override
				protected void onModifierFinished(IEntity pItem) {
					if (Lightning.this.mThundersThrown == Lightning.this.mThundersCount) {
						Lightning.this.recycle();
					}
				}
			};

		} else {
			mLightningSprite.setVisible(true);
			mLightningSprite.setIgnoreUpdate(false);
		}

		mThundersThrown++;
		// With no zombie, the bolt lands at the camera centre x and at y 400.
		mTarget = GameManager.getInstance().getStrongestZombie();
		float explodeX, explodeY;
		if (mTarget != null) {
			explodeX = mTarget.getGeneralPos().x;
			explodeY = mTarget.getGeneralPos().y;
		} else {
			explodeX = GameManager.getInstance().getGameCameraCenter();
			explodeY = 400;
		}
		// The shared modifier is restarted before each bolt reuses it.
		mModifier.reset();
		mLightningSprite.setPosition(explodeX, 0);
		mLightningSprite.registerEntityModifier(mModifier);
		Utils.explosion(mPhysicsWorld, (int) explodeX, (int) explodeY, mRadius, mForce);
		Utils.explosionFX(true);
		Utils.explosionParticlesFX(explodeX, explodeY, mScene, mScene);
		Utils.lightningEffect(mPhysicsWorld, (int) explodeX, (int) explodeY, mRadius);

	}

	@Override
	public void onUpdate(float pSecondsElapsed) {
		mTime += pSecondsElapsed;
		if (mTime > TIME_THRESHOLD) {
			mTime = 0;
			throwThunder();
		}

	}

	@Override
	public void contact(float force, Body weapon, Body zombiePart) {
	}

	@Override
	public int getWeaponId() {
		return LIGHTNING_ID;
	}

	@Override
	public void recycle() {
		// Clears the counters so the next addToScene starts again from the first bolt.
		mTime = 0;
		mThundersThrown = 0;
		mLightningSprite.setVisible(false);
		mLightningSprite.setIgnoreUpdate(true);
		mScene.unregisterUpdateHandler(this);
	}

	@Override
	public void reset() {

	}

}
