/*
 * Runs weapon pickups on the HUD. spawnItem shows a spinning icon that fades away unless tapped. A
 * tap moves it into the lowest free slot of a fixed-size row, and a second tap frees the slot and
 * places the weapon into the physics scene through WeaponFactory. addWeaponButtons must run to
 * draw and slide in the slot bar. Scene and physics world are static, so the latest constructed
 * manager supplies them to all placements.
 */
package dalveLio.killTheZombies.weapons;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.particles.TouchParticlesPool;

import java.util.Vector;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.Entity;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.RotationModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.ease.EaseBackOut;

public class WeaponManager {

	private int mInitialXSpace = 25; //px
	private static final int INITIAL_YSPACE = 25; //px
	private static final int ITEM_SPACE = 85; //px
	private int mGameType = 0;
	private Vector<Sprite> mInventory;
	/**
	 * Marker for a free slot, compared by reference; nothing in this class assigns it, so free
	 * slots hold null.
	 */
	private Sprite mEmptySlot;
	
	private static final int DEFAULT_CAPACITY = 5;
	private int mInventoryCapacity = DEFAULT_CAPACITY;
	private int mNextItemPosition = 0;
	
	private static Scene mScene;
	private HUD mHud;
	private static PhysicsWorld mPhysicsWorld;
	
	private Entity mWeaponContainer;
	
	public WeaponManager (Scene scene, HUD hud, PhysicsWorld pw, int capacity, int gameType ){
		
		// The initial Vector capacity is read before mInventoryCapacity is overwritten below, so
		// it is DEFAULT_CAPACITY.
		mInventory = new Vector<Sprite>(mInventoryCapacity, 0);
		mScene = scene;
		mHud = hud;
		mPhysicsWorld = pw;
		mGameType = gameType;
		mInventoryCapacity = capacity;
		mWeaponContainer = new Entity(0, -120);
		
		// Pre-filling every slot lets later code call set() on any index up to capacity minus one.
		for( int i = 0; i < mInventoryCapacity; i++ )
		{
			mInventory.add( mEmptySlot );
		}

	}
	
	public void addWeaponButtons(){
		
		// Needs the HUD to have a first child already; the bar and spawned icons share that
		// parent.
		mHud.getFirstChild().attachChild(mWeaponContainer);
		addEmptyItems(mInventoryCapacity);
		// animation
		EaseBackOut easeFunctionIn = EaseBackOut.getInstance();
		// After 3 s the bar moves from y -120 to 0 in 0.8 s, overshooting slightly because of the
		// back-out easing.
		SequenceEntityModifier modifier	= new SequenceEntityModifier(
				new DelayModifier(3.0f), 
				new MoveModifier(0.8f, mWeaponContainer.getX(), mWeaponContainer.getX(),mWeaponContainer.getY(), 0, easeFunctionIn));
				mWeaponContainer.registerEntityModifier(modifier);
		
	}
	/**
	 * Uses the same spacing as the slot backgrounds, so position 2 gives 25 + 2*85 = 195.
	 */
	public int getItemXPos(int position ){
		return mInitialXSpace + position*ITEM_SPACE;
	}
	
	public void addEmptyItems( int emptyItemsNo ){
	
		for (int i = 0; i < emptyItemsNo; i++) {
			// These are only backgrounds; mInventory does not hold them.
			Sprite sp = new Sprite (mInitialXSpace+i*ITEM_SPACE, INITIAL_YSPACE,
					ResourceManager.getInstance().mItemEmptyTextureRegion,
					ResourceManager.getInstance().getVertexBufferObjectManager());
			
			mWeaponContainer.attachChild(sp);
		}			
	}

