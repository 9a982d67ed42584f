package dalveLio.killTheZombies.levels.levelSelector;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import dalveLio.killTheZombies.CampaingActivity;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.UserData;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontUtils;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

// Generic level tile class

// A level tile relies on a sprite for the tile itself; unlocked tiles also carry
// text items, an optional medal and sprites which act as the star rating

public class LevelTile {
	
	/**
	 * Any category outside these four leaves mSprite null. The constructor's setPosition then
	 * throws a NullPointerException.
	 */
	public static final int LEVEL_UNLOCKED = 0;
	public static final int LEVEL_LOCKED = 1;
	public static final int LEVEL_BUY = 2;
	public static final int LEVEL_SOON = 3;
	
	// Width and height of a single tile
	public static final int TILE_DIMENSION = 105;
	
	private Sprite mSprite, mMedal, mStar1, mStar2, mStar3;
	// Level number text
	private Text mText;
	
	private boolean mIsTouchRegistered = false;
	
	private Font mFont;
	
	// For now, we can go back to CampaingActivity with an int
	private Activity mActivity;
	
	// Constructor
	public LevelTile ( float x, float y, int levelNumber, int category, Scene scene, VertexBufferObjectManager vboManager, Activity activity )
	{
		mActivity = activity;

		// The font must already be loaded in ResourceManager before any tile is built.
		mFont = ResourceManager.getInstance().mFont;
		
		initButton ( levelNumber, category, vboManager );
		// The sprite is built at 0,0 and moved here. Text, medal and stars use tile-local
		// coordinates and move with it.
		mSprite.setPosition( x, y );
	}
	
	// Getters or any other methods
	public Sprite getButtonSprite ()
	{
		return this.mSprite;
	}
	
	public boolean isTouchRegistered ()
	{
		return this.mIsTouchRegistered;
	}
	
	public void setTouchRegistered( boolean touchReg )
	{
		this.mIsTouchRegistered = touchReg;
	}

	// Initialize a button based on the level number ( optional ) and category
	private void initButton ( final int levelNumber, int category, VertexBufferObjectManager vboManager )
	{ 
		// Square style => width = height
		
		switch ( category )
		{
			case LEVEL_UNLOCKED:
				// Depending on the level number, display its information
				{
					// Basic stuff
					mSprite = new Sprite ( 0.0f, 0.0f, TILE_DIMENSION, TILE_DIMENSION, ResourceManager.getInstance().mLevelBoxTextureRegion, vboManager )
					{
						
						@Override
						public boolean onAreaTouched ( TouchEvent pSceneTouchEvent,
													   float pTouchAreaLocalX, float pTouchAreaLocalY ) 
						{
							boolean result = false;							
							// Only unlocked tiles react to touch, and only on the press. Returning
							// true consumes that press; other actions return false.
							if ( pSceneTouchEvent.getAction () == TouchEvent.ACTION_DOWN )
							{	
								// Starts CampaingActivity normally
								levelSelection ( levelNumber );
								result = true;
							}
							
							return result;
						}
						
					};
					
					// Attach some text, horizontally centered on the sprite
					Text labelText = new Text ( mSprite.getWidthScaled() / 2 - FontUtils.measureText( mFont, "\u6697\u591c" ) /2,
											   mSprite.getHeight() / 2 - mFont.getLineHeight(), mFont, "\u6697\u591c", vboManager );
					mSprite.attachChild(labelText);
					
					mText = new Text( mSprite.getWidthScaled() / 2 - FontUtils.measureText(mFont, String.valueOf(levelNumber) ) /2,
									   labelText.getY() + labelText.getHeight() + 4.0f, mFont, String.valueOf(levelNumber), vboManager );
					
					mSprite.attachChild( mText ); 

					// Check if level was mastered for the first time
					showFirstTimeMasteredMedal ( levelNumber, vboManager );
					// Display stars accordingly
					showLevelStars(levelNumber, vboManager);
				}
				break;
			// Locked, buy and soon tiles keep the plain Sprite touch handling, so they start
			// nothing.
			case LEVEL_LOCKED:
				mSprite = new Sprite ( 0.0f, 0.0f, TILE_DIMENSION, TILE_DIMENSION, ResourceManager.getInstance().mLevelBoxLockedTextureRegion, vboManager );
				
				break;
			case LEVEL_BUY:
				mSprite = new Sprite ( 0.0f, 0.0f, TILE_DIMENSION, TILE_DIMENSION, ResourceManager.getInstance().mLevelBoxBuyTextureRegion, vboManager );
				
				break;
			case LEVEL_SOON:
				mSprite = new Sprite ( 0.0f, 0.0f, TILE_DIMENSION, TILE_DIMENSION, ResourceManager.getInstance().mLevelBoxSoonTextureRegion, vboManager );
				
				break;
		}
	}
	
