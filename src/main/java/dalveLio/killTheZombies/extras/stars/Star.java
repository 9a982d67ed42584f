/*
 * Defines a spinning star sprite that can be tapped for points. It pops up from a point, drifts to
 * a clamped x, falls to a fixed height, waits, then fades out. launch takes a star from the gold,
 * silver or bronze pool. addToScene attaches it to the HUD's first child, registers it for touch
 * and restarts one reused modifier sequence. A tap, or the end of that sequence, sends the star
 * back to its pool through the subclass onRecycle hooks, and the pool's handler calls recycle to
 * hide and freeze it.
 */
package dalveLio.killTheZombies.extras.stars;

import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.particles.TouchParticlesPool;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.hud.HUD;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.util.modifier.ease.EaseQuadOut;

public abstract class Star extends Sprite{
	/**
	 * Point values of each star; launch maps 15, 20 and 25 to the gold pool, 5, 8 and 12 to
	 * silver, and 1, 2, 3 or any other value to bronze.
	 */
	public static final int BRONZE_1 = 1;
	public static final int BRONZE_2 = 2;
	public static final int BRONZE_3 = 3;
	public static final int SILVER_1 = 5;
	public static final int SILVER_2 = 8;
	public static final int SILVER_3 = 12;
	public static final int GOLD_1 = 15;
	public static final int GOLD_2 = 20;
	public static final int GOLD_3 = 25;
	
	/**
	 * Seconds the star rests at YPOS before it starts to fade.
	 */
	private static final int LIFETIME = 3;
	/**
	 * Spin speed in degrees per second, scaled by frame time in onManagedUpdate; at 60 fps that is
	 * about 3.3 degrees a frame.
	 */
	private static final int VEL = 200;
	private static final int YPOS = 225;

	private AlphaModifier mAlphaModifier;
	private DelayModifier mDelayModifier;
	private MoveModifier mMoveModifier1;
	private MoveModifier mMoveModifier2;
	private MoveModifier mMoveModifier3;
	/**
	 * Points credited on a tap; launch sets it after the pool hands out the star, so a star
	 * obtained any other way keeps its last value.
	 */
	protected int mStars = 0; 
	private ScaleModifier mScaleModifier;
	private SequenceEntityModifier mModifier;
	
	private final EaseQuadOut mEaseFunctionOut = EaseQuadOut.getInstance();
	
	private float newX;
	
	/**
	 * mImRecycled stops the sequence's finish callback from recycling a star a tap already
	 * recycled; mClearModifiers asks the next update to clear the modifiers.
	 */
	private boolean mImRecycled=false, mClearModifiers=false;
	private final HUD mHud; 
	
	
	/**
	 * Attaches and animates at once. The pool uses the other constructor and calls addToScene
	 * itself.
	 */
	public Star(float pX, float pY, ITextureRegion pTextureRegion) {
		super(pX, pY, pTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager());
		
		mHud = ResourceManager.getInstance().getHud();
		
		createStaticModifiers();
		addToScene(pX, pY);
	}
	public Star(ITextureRegion pTextureRegion) {
		super(0, 0, pTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager());
		
		mHud = ResourceManager.getInstance().getHud();
		
		createStaticModifiers();
	}
	
	public void setStars(int n){
		mStars = n;
	}
	
	
	public void addToScene(float x, float y) {
		setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		
		mImRecycled = false;
		mClearModifiers = false;
		
		// recycle hides the star without detaching it, so a reused star already has a parent and
		// is not attached a second time.
		if (getParent() == null)
			mHud.getFirstChild().attachChild(this);
			
		setPosition(x, y);
		setIgnoreUpdate(false);
		setAlpha(1f);
		setVisible(true);
		// Registered again on each use because recycle unregisters the touch area.
		mHud.registerTouchArea(this);
		
		registerModifier();
		
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed) {
		super.onManagedUpdate(pSecondsElapsed);
		
		setRotation(getRotation()+VEL*pSecondsElapsed);
		
		// The flag is set in onAreaTouched and read here, so the modifiers are cleared during an
		// entity update and not inside the touch callback.
		if (mClearModifiers){
			mClearModifiers = false;
			clearEntityModifiers();
		}
	}
	
	//Touchhhh Controllllll
	
