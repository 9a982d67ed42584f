/*
 * Models a ragdoll zombie that keeps its own health and reacts to damage with blood, groans, death
 * handling and limb breaking, while a per-frame update drives recovery and removal. Damage either
 * arrives at once through addDamage or is queued by addDamageOnUpdate and applied at the start of
 * onUpdate. When health goes below zero the zombie is marked dead and removed from GameManager.
 * onDead then drops a weapon or launches stars, shows any popup text and notifies the listener.
 * Once the dead timer passes DEAD_TIME, ZombieFactory.recycle receives the owning animated zombie.
 * Touches pause both timers while held and restart them from zero on release.
 */
package dalveLio.killTheZombies.zombies;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

import dalveLio.killTheZombies.GameCamera;
import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.UserData;
import dalveLio.killTheZombies.extras.stars.Star;
import dalveLio.killTheZombies.listeners.ZombieDeadListener;
import dalveLio.killTheZombies.objects.Element;
import dalveLio.killTheZombies.particles.BloodParticlesPool;
import dalveLio.killTheZombies.particles.DeadParticlesPool;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.zombies.ragdoll.RagdollSkeleton;
import dalveLio.killTheZombies.zombies.skeletalAnimation.BodyPart;

import java.util.Vector;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.Entity;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.extension.physics.box2d.PhysicsWorld;
import org.andengine.input.touch.TouchEvent;

public class BaseZombie extends RagdollSkeleton implements Element, IUpdateHandler{
	
	/**
	 * Each threshold is compared with the hit force in addDamage: above 20 bleeds at the torso,
	 * above 50 may groan, and above 80 on the killing blow breaks joints.
	 */
	private static final int BREAK_THRESHOLD = 80;
	private static final int SOUND_THRESHOLD = 50;
	private static final int BLEED_THRESHOLD = 20;
	
	/**
	 * Holds 250 until setHealth replaces it; death needs a value strictly below zero, so a zombie
	 * left at exactly 0 is still alive.
	 */
	protected double mCurrentHealth = 250.0f;
	protected int mInitialHealth =0;
	protected double mDeadTime = 0.0f;
	protected double mTouchedTime = 0.0f;
	protected double mDamageForce = 0.0f;
	protected boolean mAddDamage = false;
	/**
	 * False while a touch is held, which stops both the recovery timer and the dead timer in
	 * onUpdate.
	 */
	protected boolean mUpdateTime = true;
	protected boolean mDead = false;
	protected boolean mBreakSomething = false;
	protected boolean mRespawn = false;
	protected int 	mWeaponToSpawn = 0;	
	public boolean mIsExplodingZombie = false;
	
	private BaseAnimatedZombie mBaseAnimatedZombie;
	private int mStars = 0;
	private boolean mBloodEnabled = UserData.getInstance().isBackgroundEnabled();

	private String mOnDeadText = null;
	
	/**
	 * Both limits are seconds summed from onUpdate's elapsed time, only while mUpdateTime is true.
	 */
	private static final double DEAD_TIME = 2.5;
	private static final double RECOVER_TIME = 2.5;
	
	private ZombieDeadListener mZombieDeadListener = null;
	
	public BaseZombie() 
	{
		super();
	}
	
	public BaseZombie (float x, float y, int weaponToSpawn)
	{
		super(x,y);
		mWeaponToSpawn = weaponToSpawn;
	}
	
	public BaseZombie(Vector<BodyPart> joints)
	{
		super(joints);
	}
	
	@Override
	public void buildRagdoll(short categoryGround) {
		super.buildRagdoll(categoryGround);
		// Runs after super.buildRagdoll so that every body in bodies then carries this zombie as
		// its user data.
		setUsrData();
	}
	
	public boolean isDead()
	{
		return mDead;
	}
	
	public boolean getIsAnimated()
	{
		return mIsAnimated;
	}
	
	public void setHealth(int hp)
	{
		mCurrentHealth = hp;
		mInitialHealth = hp;
	}
	
	public int getInitialHealth()
	{
		return mInitialHealth;
	}
	
	public void setBaseAnimatedZombie(BaseAnimatedZombie baz)
	{
		mBaseAnimatedZombie =baz;
	}
	
	public BaseAnimatedZombie getBaseAnimatedZombie()
	{
		return mBaseAnimatedZombie;
	}
	
	public Body getTorsoBody()
	{
		return torsoBody;
	}
	
	public void setStars(int stars)
	{
		mStars = stars;
	}
	