	// Check if level was mastered for the first time and display the accordingly
	private boolean showFirstTimeMasteredMedal ( int levelNumber, VertexBufferObjectManager vboManager )
	{
		boolean updatedOrNot = false;
		
		// The flag is stored per level as "levelFirstTimeMastered" plus the number. An absent key
		// counts as not mastered.
		Log.v( "LEVEL MEDAL?", "Level number" + levelNumber + ":" + String.valueOf( UserData.getInstance().getSettings().getBoolean( "levelFirstTimeMastered" + levelNumber, false ) ) );
		
		// Check if that level has been mastered for the first time
		if ( UserData.getInstance().getSettings().getBoolean( "levelFirstTimeMastered"+levelNumber, false ) )
		{		
			// Add the medal on the top left corner ( x and y relative to box sprite position )
			mMedal = new Sprite ( -5.0f, -5.0f, ResourceManager.getInstance().mLevelSelectMedalTextureRegion, vboManager );
			// Attach it to the sprite itself
			mSprite.attachChild( mMedal );
			
			updatedOrNot = true;
		}
		
		return updatedOrNot;
	}

	// Display a number of stars to describe how well a player has previously performed in a particular level
	private boolean showLevelStars ( final int levelNumber, VertexBufferObjectManager vboManager )
	{
		boolean updatedOrNot = false;
		
		// An absent key reads as 0, which shows three empty stars.
		int starCount = UserData.getInstance().getSettings().getInt( "levelStars"+levelNumber, 0);
		
		if ( starCount == 3 ) // FULL STARS
		{
			mStar1 = new Sprite( 25.0f, 72.0f, ResourceManager.getInstance().mLevelSelectStarOkTextureRegion, vboManager );
			// The middle star sits 6 pixels lower than the outer two.
			mStar2 = new Sprite( 42.0f, 78.0f, ResourceManager.getInstance().mLevelSelectStarOkTextureRegion, vboManager );
			mStar3 = new Sprite( 60.0f, 72.0f, ResourceManager.getInstance().mLevelSelectStarOkTextureRegion, vboManager );
		}
		else if ( starCount == 2 )
		{
			mStar1 = new Sprite( 25.0f, 72.0f, ResourceManager.getInstance().mLevelSelectStarOkTextureRegion, vboManager );
			mStar2 = new Sprite( 42.0f, 78.0f, ResourceManager.getInstance().mLevelSelectStarOkTextureRegion, vboManager );
			mStar3 = new Sprite( 60.0f, 72.0f, ResourceManager.getInstance().mLevelSelectStarNoTextureRegion, vboManager );
		}
		else if ( starCount == 1 )
		{
			mStar1 = new Sprite( 25.0f, 72.0f, ResourceManager.getInstance().mLevelSelectStarOkTextureRegion, vboManager );
			mStar2 = new Sprite( 42.0f, 78.0f, ResourceManager.getInstance().mLevelSelectStarNoTextureRegion, vboManager );
			mStar3 = new Sprite( 60.0f, 72.0f, ResourceManager.getInstance().mLevelSelectStarNoTextureRegion, vboManager );
		}
		else if ( starCount == 0 )
		{
			mStar1 = new Sprite( 25.0f, 72.0f, ResourceManager.getInstance().mLevelSelectStarNoTextureRegion, vboManager );
			mStar2 = new Sprite( 42.0f, 78.0f, ResourceManager.getInstance().mLevelSelectStarNoTextureRegion, vboManager );
			mStar3 = new Sprite( 60.0f, 72.0f, ResourceManager.getInstance().mLevelSelectStarNoTextureRegion, vboManager );
		}
		else
		{
			// Counts outside 0 to 3 attach no stars and return false.
			return updatedOrNot;
		}
		
		mSprite.attachChild ( mStar1 );
		mSprite.attachChild ( mStar2 );
		mSprite.attachChild ( mStar3 );
		
		updatedOrNot = true;
		
		return updatedOrNot;
	}
	
	// Start the campaign at the selected level
	private void levelSelection ( int levelNumber )
	{
		// For now, a call to CampaingActivity is good enough
		mActivity.startActivity( new Intent( mActivity, CampaingActivity.class )
				.addFlags( Intent.FLAG_ACTIVITY_NEW_TASK )
				.putExtra("levelNumber", levelNumber));
		// Finishing the selector activity takes it off the back stack. The campaign reads the
		// chosen level from the "levelNumber" extra.
		mActivity.finish();
	}
}
