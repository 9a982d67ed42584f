/*
 * Concrete game screen that picks one of ten chapter-one levels from the launching intent's
 * levelNumber extra. It logs the choice to Flurry and registers the level on the playing scene. A
 * Flurry session is opened in onStart and closed in onStop.
 */
package dalveLio.killTheZombies;

import com.flurry.android.FlurryAgent;

import dalveLio.killTheZombies.levels.chapter1.Level1;
import dalveLio.killTheZombies.levels.chapter1.level10;
import dalveLio.killTheZombies.levels.chapter1.level2;
import dalveLio.killTheZombies.levels.chapter1.level3;
import dalveLio.killTheZombies.levels.chapter1.level4;
import dalveLio.killTheZombies.levels.chapter1.level5;
import dalveLio.killTheZombies.levels.chapter1.level6;
import dalveLio.killTheZombies.levels.chapter1.level7;
import dalveLio.killTheZombies.levels.chapter1.level8;
import dalveLio.killTheZombies.levels.chapter1.level9;

import java.util.HashMap;
import java.util.Map;

public class Main extends BaseZombieGame  {

	@Override
	protected void onPopulateLevel() {
		// Runs from onPopulateScene after the walls and HUD exist; because the level is registered
		// on mScene, its updates pause along with the scene.
		int levelNumber = getIntent().getExtras().getInt("levelNumber");
		setLevel(levelNumber);
		mScene.registerUpdateHandler(mLevel);
	}
	
	private void setLevel(int level) {
		
		// The event is logged before any level is built, with the number as a string under the key
		// level.
		Map<String, String> m = new HashMap<String, String>();
		m.put("level", Integer.toString(level));
		FlurryAgent.logEvent("PLAY",m);
		
		// Numbers 1 to 10 pick the matching class, and each gets the same scene, physics world,
		// camera and a final 0. Any other number matches no case and leaves mLevel as it was.
		switch(level) {
		case 1: mLevel = new Level1(mScene, mPhysicsWorld, mCamera,0);break;
		case 2: mLevel = new level2(mScene, mPhysicsWorld, mCamera,0);break;
		case 3: mLevel = new level3(mScene, mPhysicsWorld, mCamera,0);break;
		case 4: mLevel = new level4(mScene, mPhysicsWorld, mCamera,0);break;
		case 5: mLevel = new level5(mScene, mPhysicsWorld, mCamera,0);break;
		case 6: mLevel = new level6(mScene, mPhysicsWorld, mCamera,0);break;
		case 7: mLevel = new level7(mScene, mPhysicsWorld, mCamera,0);break;
		case 8: mLevel = new level8(mScene, mPhysicsWorld, mCamera,0);break;
		case 9: mLevel = new level9(mScene, mPhysicsWorld, mCamera,0);break;
		case 10: mLevel = new level10(mScene, mPhysicsWorld, mCamera,0);break;
		}
		
	}
	
	/**
	 * The session opens in onStart and ends in onStop, so it spans the time the screen is visible.
	 */
	@Override
	protected void onStart() {
		super.onStart();
		
		// Call the Flurry init method with the Flurry API key.
	    FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	
	@Override
	protected void onStop() {
	   
	    // Call FlurryAgent.onEndSession to end the session.
	    super.onStop();
	    FlurryAgent.onEndSession(this);
	}

}