	public void setWeaponToSpawn(int weaponId)
	{
		mWeaponToSpawn = weaponId;
	}
	public void setZombieDeadListener(ZombieDeadListener listener)
	{
		mZombieDeadListener = listener;
	}
	
	@Override
	public String getType() {
		return "ZOMBIE";
	}
	
	public void setPopupText(String text)
	{
		mOnDeadText = text;
	}
	
	private void setUsrData()
	{
		for (Body body : bodies) {
			body.setUserData(this);
		}
	}
	
	@Override
	public void LoadContent(Scene scene, PhysicsWorld pPhysicsWorld, Entity layer,short categoryGround) { 
		super.LoadContent(scene, pPhysicsWorld, layer,categoryGround);

	}
	
	// Stores the damage so that it is applied on the next update.
	public void addDamageOnUpdate(float force)
	{
		// Only one pending value is kept, so a second call before the next update replaces the
		// first hit instead of adding to it.
		mDamageForce= force;
		mAddDamage = true;
	}
	
	public void addDamage(final double force){
		mCurrentHealth -=  force;
		
		if(mBloodEnabled && force > BLEED_THRESHOLD)
		{
			BloodParticlesPool.obtain(0,0, getBodyPartByName(BodyPart.TORSO),mScene);
		}
		
		if (force > SOUND_THRESHOLD)
		{
			// Yields 0, 1 or 2; 0 plays nothing, so about two in three big hits make a sound.
			int rand = (int)(Math.random() * 3);
			switch(rand){
				case 1:	ResourceManager.getInstance().mZombieSound2.play();break;
				case 2: ResourceManager.getInstance().mZombieSound3.play();break;
				default:break;
			}
		}
		
		// The !mDead guard runs the death steps once; later hits still lower health and can still
		// bleed or groan.
		if ((mCurrentHealth < 0) && !mDead)
		{	
			mDead = true;
			mUpdateTime = true;
			
			
			// An animated zombie is switched to physics-driven so that the body collapses as a
			// ragdoll.
			if (mIsAnimated)
				setDynamic();
			GameManager.getInstance().removeZombie(this);
			
			// Only the killing blow is checked; the joints break on the next onUpdate, not here.
			if (force > BREAK_THRESHOLD)
				mBreakSomething = true;	
			
			onDead();
		}
	}
	
	public void applyLinearImpulse (Vector2 vel)
	{
		headBody.applyLinearImpulse(vel, headBody.getPosition(),true);
	}
	
	
	@Override
	public void onUpdate(float pSecondsElapsed)
	{
		
		// Queued damage is applied first so that the recovery and dead checks below see the death
		// it may cause in the same frame.
		if(mAddDamage)
		{
			addDamage(mDamageForce);
			mAddDamage = false;
		}
		// Recovery needs a ragdolled, living, untouched zombie and recovery switched on in
		// GameManager; at 60 frames per second about 151 frames pass before setAnimated runs.
		if (!mIsAnimated && !mDead && mUpdateTime  && GameManager.getInstance().getZombieRecovery())
		{
			mTouchedTime += pSecondsElapsed;
			if (mTouchedTime > RECOVER_TIME)
			{
				mTouchedTime=0.0;
				setAnimated();
			}
		}
		if (mDead && mUpdateTime)
		{
			mDeadTime += pSecondsElapsed;
			if(mDeadTime > DEAD_TIME)
			{
				// mDeadTime is only reset by recycle or a touch release, so this call repeats
				// every frame until one of them runs.
				ZombieFactory.recycle(getBaseAnimatedZombie());
			}
			
		}
		
		// An exploding zombie keeps the flag set and never loses limbs this way.
		if ( mBreakSomething && !mIsExplodingZombie)
		{
			breakSomething();
		}
		
		
	}
	