	//-------------------------------------------------
	// Each "firearm" (spawned weapon) uses this method
	//-------------------------------------------------
	public void spawnItem(final float x, final float y, int weaponId){

		// A RANDOM id is resolved to a concrete one from the catalogue before the icon is built.
		if ( weaponId == BaseWeapon.NONE ) {
			return;
		}

		int newWeaponId;
		if ( weaponId == BaseWeapon.RANDOM ) { // Pick a random weapon
			newWeaponId = WeaponCatalogue.getInstance().getRandomWeaponId();
		} else {
			newWeaponId = weaponId;
		}
		
		if (weaponId != BaseWeapon.NONE) {
			WeaponInfo wi = WeaponCatalogue.getInstance().getWeaponInfo(newWeaponId);
			
			if (wi != null && wi.getIconTextureRegion() != null) {
				
				ITextureRegion icon = wi.getIconTextureRegion();
				final int touchWeaponId = newWeaponId;
				Sprite sp = new Sprite (x, y, icon.getWidth(), icon.getHeight(), icon,
						ResourceManager.getInstance().getVertexBufferObjectManager())
				{
					boolean mIsInInventory = false;
					
					@Override
					public boolean onAreaTouched(final TouchEvent pSceneTouchEvent,
							final float pTouchAreaLocalX,
							final float pTouchAreaLocalY) {
						
						// iconModifier scales linearly from 0.2 to 1 over 1.5 s, so the scale
						// passes 0.5 after about 0.56 s; earlier taps return false and are not
						// consumed.
						if(pSceneTouchEvent.getAction()== org.andengine.input.touch.TouchEvent.ACTION_DOWN &&
								getScaleX() > 0.5f){ // only react once the icon has grown past half its size
							
							if(!mIsInInventory){
								mIsInInventory = addToInventory(this, touchWeaponId);
								if ( mIsInInventory )
								{
									TouchParticlesPool.obtain ( this.getX() , this.getY() , ResourceManager.getInstance ().getHud () );
								}
							} else {
								removeFromInventory(this, touchWeaponId);
							}
							return true;
						}		
						return false;
					};
					
				};
				sp.setVisible(false);
				sp.setBlendFunction(android.opengl.GLES20.GL_SRC_ALPHA, android.opengl.GLES20.GL_ONE_MINUS_SRC_ALPHA);
				sp.setScale(0.00f);
				
				mHud.getFirstChild().attachChild(sp);
				mHud.registerTouchArea(sp);
				this.iconModifier(sp, newWeaponId);
			}
		}
	}
	
	private void attachUpgradeStars(Sprite s, int currentWeaponLevel)
	{
		// A level-n weapon gets n-1 stars 12 px apart. For example, level 3 puts stars at x 5 and
		// 17, while level 1 or the unset -1 gives none.
		for (int i = 0; i < currentWeaponLevel - 1; i++)
		{
			s.attachChild(new Sprite(i * 12 + 5, 52,
					ResourceManager.getInstance().mUpgradeStarTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager()));
		}
	}

	private boolean addToInventory(Sprite sp, int weaponId){
		boolean added = false;
		
			// Walking down from the last slot leaves mNextItemPosition on the lowest free index,
			// so [icon, free, free] ends at 1. With no free slot it keeps its old value, which
			// fails the check below.
			for(int i = mInventoryCapacity-1; i >= 0; i--)
			{
				if(mInventory.get(i) == mEmptySlot)
				{
					mNextItemPosition = i;
				}
			}
			// isEmpty keeps get() from failing when the capacity is 0.
			if(!mInventory.isEmpty() && mInventory.get(mNextItemPosition) == mEmptySlot) { 
	
				
				// This also removes the fade-out and its finish handler, so a collected icon stays
				// on the HUD.
				sp.clearEntityModifiers();
				// animation
				EaseBackOut easeFunctionOut = EaseBackOut.getInstance();		
				ParallelEntityModifier moveToSlot	= new ParallelEntityModifier(
						new MoveModifier(0.3f, sp.getX(), getItemXPos(mNextItemPosition),sp.getY(), INITIAL_YSPACE, easeFunctionOut),
						new RotationModifier(0.3f, sp.getRotation(), 0, easeFunctionOut),
						new AlphaModifier(0.3f, sp.getAlpha(),1f, easeFunctionOut),
						new ScaleModifier(0.3f, sp.getScaleX(),1f,sp.getScaleY(),1f, easeFunctionOut)
						);
	
				sp.registerEntityModifier(moveToSlot);
				mInventory.set(mNextItemPosition, sp);
				added = true;
				
				attachUpgradeStars(sp, WeaponCatalogue.getInstance().getWeaponInfo(weaponId) .getCurrentLevel());
			} else {
				// Inventory full: the icon dips to alpha 0.3 and returns to its current alpha as
				// feedback, on a modifier of its own.
				sp.registerEntityModifier(new AlphaModifier(0.3f, 0.3f, sp.getAlpha()));
			}
		
		return added;
	}
	