	@Override
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, final float pTouchAreaLocalX, final float pTouchAreaLocalY) {
		boolean handled = false;
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
			
			// The points are credited before onRecycle hands the star back to its pool.
			GameManager.getInstance().IncrementStarCount(mStars);
			
			// The burst appears at the top centre of the star, x plus half its width.
			TouchParticlesPool.obtain(this.getX()+this.getWidth()/2, this.getY(), mHud);
			mClearModifiers = true;
			ResourceManager.getInstance().mStarSound.play();
			
			// Returns the star to its pool, whose handler calls recycle and sets mImRecycled, so
			// the ending sequence will not recycle it again.
			onRecycle();
			handled = true;
		}
		return handled;
	}

	private void registerModifier() {
		newX = this.getX();
		// Keeps the landing x on screen. A start above 700 lands between 670 and 700, and one
		// below 22 lands between 20 and 50. Example: x = 710 with a random value of 0.5 gives 685.
		if (this.getX() > 700) newX = (float) (700 - 30 * Math.random());
		if (this.getX() < 22) newX = (float) (20 + 30 * Math.random());
			
		// Three legs: rise 200 in 0.3 s to the midpoint x, drop 100 in 0.3 s to newX, then fall
		// for 2 s to YPOS. Example: from (710, 400) with newX 685, the path is (697.5, 200), then
		// (685, 300), then (685, 225).
		mMoveModifier1.reset(0.3f, this.getX(), this.getX() + (newX - this.getX()) / 2, this.getY(), this.getY() - 200);
		mMoveModifier2.reset(0.3f, this.getX() + (newX - this.getX()) / 2, newX, this.getY() - 200, this.getY() - 100);
		mMoveModifier3.reset(2f, newX, newX, this.getY() - 100, YPOS);
		
		// The same sequence object is reused every time, so it must be reset before it is
		// registered again.
		mModifier.reset();
		registerEntityModifier(mModifier); 	
	}
	public void recycle() {
		mHud.unregisterTouchArea(this);
		
		// Zero scale and no visibility hide the star while it stays attached; the scale modifier
		// grows it from 0 again on the next launch.
		setScale(0f);
		setVisible(false);
		clearEntityModifiers();
		// Stops spin and modifier updates until addToScene turns updates back on.
		setIgnoreUpdate(true);
		mImRecycled = true;
		
	}
	
	public static void launch(int stars, float x, float y){
		Star star;
		switch(stars){
		case GOLD_1: case GOLD_2: case GOLD_3: star = StarGoldPool.obtain(x, y);break;
		case SILVER_1: case SILVER_2: case SILVER_3: star = StarSilverPool.obtain(x, y);break;
		case BRONZE_1: case BRONZE_2: case BRONZE_3: star = StarBronzePool.obtain(x, y);break;
		default: star = StarBronzePool.obtain(x, y);break;
		}
		// Pool obtain only positions and animates the star, so its point value is set here.
		star.setStars(stars);
	}
	
	private void createStaticModifiers() {
		// Timeline: grow to 0.8 over 0.6 s while the two 0.3 s hops run, fall for 2 s, wait 3 s,
		// then fade for 2 s, about 7.6 s in all.
		mScaleModifier = new ScaleModifier(0.6f, 0f, 0.8f);
		mDelayModifier = new DelayModifier(LIFETIME); 
		mAlphaModifier = new AlphaModifier(2f, 1f, 0f);
		mMoveModifier1 = new MoveModifier(0, 0, 0, 0, 0, mEaseFunctionOut);
		mMoveModifier2 = new MoveModifier(0, 0, 0, 0, 0, mEaseFunctionOut);
		mMoveModifier3 = new MoveModifier(0, 0, 0, 0, 0);
		
		mModifier = new SequenceEntityModifier(
						new ParallelEntityModifier(
								mScaleModifier,
								new SequenceEntityModifier(mMoveModifier1, mMoveModifier2)
						),
						new ParallelEntityModifier(
								mMoveModifier3
						),
						mDelayModifier,
						mAlphaModifier)
		{
			@Override
			protected void onModifierFinished(final IEntity pItem) {
				super.onModifierFinished(pItem);
				
				if (!mImRecycled) {
					onRecycle(pItem);
				}
			}
		};
		
		// The finished sequence stays in the entity's modifier list until recycle or a tap clears
		// it, and registerModifier resets it before each new use.
		mModifier.setAutoUnregisterWhenFinished(false);
	}
	
	/**
	 * Subclasses return this star to the pool matching its colour; it is called on a tap.
	 */
	protected abstract void onRecycle();
	
	/**
	 * Same as above, but for the entity passed in by the finished sequence.
	 */
	protected abstract void onRecycle(IEntity pItem);
}