	private void breakSomething(){
		// Values 0 to 4 are equally likely, and value n breaks n+1 joints; for example, 2 breaks
		// the left leg, the right arm and the right leg.
		final int breakStuff = (int)(Math.random()*5 );
		
		// Cases fall through, so higher values break more joints.
		switch(breakStuff){
			// Each Active flag keeps a joint from being destroyed a second time and is cleared as
			// the joint goes.
			case 4: if (headTorsoActive){
						mPhysicsWorld.destroyJoint(headTorso);headTorsoActive = false;
						BloodParticlesPool.obtain(0,0, getBodyPartByName(BodyPart.HEAD),mScene);
					}
			case 3: if (torsoArmLActive){
						mPhysicsWorld.destroyJoint(torsoArmL);torsoArmLActive = false;
						BloodParticlesPool.obtain(0,0, getBodyPartByName(BodyPart.ARM_L),mScene);
					}
			case 2: if (torsoLegLActive){
						mPhysicsWorld.destroyJoint(torsoLegL);torsoLegLActive = false;
						BloodParticlesPool.obtain(0,0, getBodyPartByName(BodyPart.LEG_L),mScene);
					}
			case 1: if(torsoArmRActive){
						mPhysicsWorld.destroyJoint(torsoArmR);torsoArmRActive = false;
						BloodParticlesPool.obtain(0,0, getBodyPartByName(BodyPart.ARM_R),mScene);
					}
			case 0: if(torsoLegRActive	){
						mPhysicsWorld.destroyJoint(torsoLegR);torsoLegRActive = false;
						BloodParticlesPool.obtain(0,0, getBodyPartByName(BodyPart.LEG_R),mScene);
					}
			
			break;
			default: break;
		}
		
		// Cleared so that joints break at most once for each death.
		mBreakSomething = false;
			
	}
	
	@Override
	public void reset() {		
	}
	
	public void onDead()
	{
		final float hudX = GameCamera.convertSceneToHudPosition(getBodyPartByName(BodyPart.TORSO).getX());
		// A zombie either drops its weapon or groans and gives stars, never both; sandbox games
		// give no stars.
		if (mWeaponToSpawn != BaseWeapon.NONE)
			GameManager.getInstance().getWeaponManager().spawnItem(hudX, getBodyPartByName(BodyPart.TORSO).getY(), mWeaponToSpawn);
		else
		{
			ResourceManager.getInstance().mZombieSound.play();
			if (GameManager.getInstance().getGameType()!=GameManager.GAMETYPE_SANDBOX)
				Star.launch(mStars,hudX, getBodyPartByName(BodyPart.TORSO).getY());
		}
		if (mOnDeadText != null)
			GameManager.getInstance().getGameInfoPopup().show(mOnDeadText, false);
		if (mZombieDeadListener != null)
			mZombieDeadListener.onDead();
		
	}
	
	private void killZombie(){
		
		if(mBloodEnabled) showParticles();
		
		// An update factor of 0 stops the animated zombie's movement while it sits in the pool.
		mBaseAnimatedZombie.setUpdateFactor(0);

		for(Body body : bodies){
			body.setActive(false);
			body.setAwake(false);
		}
				
		for (BodyPart skeletonPart : mBodyParts){
			skeletonPart.setVisible(false);
			// The color goes back to white so that a reused part shows no tint left from before.
			skeletonPart.setColor(1, 1, 1);
			skeletonPart.setIgnoreUpdate(true);
			mScene.unregisterTouchArea(skeletonPart);
		}
		
		// The guard keeps the on-screen count from going below zero.
		if(GameManager.getInstance().getZombiesInScreen() > 0)
			GameManager.getInstance().DecrementZombieCount();
		
		

	}
	
	private void showParticles()
	{
		for(BodyPart skeletonPart : mBodyParts){
			DeadParticlesPool.obtain(skeletonPart.getX(), skeletonPart.getY(), mScene);
		}
	}
		
	/**
	 * Clears every per-life flag and timer for reuse; after unregistering, onUpdate no longer runs
	 * until the zombie is registered again.
	 */
	public void recycle(){
		killZombie();

		mOnDeadText = null;
		mDeadTime = 0.0f;
		mTouchedTime = 0.0f;
		mAddDamage = false;
		mUpdateTime = true;
		mDead = false;
		mBreakSomething = false;
		mScene.unregisterUpdateHandler(this);
	}
	
	/**
	 * Press ragdolls the zombie and freezes its timers; release restarts recovery and the dead
	 * countdown from zero, so releasing a dead zombie gives it another full DEAD_TIME; other
	 * actions are left unhandled.
	 */
	public boolean onTouch(TouchEvent pSceneTouchEvent,
			ITouchArea pTouchArea, float pTouchAreaLocalX, float pTouchAreaLocalY) {
		
		boolean handled = true;
		
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
		{
			setDynamic();
			mUpdateTime = false;
		}
		else if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP)
		{
			mTouchedTime = 0.0f;
			mUpdateTime = true;
			mDeadTime = 0.0f;
		}
		else
			handled = false;
		
		return handled;
	}
	
	
}
