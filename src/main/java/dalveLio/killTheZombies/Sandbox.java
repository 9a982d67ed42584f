/*
 * Turns the shared zombie game into a free-play mode. onPopulateLevel adds a HUD button that
 * spawns a random zombie on each tap and registers an EndLevelTest object as a scene update
 * handler. An analytics session runs from onStart to onStop.
 */
package dalveLio.killTheZombies;

import com.flurry.android.FlurryAgent;

import dalveLio.killTheZombies.levels.EndLevelTest;
import dalveLio.killTheZombies.zombies.BaseAnimatedZombie;
import dalveLio.killTheZombies.zombies.ZombieFactory;

import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Sandbox extends BaseZombieGame{
	
	@Override
	protected void onPopulateLevel() {
		
		buttonAddZombie(mScene);
		// Registered as an update handler, so the engine calls it every frame.
		mLevel = new EndLevelTest(mScene, mPhysicsWorld, mCamera,1);
		mScene.registerUpdateHandler(mLevel);
	}

	public void buttonAddZombie(final Scene scene)
	{		
		//Create a button that spawns a random zombie		
		final Scene targetScene = scene;
		
		Sprite zombieButton = new Sprite(25, 25,ResourceManager.getInstance().mItemZombieTextureRegion,mEngine.getVertexBufferObjectManager())
		{
			@Override
			public boolean onAreaTouched( final TouchEvent pSceneTouchEvent, 
									      final float pTouchAreaLocalX, 
									      final float pTouchAreaLocalY) 
			{				
				boolean result = false;
				if(pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN)
				{					
					// Truncating Math.random() times n gives 0 to n-1, so the type falls in 0 to 5
					// and the layer in 0 to 3. For example, a draw of 0.9 gives type 5 and layer
					// 3. The same layer also picks the physics category.
					int randomType = (int)(Math.random() * 6);
					int layerRandom = (int)(Math.random() * 4);
					
					BaseAnimatedZombie zombie = ZombieFactory.createZombie(randomType, 0, layerRandom, 100);					
					zombie.load(targetScene,
								mPhysicsWorld,
								layerSpriteBatch,
								ZombieFactory.getCategoryForLayer(layerRandom),
								layerRandom,
								null);
				
					result = true;
				}
				
				return result;
			}
		};
		
		// Attached to the HUD's first child and registered on the HUD, so it stays fixed on screen
		// instead of moving with the camera.
		mHud.getFirstChild().attachChild(zombieButton);			
		mHud.registerTouchArea(zombieButton);
	}
	// ---------------------------------------------
	//ANALYTICS
		@Override
		protected void onStart()
		{
		    super.onStart();		
		    // Opens an analytics session that onStop closes.
		    FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
		}
		 
		@Override
		protected void onStop()
		{
		    super.onStop();
		    FlurryAgent.onEndSession(this);
		}
	//---------------------------------------------
}
