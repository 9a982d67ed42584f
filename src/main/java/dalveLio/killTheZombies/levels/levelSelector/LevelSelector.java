package dalveLio.killTheZombies.levels.levelSelector;

import android.app.Activity;
import android.content.Intent;

import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.UserData;
import dalveLio.killTheZombies.levels.BaseLevel;
import dalveLio.killTheZombies.shop.ShopActivity;
import dalveLio.killTheZombies.shop.purchases.PurchaseActivity;

import java.util.ArrayList;

import org.andengine.entity.Entity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.util.modifier.ease.EaseStrongIn;

// Main class responsible for displaying the Campaign level tiles and associated buttons
public class LevelSelector extends Entity {
	
	/**
	 * Tiles go straight onto the scene, so they start one camera width (800) right of their final
	 * spot. The first tile sits at 868 + PADDING = 873 and slides 800 left to 73, just inside the
	 * background at x 68.
	 */
	private static final float INITIAL_X = 868.0f;
	private static final float INITIAL_Y = 73.0f;
	
	/**
	 * The selector, both buttons and every tile are shifted by this 800 width. After sliding, the
	 * buttons land at x 497 and 250.
	 */
	private static final int CAMERA_WIDTH = 800;
	private static final int CAMERA_HEIGHT = 480;
	
	private static final int PADDING = 5;
	
	private static final int TILE_BACKGROUND_WIDTH = 665;
	private static final int TILE_BACKGROUND_HEIGHT = 335;
	
	// Level tile background
	private Rectangle mLevelTileBackground;

	private VertexBufferObjectManager vboManager;
	
	private ArrayList<LevelTile> mLevelTiles;
	
	// Whole screen 
	private Rectangle mScreenDimmer;
	
	// Buy upgrades and get more stars buttons
	private Sprite mBuyUpgradesButton, mGetMoreStarsButton;
	
	// Activity to be finished
	// Scene to register touch
	private Activity mActivity;
	private Scene mScene;
	
	// Level selector visibility
	private boolean mIsSelectorVisible = false;
	
	// Constructor
	public LevelSelector (Scene scene, Activity activity, VertexBufferObjectManager vboManager)
	{
		// Tiles are kept in creation order, level 1 first. Show, hide and attach all walk this
		// list.
		mLevelTiles = new ArrayList<LevelTile>();
		
		mActivity = activity;
		mScene = scene;
		this.vboManager = vboManager;
		
		// Create screen dimmer
		mScreenDimmer = new Rectangle ( 0.0f, 0.0f, CAMERA_WIDTH, CAMERA_HEIGHT, vboManager );
		// Black at alpha 0 stays invisible until showLevelSelector fades it to 0.7.
		mScreenDimmer.setColor( 0.0f, 0.0f, 0.0f );
		mScreenDimmer.setAlpha( 0.0f );
		
		// Initially we're outside the camera bounds and not visible
		this.setPosition( CAMERA_WIDTH, this.getY() );
		
		// Create the base for the whole selector screen
		mLevelTileBackground = new Rectangle( 68.0f, 73.0f, TILE_BACKGROUND_WIDTH, TILE_BACKGROUND_HEIGHT, vboManager );
		// Transparent frame. Its 665 x 335 size fits six 110-wide columns (660) and three 110-high
		// rows (330).
		mLevelTileBackground.setAlpha(0.0f);
		this.attachChild( mLevelTileBackground );
		
		// Populate level tiles
		populateLevelTiles ( BaseLevel.LEVEL_NUMBERS );
		
		// Create buttons, initially placed off screen to the right
		float buttonWidth = ResourceManager.getInstance().mBuyUpgradesTextureRegion.getWidth();
		float buttonHeight = ResourceManager.getInstance().mBuyUpgradesTextureRegion.getHeight();
		mBuyUpgradesButton = new Sprite ( 1297.0f, 20.0f, buttonWidth, buttonHeight, ResourceManager.
				  										 getInstance().mBuyUpgradesTextureRegion,
				  										 this.vboManager ) {
			@Override
			public boolean onAreaTouched ( TouchEvent pSceneTouchEvent,
										   float pTouchAreaLocalX, float pTouchAreaLocalY ) 
			{
				// Only the press opens the shop. The selector activity is left running, unlike
				// tile selection.
				if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN )
				{
					activity.startActivity( new Intent( activity, ShopActivity.class ) );
				}
				
				return super.onAreaTouched ( pSceneTouchEvent,
										     pTouchAreaLocalX, pTouchAreaLocalY ) ;
			}			
		};
		