	private void removeFromInventory(Sprite sp, int weaponId){
		
		// The drop point is the icon's horizontal centre, so x 195 with width 60 gives 225, just
		// below the slot row.
		float x = sp.getX()+sp.getWidth()/2;
		float y = INITIAL_YSPACE + sp.getHeight()-5;
		// If the weapon has no level, create returns null and nothing is placed, yet the slot is
		// still freed.
		BaseWeapon weapon = WeaponFactory.create(weaponId);
		applyWeaponToScene(x, y, weapon);
		mInventory.set(mInventory.indexOf(sp), mEmptySlot);
		sp.setVisible(false);
		// Taken off the HUD with its upgrade stars, as nothing shows it again.
		sp.detachSelf();
		mHud.unregisterTouchArea(sp);
	}
	

	
	
	private void iconModifier (final Sprite sp, int weaponId) {
		float newX = sp.getX();
		// Clamps the drift target x to between 20 and 700, so a spawn at 750 drifts to 700.
		if(sp.getX() >700 ) newX = 700;
		if(sp.getX() < 20 ) newX = 20;
		
		// Fades in, grows from 0.2 and drifts to y 120 over 2s, waits 2s, then fades out over 2s.
		// An uncollected icon stops taking touches after about 6s and leaves the HUD.
		SequenceEntityModifier appearModifier = new SequenceEntityModifier(
					new ParallelEntityModifier(
							new AlphaModifier(0.3f, 0.0f, 1.0f),
							new ScaleModifier(1.5f,0.2f, 1.0f),
			                new MoveModifier(2f, sp.getX() , newX, sp.getY(), 120)),
			                new DelayModifier(2f),
			                new AlphaModifier(2f, 1f, 0.0f)) {
			
			@Override
		    protected void onModifierFinished(IEntity pItem) {
		        super.onModifierFinished(pItem);
		        // Removed from touch handling at once, so the icon cannot be tapped while its
		        // detach waits for the update thread.
		        mHud.unregisterTouchArea(sp);
		        // Faded out uncollected, it leaves the HUD, and its spin with it, once this update is over.
		        ResourceManager.getInstance().getEngine().runOnUpdateThread(new Runnable() {
		            @Override
		            public void run() {
		                sp.detachSelf();
		            }
		        });
		    }
		};
		sp.registerEntityModifier(appearModifier);
		// Spins until collection clears the modifiers or the icon leaves the HUD.
		LoopEntityModifier spinModifier = 
				new LoopEntityModifier( 
						new SequenceEntityModifier(
								new RotationModifier(1.5f, 0, 360 ),
								new RotationModifier(1.5f, 0, 360 )));
		
		// Turns 360 degrees every 1.5 s.
		sp.registerEntityModifier(spinModifier);
		sp.setVisible(true);
	}
	
	/**
	 * Places the weapon with the static scene and physics world, so a manager must have been
	 * constructed first.
	 */
	public static void applyWeaponToScene (float x, float y, BaseWeapon weapon ){
		
		// WeaponFactory.create gives null for a weapon without a level yet: nothing is placed.
		if (weapon != null)
			weapon.addToScene(x, y, mPhysicsWorld, mScene);
	}

}
