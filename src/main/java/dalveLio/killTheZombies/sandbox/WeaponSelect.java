/*
 * Builds a five-column grid of weapon tiles from the catalogue and lets the player assign a weapon
 * to the current slot. Weapons at level 0 or -1 get a plain locked tile with no touch handler.
 * Unlocked weapons get a tile that shows their icon and upgrade stars. Touching an unlocked tile
 * swaps the slot's weapon and its icon, then hides the selector. Slots must be created with
 * addSlot before a tile touch or fireCurrentWeapon uses them.
 */
package dalveLio.killTheZombies.sandbox;

import android.util.Log;

import dalveLio.killTheZombies.GameCamera;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;
import dalveLio.killTheZombies.weapons.WeaponFactory;
import dalveLio.killTheZombies.weapons.WeaponInfo;
import dalveLio.killTheZombies.weapons.WeaponManager;

import java.util.Vector;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;

public class WeaponSelect extends SandboxSelect {

	/**
	 * Per-slot chosen weapon, null until a tile is touched; index i always pairs with
	 * mWeaponSprites index i.
	 */
	Vector<WeaponInfo> mCurrentWeapon;
	Vector<Sprite> mWeaponSprites;
	int mCurrentWeaponID;

	public WeaponSelect(GameCamera camera, Scene scene, PhysicsWorld pw) {
		super(camera.getHUD());
		mCurrentWeaponID = -1;
		// Size starts at 0 (capacity 2, growing by 1), so no slot exists until addSlot appends
		// one.
		mCurrentWeapon = new Vector<WeaponInfo>(2, 1);
		mWeaponSprites = new Vector<Sprite>(2, 1);

		// Catalogue index i maps to a grid cell. The weapon slots (index 8) get no tile, so later
		// indices move back one to leave no gap. For example, i=9 gives cell 8, which is column 3,
		// row 1.
		for(int i=0; i<WeaponCatalogue.getInstance().getWeaponNumber(); ++i){
			int row, column;
			row = i;
			// the weapon slots have no entry in the grid
			if (i != BaseWeapon.WEAPON_SLOTS) {
				if (i > BaseWeapon.WEAPON_SLOTS) {
					row--;
				}
				column = row % 5;
				row = row / 5;

				boolean isGreyedOut = false;
				int weaponLevel = 0;
				ITextureRegion currentItem = ResourceManager.getInstance().mItemLockedTextureRegion;
				Log.d("KillTheZombies","Getting info for weapon:"+i);
				WeaponInfo weaponInfo = WeaponCatalogue.getInstance().getWeaponInfo(i);
				weaponLevel = weaponInfo.getCurrentLevel();
				// Both -1 and 0 count as locked: the tile shows the locked texture and gets no
				// touch handler.
				if(weaponLevel == -1 
						|| weaponLevel == 0){
					currentItem = ResourceManager.getInstance().mItemLockedTextureRegion;
					isGreyedOut = true;
				}
				else{
					currentItem = WeaponCatalogue.getInstance().getWeaponInfo(i)
							.getIconTextureRegion();
					isGreyedOut = false;
				}

				Sprite tile;
				// Final copies let the anonymous touch handler capture this iteration's icon, info
				// and level.
				final ITextureRegion textureRegion = currentItem;
				final WeaponInfo tempWeaponInfo = weaponInfo;
				final int tempWeaponLevel = weaponLevel;

				if (!isGreyedOut) {
					// The tile is placed at x = column*67+15 and y = row*67+18, so cell 8 lands at
					// (216, 85).
					tile = new Sprite(column * 67 + 15, row * 67 + 18, currentItem,
							ResourceManager.getInstance().getVertexBufferObjectManager()) {
						public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
								float pTouchAreaLocalX, float pTouchAreaLocalY) {
							boolean touched = false;
							if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
								if (tempWeaponLevel != -1) {
									// Detach the old slot sprite before overwriting it, or the
									// reference is lost and the old icon stays on screen; the new
									// icon goes at x = slot*77+102 (slot 1 gives 179), y = 25.
									WeaponSelect.this.getParent().detachChild(mWeaponSprites.get(mCurrentSlot));
									mCurrentWeapon.set(mCurrentSlot, tempWeaponInfo);
									mWeaponSprites.set(
											mCurrentSlot,
											new Sprite(mCurrentSlot * 77 + 102, 25, textureRegion,
													ResourceManager.getInstance()
															.getVertexBufferObjectManager()));

									attachUpgradeStars(
											mWeaponSprites.get(mCurrentSlot),tempWeaponInfo.getCurrentLevel());

									WeaponSelect.this.getParent().attachChild(mWeaponSprites.get(mCurrentSlot));

									hide();
								}
								// Every ACTION_DOWN is reported as handled; other actions return
								// false.
								touched = true;
							}
							return touched;
						}
					};

					// Offsets that centre the icon inside its tile.
					float childX = tile.getWidth() / 2 - textureRegion.getWidth() / 2;
					float childY = tile.getHeight() / 2 - textureRegion.getHeight() / 2;

					Sprite child = new Sprite(childX, childY, textureRegion,
							ResourceManager.getInstance().getVertexBufferObjectManager());

					attachUpgradeStars(child,weaponLevel);

					tile.attachChild(child);

				} else {
					tile = new Sprite(column * 67 + 15, row * 67 + 18, currentItem,
							ResourceManager.getInstance().getVertexBufferObjectManager());
				}

				// Alpha blending lets the 0 to 1 fade show; the modifier is stored at the same
				// index as its tile in mModifiers and is not registered here.
				tile.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
				AlphaModifier modifier = new AlphaModifier(TRANSITION_TIME, 0.0f, 1.0f);
				tile.setScale(0.85f);
				mSprites.add(tile);
				mModifiers.add(modifier);
				this.attachChild(tile);
			}

		}

	}

	/**
	 * Draws level-1 stars, 12 px apart from x = 5 at y = 52: level 3 gives stars at x 5 and 17,
	 * and level 1 or lower gives none.
	 */
	private void attachUpgradeStars(Sprite icon,int currentWeaponLevel) {
		for(int i=0;i<currentWeaponLevel-1; ++i){
			Sprite star = new Sprite(5+12*i,52,ResourceManager.getInstance().mUpgradeStarTextureRegion,
					ResourceManager.getInstance().getVertexBufferObjectManager());
			icon.attachChild(star);
		}		
	}

	/**
	 * Appends to both vectors together so they keep equal length and the new slot index becomes
	 * valid for set and get.
	 */
	public void addSlot(){
		mCurrentWeapon.add(null);
		mWeaponSprites.add(null);
	}
	public void fireCurrentWeapon(int slot) {

		// Fires only when the slot holds a weapon whose level is not -1; the slot must be below
		// the vector size, or Vector.get throws.
		if(mCurrentWeapon.get(slot)!= null && mCurrentWeapon.get(slot).getCurrentLevel() != -1){
			BaseWeapon newWeapon = WeaponFactory.create(mCurrentWeapon.get(slot).getId());
			// The weapon is placed at x = slot*77+132 (slot 0 gives 132), y = 102.
			WeaponManager.applyWeaponToScene(slot*77+132,102,newWeapon);
		}

	}
}