		mGetMoreStarsButton = new Sprite ( 1050.0f, 20.0f, buttonWidth, buttonHeight, ResourceManager.
		   		getInstance().mGetMoreStarsTextureRegion,
		   		this.vboManager ) {
		@Override
		public boolean onAreaTouched ( TouchEvent pSceneTouchEvent,
				   float pTouchAreaLocalX, float pTouchAreaLocalY ) 
		{
			if ( pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN )
			{
				activity.startActivity( new Intent( activity, PurchaseActivity.class ) );
			}
			
			return super.onAreaTouched ( pSceneTouchEvent,
				     pTouchAreaLocalX, pTouchAreaLocalY ) ;
		}			
		};
	}
	
	public boolean isSelectorVisible ()
	{
		return this.mIsSelectorVisible;
	}

	// Generate level tiles for either locked, unlocked or soon levels
	private void populateLevelTiles ( int nrOfLevels )
	{
		float currentX = INITIAL_X;
		float currentY = INITIAL_Y;
		
		for ( int index = 1; index <= nrOfLevels; index++ )
		{
			LevelTile currentTile = null;
			
			// The three branches cover every index, so currentTile is never null below. Beyond max
			// level is SOON, up to max unlocked is UNLOCKED, and anything between is LOCKED.
			if ( index > UserData.getInstance().getMaxLevel() )
			{
				// SOON
				currentTile = new LevelTile ( currentX + PADDING, currentY + PADDING, index, LevelTile.LEVEL_SOON, mScene, vboManager, mActivity );
			}
			// Current level has been beaten before, therefore we just unlock untill the given level as seen in UserData
			else if ( index <= UserData.getInstance().getMaxUnlockedLevel() )
			{
				// UNLOCKED STATE
				currentTile = new LevelTile ( currentX + PADDING, currentY + PADDING, index, LevelTile.LEVEL_UNLOCKED, mScene, vboManager, mActivity );
			}
			// New locked level, gained by progress
			else if ( index > UserData.getInstance().getMaxUnlockedLevel() )
			{
				// Progress
				currentTile = new LevelTile ( currentX + PADDING, currentY + PADDING, index, LevelTile.LEVEL_LOCKED, mScene, vboManager, mActivity );
			}
			
			// Add the prepared tile in the list
			this.mLevelTiles.add( currentTile );
			
			// Advance our position, six tiles per row
			currentX = currentTile.getButtonSprite().getX() + LevelTile.TILE_DIMENSION;
			
			// Row breaks are fixed for 18 tiles. Any extra tiles would run on along the third row.
			// Rows land at y 78, 188 and 298, and the last bottom (403) stays inside the
			// background (408).
			if ( index == 6 || index == 12 )
			{
				currentX = INITIAL_X;
				currentY = currentTile.getButtonSprite().getY() + LevelTile.TILE_DIMENSION;
			}
		}
		
	}
	
	// Attach all the entities to the level unlocking scene
	public void attachEntities ( Scene levelUnlockingScene )
	{
		// Attach camera screen first
		levelUnlockingScene.attachChild( mScreenDimmer );
		
		// Attach buy upgrades button
		levelUnlockingScene.attachChild( mBuyUpgradesButton );
		
		// Attach get more stars button
		levelUnlockingScene.attachChild( mGetMoreStarsButton );
		
		// Attach level sprites
		for ( LevelTile tile : mLevelTiles )
		{
			// Children draw in attach order. Attaching the dimmer first keeps it under the buttons
			// and tiles.
			levelUnlockingScene.attachChild( tile.getButtonSprite() );
		}
		
	}

	// Make Buy Upgrades and Get More Stars buttons slide in, as well as the level selector itself
	public void showLevelSelector ()
	{
		// Position the buttons
		mBuyUpgradesButton.registerEntityModifier( new MoveXModifier ( 0.5f, mBuyUpgradesButton.getX(), mBuyUpgradesButton.getX() - CAMERA_WIDTH, EaseStrongIn.getInstance() ) );
		// Moves are relative to the current x, so show and hide must alternate. Calling either
		// twice shifts everything another 800. isSelectorVisible lets callers check.
		mGetMoreStarsButton.registerEntityModifier( new MoveXModifier ( 0.5f, mGetMoreStarsButton.getX(), mGetMoreStarsButton.getX() - CAMERA_WIDTH, EaseStrongIn.getInstance() ) );
		
		// Fade out the screen
		mScreenDimmer.registerEntityModifier( new AlphaModifier ( 1.0f, 0.0f, 0.7f ) );
		
		mIsSelectorVisible = true;
		
		// Animate levels
		for ( LevelTile tile : mLevelTiles )
		{
			// Touch areas go on the constructor's scene and are added only while shown. Off-screen
			// tiles cannot be tapped.
			mScene.registerTouchArea( tile.getButtonSprite() );
			
			tile.getButtonSprite().registerEntityModifier( new MoveXModifier ( 0.5f, tile.getButtonSprite().getX(),
					  																tile.getButtonSprite().getX() - CAMERA_WIDTH,
					  																EaseStrongIn.getInstance() 
					  																));
		}
		
		// Register both buttons
		
		mScene.registerTouchArea( mBuyUpgradesButton );
		mScene.registerTouchArea( mGetMoreStarsButton );
		
	}
	
	// Slide the menu out
	public void hideLevelSelector ()
	{
		// Position the buttons
		mBuyUpgradesButton.registerEntityModifier( new MoveXModifier ( 0.5f, mBuyUpgradesButton.getX(), mBuyUpgradesButton.getX() + CAMERA_WIDTH, EaseStrongIn.getInstance() ) );
		mGetMoreStarsButton.registerEntityModifier( new MoveXModifier ( 0.5f, mGetMoreStarsButton.getX(), mGetMoreStarsButton.getX() + CAMERA_WIDTH, EaseStrongIn.getInstance() ) );
		
		// Fade in the screen
		mScreenDimmer.registerEntityModifier( new AlphaModifier ( 1.0f, 0.7f, 0.0f ) );
		
		mIsSelectorVisible = false;
		
		// Animate levels
		for ( LevelTile tile : mLevelTiles )
		{
			// Touch is dropped at once, while the slide-out still runs for 0.5 s.
			mScene.unregisterTouchArea( tile.getButtonSprite() );
			
			tile.getButtonSprite().registerEntityModifier( new MoveXModifier ( 0.5f, tile.getButtonSprite().getX(),
					  																tile.getButtonSprite().getX() + CAMERA_WIDTH,
					  																EaseStrongIn.getInstance() 
					  																));
		}
		
		// Unregister touch areas from the scene
		mScene.unregisterTouchArea( mBuyUpgradesButton );
		mScene.unregisterTouchArea( mGetMoreStarsButton );
	}
}
