/*
 * Sets up the sandbox game mode. It logs a play event, starts the level as an update handler on
 * the scene, and builds a HUD with hold-to-open selection panels for zombies and weapons, a
 * three-part camera switch and a tutorial overlay that fades out. The zombie button and each
 * weapon-slot button share one touch pattern: touch events set a pressed flag, and the per-frame
 * update adds up hold time and opens the matching panel after more than one second. The panels
 * must exist before the buttons are built, because the buttons and addSlot use them. Analytics
 * sessions are opened in onStart and closed in onStop.
 */
package dalveLio.killTheZombies.sandbox;

import com.flurry.android.FlurryAgent;

import dalveLio.killTheZombies.BaseZombieGameActivity;
import dalveLio.killTheZombies.GameCamera;
import dalveLio.killTheZombies.GameManager;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.levels.EndLevelTest;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;

import java.util.HashMap;
import java.util.Map;

import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.DelayModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class Sandbox extends BaseZombieGameActivity {
	ZombieSelect mZombieSelect;
	WeaponSelect mWeaponSelect;
	
	@Override
	protected void onPopulateLevel() {
		Map<String, String> eventParams = new HashMap<String, String>();
		eventParams.put("type", "Sandbox");
		// Tags the play event with the game type so sandbox plays can be told apart in the
		// analytics.
		FlurryAgent.logEvent("PLAY", eventParams);
		
		// Uses the same game type constant that getGameType returns.
		mLevel = new EndLevelTest(mZombieLayer, mScene, mPhysicsWorld, mCamera, GameManager.GAMETYPE_SANDBOX);
		mScene.registerUpdateHandler(mLevel);
		
		//Add controls to activity
		mZombieSelect = new ZombieSelect(mCamera, mScene, mPhysicsWorld, mZombieLayer);
		// Must be built before buttonAddWeapon, which calls addSlot on it once per slot.
		mWeaponSelect = new WeaponSelect(mCamera, mScene, mPhysicsWorld);
		
		buttonAddZombie(mScene);
		buttonAddWeapon(mScene);
		
		//Add Tutorial
		showTutorial();

		// Attached after the buttons, so the panels draw over them.
		mHud.attachChild(mZombieSelect);
		mHud.attachChild(mWeaponSelect);

		// Three camera positions side by side: left, centre, right
		final Sprite cameraButton = new Sprite(CAMERA_WIDTH - ResourceManager.getInstance().mSandboxCameraSelect.getWidth() - 25, 25, ResourceManager.getInstance().mSandboxCameraSelect, mEngine.getVertexBufferObjectManager()){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					// Local x splits the button into three bands: up to 53 gives left, above 53 up
					// to 106 gives centre, above 106 gives right, e.g. 80 selects the centre.
					if (pTouchAreaLocalX <= 53) {
						mCamera.setCameraPosition(GameCamera.CAMERA_LEFT);
					} else if (pTouchAreaLocalX > 53 && pTouchAreaLocalX <= 106) {
						mCamera.setCameraPosition(GameCamera.CAMERA_CENTER);
					} else if (pTouchAreaLocalX > 106) {
						mCamera.setCameraPosition(GameCamera.CAMERA_RIGHT);
					}
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX,
						pTouchAreaLocalY);
			}
		};
		mHud.attachChild(cameraButton);
		mHud.registerTouchArea(cameraButton);
	}
	
	public void showTutorial() {

		// Both images go straight onto the HUD at fixed screen positions, so they stay in place
		// when the camera moves.
		final Sprite tutorial1 = new Sprite(33, 95, ResourceManager.getInstance().mSandboxTutorial1TextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager());
		final Sprite tutorial2 = new Sprite(576, 85, ResourceManager.getInstance().mSandboxTutorial2TextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager());
		
		mHud.attachChild(tutorial1);
		mHud.attachChild(tutorial2);


		// Waits 10 s, then fades from 1 to 0 over 5 s; when it finishes, both images are hidden
		// and stop updating.
		SequenceEntityModifier tutorialModifier = new SequenceEntityModifier(new DelayModifier(10), new AlphaModifier(5, 1, 0)){
			@Override
			protected void onModifierFinished(IEntity pItem) {
				tutorial1.setIgnoreUpdate(true);
				tutorial2.setIgnoreUpdate(true);
				tutorial1.setVisible(false);
				tutorial2.setVisible(false);
			};
		};
		tutorial1.registerEntityModifier(tutorialModifier);
		// Fades in step with tutorial1 but has no finish handler, because the modifier above hides
		// both images.
		tutorial2.registerEntityModifier(new SequenceEntityModifier(new DelayModifier(10), new AlphaModifier(5, 1, 0)));
	}

	public void buttonAddZombie(Scene scene) {
		Sprite zombieButton;
		zombieButton = new Sprite(25, 25, ResourceManager.getInstance().mItemZombieTextureRegion,
				mEngine.getVertexBufferObjectManager()) {
			// Set by touch events and read each frame; it is cleared after the panel opens, so one
			// hold opens it only once.
			private boolean isPressed = false;
			private float mHoldTime = 0;
			
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {	
				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
					isPressed = true;
					// Touching the button while the zombie panel is open starts closing it.
					if (mZombieSelect.isVisible()) {
						mZombieSelect.hide();
					}
				}

				if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP) {
					isPressed = false;
				}
				
				// Claims every touch so it does not pass on to what lies below.
				return true;
			}
			
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				if (isPressed) {
					mHoldTime += pSecondsElapsed;
				}
				
				// Any release resets the timer, so the next hold starts counting from zero.
				if (!isPressed && mHoldTime > 0) {
					mHoldTime = 0;
				}
				
				// Holding the button for a second opens the zombie selection
				if (isPressed && mHoldTime > 1) {
					mZombieSelect.show(25, 105, 0);
					if (mWeaponSelect.isVisible()) {
						mWeaponSelect.hide();
					}
					isPressed = false;
				}
				super.onManagedUpdate(pSecondsElapsed);
			}
		};
		// Relies on the HUD already having a first child to hold the buttons.
		mHud.getFirstChild().attachChild(zombieButton);
		mHud.registerTouchArea(zombieButton);
	}


	public void buttonAddWeapon(Scene scene) {
		// Makes one weapon button per level of the weapon-slots entry. With zero levels, no weapon
		// buttons are made.
		int slotCount = WeaponCatalogue.getInstance().getWeaponInfo(BaseWeapon.WEAPON_SLOTS).getCurrentLevel();
		for (int i = 0; i < slotCount; i++) {
			// A final copy of i, so each anonymous sprite keeps its own slot number.
			final int slotIndex = i;
			mWeaponSelect.addSlot();
			Sprite slotButton;
			// Buttons sit 77 px apart starting at x 102, e.g. slot 1 sits at 179.
			slotButton = new Sprite(i * 77 + 102, 25, ResourceManager.getInstance().mItemEmptyTextureRegion,
					mEngine.getVertexBufferObjectManager()) {
				private boolean isPressed = false;
				private float mHoldTime = 0;
				
				@Override
				public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY) {	
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN) {
						isPressed = true;
						// While the weapon panel is open, a tap only starts closing it and does
						// not fire.
						if (mWeaponSelect.isVisible()) {
							isPressed = false;
							mWeaponSelect.hide();
						}
					}
					
					// A short tap fires the weapon in this slot
					if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_UP && isPressed) {
						isPressed = false;
						mWeaponSelect.fireCurrentWeapon(slotIndex);
					}
					return true;
				}
				
				@Override
				protected void onManagedUpdate(float pSecondsElapsed) {
					if (isPressed) {
						mHoldTime += pSecondsElapsed;
					}
					
					if (!isPressed && mHoldTime > 0) {
						mHoldTime = 0;
					}
					
					if (isPressed && mHoldTime > 1) {
						// Opens the panel 15 px right of its button, e.g. at x 117 for slot 0, and
						// passes the slot so the panel knows which slot it is filling.
						mWeaponSelect.show(slotIndex * 77 + 117, 105, slotIndex);
						if (mZombieSelect.isVisible()) {
							mZombieSelect.hide();
						}
						isPressed = false;
					}
					
					super.onManagedUpdate(pSecondsElapsed);
				}
			};
			mHud.getFirstChild().attachChild(slotButton);
			mHud.registerTouchArea(slotButton);
		}
	}
	
	@Override
	protected void onStart() {
		super.onStart();
		// Starts an analytics session tied to the activity becoming visible; onStop ends it.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	
	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}

	@Override
	protected int getGameType() {
		return GameManager.GAMETYPE_SANDBOX;
	}

}
