/*
 * Runs a campaign level. During onPopulateScene the level number from the launching intent picks
 * one of ten level classes, each built on the shared zombie layer, scene, physics world and
 * camera, and the chosen level is registered as an update handler of mScene so it ticks with the
 * scene. Each level start is reported as an analytics event, and the analytics session follows
 * onStart and onStop.
 */
package dalveLio.killTheZombies;

import android.os.Bundle;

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

/*
 * Clase que se encarga de crear todas las instancias necesarias para crear un nivel
 * acorde al nivel especificado
 * */

public class CampaingActivity extends BaseZombieGameActivity {

	public static final String TAG = "KillTheZombies" ;
	
	@Override
	protected void onPopulateLevel() 
	{
	   	Bundle extras = getIntent().getExtras(); 

		// getInt returns 0 when the key is absent, which matches no case below; getExtras returns
		// null when the intent carries no extras at all.
		int levelKey = extras.getInt("levelNumber");
		setLevel(levelKey);
		// Registered on mScene, so the level receives the same zero elapsed time as the scene
		// while the game is paused.
		mScene.registerUpdateHandler(mLevel);
		
	 }
	  
	private void setLevel(int levelNumber)
    {
    	// For levelNumber 3 the event carries level "3" and type "Campaign" before level3 is
    	// created.
    	Map<String,String> m = new HashMap<String,String>() ;
    	m.put("level", Integer.toString(levelNumber));
    	m.put("type", "Campaign");
    	FlurryAgent.logEvent("PLAY",m );
    	// Every level gets the same zombie layer, scene, physics world and camera, with the campaign
    	// game type as the last argument.
    	switch (levelNumber) {
    		case 1:
    	    	this.mLevel = new Level1(mZombieLayer,mScene,mPhysicsWorld,mCamera,GameManager.GAMETYPE_CAMPAIGN);
				break;
    		case 2:
    	    	this.mLevel = new level2(mZombieLayer,mScene,mPhysicsWorld,mCamera,GameManager.GAMETYPE_CAMPAIGN);
				break;
    		case 3:
    	    	this.mLevel = new level3(mZombieLayer,mScene,mPhysicsWorld,mCamera,GameManager.GAMETYPE_CAMPAIGN);
				break;
    		case 4:
    	    	this.mLevel = new level4(mZombieLayer,mScene,mPhysicsWorld,mCamera,GameManager.GAMETYPE_CAMPAIGN);
				break;
    		case 5:
    	    	this.mLevel = new level5(mZombieLayer,mScene,mPhysicsWorld,mCamera,GameManager.GAMETYPE_CAMPAIGN);
				break;
    		case 6:
    	    	this.mLevel = new level6(mZombieLayer,mScene,mPhysicsWorld,mCamera,GameManager.GAMETYPE_CAMPAIGN);
				break;
    		case 7:
    	    	this.mLevel = new level7(mZombieLayer,mScene,mPhysicsWorld,mCamera,GameManager.GAMETYPE_CAMPAIGN);
				break;
    		case 8:
    	    	this.mLevel = new level8(mZombieLayer,mScene,mPhysicsWorld,mCamera,GameManager.GAMETYPE_CAMPAIGN);
				break;
    		case 9:
    	    	this.mLevel = new level9(mZombieLayer,mScene,mPhysicsWorld,mCamera,GameManager.GAMETYPE_CAMPAIGN);
				break;
    		case 10:
    	    	this.mLevel = new level10(mZombieLayer,mScene,mPhysicsWorld,mCamera,GameManager.GAMETYPE_CAMPAIGN);
				break;
			// Numbers outside 1 to 10 leave mLevel as it was.
			default:
				break;
		}
    }

	@Override
	protected void onStart() {
		super.onStart();
		// Opens the analytics session that onStop closes, so it spans the time the activity is
		// started.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	protected int getGameType() {
		// Read by onCreateScene and passed to GameManager before the level is populated.
		return GameManager.GAMETYPE_CAMPAIGN ;
	}
	
}
