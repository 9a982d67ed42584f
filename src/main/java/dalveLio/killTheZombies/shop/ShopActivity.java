/*
 * Runs the weapon shop screen on AndEngine. It loads shared fonts and shop textures, then builds a
 * scene from a DescriptionTemplate panel and a ScrollBox that is given that template, and lays out
 * the buy button, the get-more-stars button and the star balance around the description box.
 * Tapping buy passes the template's current weapon id to WeaponCatalogue.upgradeWeapon, and the
 * numeric result picks a coloured message that blinks in and out; on success the star balance is
 * also refreshed. Scene touches set and clear the shared static mIsScrolling flag, and the
 * get-more-stars button opens PurchaseActivity.
 */
package dalveLio.killTheZombies.shop;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;

import com.flurry.android.FlurryAgent;

import dalveLio.killTheZombies.MenuActivity;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.UserData;
import dalveLio.killTheZombies.billing.Billing;
import dalveLio.killTheZombies.shop.purchases.PurchaseActivity;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.LoopEntityModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontUtils;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class ShopActivity extends SimpleBaseGameActivity implements IOnSceneTouchListener{
	/**
	 * Messages shown in mText: PURCHASED for result 0, NOT_PURCHASED for 1, MAX_UPGRADE for 2 and
	 * LOCKED for 3.
	 */
	private static final String PURCHASED = "武器已购买!";
	private static final String NOT_PURCHASED="星星不足!";
	private static final String LOCKED = "武器未解锁";
	private static final String MAX_UPGRADE = "最大升级";

	/**
	 * Fixed 800x480 world size used by the camera, the background sprite and the layout; the 400
	 * used in purchaseWeapon is half of this width.
	 */
	public static final int m_CameraWidth = 800;
	public static final int m_CameraHeight = 480;

	/**
	 * Public and static, so one value is shared by every instance and can be read from other
	 * classes; onSceneTouchEvent sets it true on touch down and false on touch up.
	 */
	public static boolean mIsScrolling=false;
	protected Camera mCamera;

	private ScrollBox scrollBox;
	private DescriptionTemplate descriptionTemplate;

	private Text mStarText;
	private Text mText;

	private VertexBufferObjectManager vboManager;

	Billing mBilling ;

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		// Copies the reference held in MenuActivity's static field at the time this activity is
		// created.
		mBilling = MenuActivity.mBilling;
	}

	@Override
	public EngineOptions onCreateEngineOptions() {
		// The SmoothCamera moves toward its target at up to 10 units per second on each axis and
		// changes zoom by 0.2 per second. FillResolutionPolicy stretches the 800x480 view over the
		// whole screen, whatever its aspect ratio.
		this.mCamera = new SmoothCamera(0, 0, m_CameraWidth, m_CameraHeight, 10, 10, 0.2f);
		EngineOptions eo = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), this.mCamera);
		eo.getAudioOptions().setNeedsMusic(true);
		eo.getAudioOptions().setNeedsSound(true);
		eo.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		eo.getTouchOptions().setNeedsMultiTouch(true);
		return eo;
	}

	@Override
	protected void onCreateResources() {
		// AndEngine calls this before onCreateScene, so the fonts, shop texture regions and weapon
		// list that the scene reads are ready by then.
		ResourceManager.getInstance().loadFonts(this.mEngine, this.getAssets());
		ResourceManager.getInstance().loadShop(this.mEngine, this);
		WeaponCatalogue.getInstance().InitWeapons();
	}

	@Override
	protected Scene onCreateScene() {
		Scene scene = new Scene();
		scene.setOnSceneTouchListener(this);
		this.vboManager = this.mEngine.getVertexBufferObjectManager();
		// The engine's buffer manager is handed to the shared ResourceManager before the template
		// and scroll box are constructed.
		ResourceManager.getInstance().setVertexBufferObjectManager(this.vboManager);
		// STRUCTURA DE LA TIENDA
		descriptionTemplate = new DescriptionTemplate(scene,mCamera, vboManager);
		scene.attachChild(descriptionTemplate);
		// The template and scroll box are registered as update handlers as well as being attached
		// as children.
		scene.registerUpdateHandler(descriptionTemplate);
		scrollBox = new ScrollBox(descriptionTemplate,scene,mCamera, vboManager);
		scene.attachChild(scrollBox);
		scene.registerUpdateHandler(scrollBox);

		// FONDO DE TIENDA
		Sprite backgroundSprite = new Sprite(0, 0, m_CameraWidth, m_CameraHeight, ResourceManager.getInstance().mShopBgTextureRegion, vboManager){
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				// Dithering is switched on just before this sprite draws, which reduces colour
				// banding in the background image.
				pGLState.enableDither();
				super.preDraw(pGLState, pCamera);
			}
		};
		// It is attached after the template and scroll box, and AndEngine draws children in attach
		// order, so the background draws over them.
		scene.attachChild(backgroundSprite);

		// TOP UP ZONE
		float buttonBuyWidth = ResourceManager.getInstance().mBuyButtonTextureRegion.getWidth();
		// The buy button's right edge overhangs the description box's right edge by 15 px, because
		// x = boxX + boxWidth - (buttonWidth - 15). Its bottom sits on the bottom of the 480-high
		// view.
		float buttonBuyHeight = ResourceManager.getInstance().mBuyButtonTextureRegion.getHeight();

		// BUTTON BUY
		Sprite buttonBuy = new Sprite(descriptionTemplate.getDescriptionBox().getX()+descriptionTemplate.getDescriptionBox().getWidth()-(buttonBuyWidth-15), m_CameraHeight-buttonBuyHeight
				, buttonBuyWidth, buttonBuyHeight, ResourceManager.getInstance().mBuyButtonTextureRegion, vboManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// The purchase fires on touch down, once per ACTION_DOWN event, and the weapon id
				// is read from the template at the moment of the press.
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
					purchaseWeapon(descriptionTemplate.getCurrentWeaponId());
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		scene.attachChild(buttonBuy);
		// Registering the sprite as a touch area is what lets onAreaTouched receive events;
		// attaching it only makes it draw.
		scene.registerTouchArea(buttonBuy);

		// BUTTON BUY MORE
		Sprite buttonBuyMore = new Sprite(descriptionTemplate.getDescriptionBox().getX()+descriptionTemplate.getDescriptionBox().getWidth()-375, 416
				, ResourceManager.getInstance().mGetMoreStarsTextureRegion, vboManager){
			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					float pTouchAreaLocalX, float pTouchAreaLocalY) {
				// Each touch down starts a new PurchaseActivity on top of this one.
				if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
					Log.v("killthezombies", "Buy more stars");
					Intent i = new Intent(ShopActivity.this, PurchaseActivity.class);
					startActivity(i);
				}
				return super.onAreaTouched(pSceneTouchEvent, pTouchAreaLocalX, pTouchAreaLocalY);
			}
		};
		scene.attachChild(buttonBuyMore);
		scene.registerTouchArea(buttonBuyMore);

		// STARS BG
		float starBgWidth = ResourceManager.getInstance().mStarPointsBgTextureRegion.getWidth();
		float starBgHeight = ResourceManager.getInstance().mStarPointsBgTextureRegion.getHeight();
		// The background is right-aligned with the description box and sits 10 px from the top.
		// The star icon and the balance text are placed in its local coordinates.
		Sprite starPointsBg = new Sprite(descriptionTemplate.getDescriptionBox().getX()+descriptionTemplate.getDescriptionBox().getWidth()-starBgWidth, 10, starBgWidth, starBgHeight, ResourceManager.getInstance().mStarPointsBgTextureRegion, vboManager);
		scene.attachChild(starPointsBg);
		
		// STAR ICON
		float starWidth = ResourceManager.getInstance().mStarGoldTextureRegion.getWidth();
		float starHeight = ResourceManager.getInstance().mStarGoldTextureRegion.getHeight();

		// Rotates one degree per update, so how fast it spins depends on the frame rate.
		Sprite star = new Sprite(5, 4,starWidth-8, starHeight-8,ResourceManager.getInstance().mStarGoldTextureRegion, vboManager){
			@Override
			protected void onManagedUpdate(float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				this.setRotation(this.getRotation()+1);
			}
		};
		starPointsBg.attachChild(star);

		// STAR TEXT, kept right-aligned inside the stars background
		mStarText = new Text(starBgWidth-FontUtils.measureText(ResourceManager.getInstance().mFont, "2000")-10, 0.5f * starBgHeight - ResourceManager.getInstance().mFont.getLineHeight()*0.5f, ResourceManager.getInstance().mFont, "", 7, vboManager){
			@Override
			protected void onManagedUpdate(
					float pSecondsElapsed) {
				// Re-aligns the text on every update so that its right edge stays 10 px inside the
				// background's right edge for any number of digits. For example, with a 200 px
				// background and a 60 px wide number, x = 200 - 60 - 10 = 130. The starting x uses
				// the width of "2000", and the text holds at most 7 characters.
				if(this.getX() != starBgWidth-FontUtils.measureText(ResourceManager.getInstance().mFont, this.getText())-10){
					this.setPosition(starBgWidth-FontUtils.measureText(ResourceManager.getInstance().mFont, this.getText())-10, this.getY());
				}
				super.onManagedUpdate(pSecondsElapsed);
			}

		};
		scene.registerUpdateHandler(mStarText);
		starPointsBg.attachChild(mStarText);
		// Fills in the balance from UserData now; after this it is refreshed only after a
		// successful purchase.
		updateStarsText();

		// Its capacity is the length of "Insufficient Stars!", which is 19 characters, and every
		// message set later must fit in that. It starts fully transparent and is visible only
		// while the blink from purchaseWeapon runs.
		mText = new Text(m_CameraWidth/2, 400, ResourceManager.getInstance().mFont,"null", "Insufficient Stars!".length(), this.vboManager);
		// Standard alpha blending, so the fading alpha from purchaseWeapon makes the text
		// translucent.
		mText.setBlendFunction(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		mText.setCullingEnabled(true);
		mText.setAlpha(0);
		scene.attachChild(mText);

		Sprite scrollBoxBorder = new Sprite(-5, 60,ResourceManager.getInstance().mScrollBoxBorderTextureRegion.getWidth()-5,
				ResourceManager.getInstance().mScrollBoxBorderTextureRegion.getHeight()-10,ResourceManager.getInstance().mScrollBoxBorderTextureRegion, vboManager);
		// Attached last, so the border draws above the scroll box and the background.
		scene.attachChild(scrollBoxBorder);	

		// SELECT FIRST WEAPON
		descriptionTemplate.selectWeaponDescription(0);
		setTextColors();
		return scene;
	}

	/**
	 * The result codes from upgradeWeapon are handled as follows: 0 turns the message green,
	 * refreshes the balance and re-selects the weapon's description; 1, 2 and 3 turn it red. Each
	 * message is centred on x = 400, so a message 180 px wide is placed at 400 - 90 = 310.
	 */
	private void purchaseWeapon(int weaponId){
		int result = WeaponCatalogue.getInstance().upgradeWeapon(weaponId);
		Log.v("商店", "结果:" + result);
		if(result == 0){
			//武器購買成功
			float x = 400 - FontUtils.measureText(ResourceManager.getInstance().mFont,PURCHASED)/2;
			mText.setPosition(x,mText.getY());
			mText.setText(PURCHASED);
			mText.setColor(0,1,0);
			updateStarsText();
			descriptionTemplate.selectWeaponDescription(weaponId);
		}
		else if(result == 1){
			//無法購買
			float x = 400 - FontUtils.measureText(ResourceManager.getInstance().mFont,NOT_PURCHASED)/2;
			mText.setPosition(x,mText.getY());
			mText.setText(NOT_PURCHASED);
			mText.setColor(1,0,0);
		}
		else if(result == 2){
			//無法購買，最大升級
			float x = 400 - FontUtils.measureText(ResourceManager.getInstance().mFont,MAX_UPGRADE)/2;
			mText.setPosition(x,mText.getY());
			mText.setText(MAX_UPGRADE);
			mText.setColor(1,0,0);
		}
		else if(result == 3){
			//無法購買，武器未解鎖
			float x = 400 - FontUtils.measureText(ResourceManager.getInstance().mFont,LOCKED)/2;
			mText.setPosition(x,mText.getY());
			mText.setText(LOCKED);
			mText.setColor(1,0,0);
		}
		// The message blinks three times. Each loop fades alpha from 0.2 to 1 over 0.4 s, then
		// from 1 to 0 over 0.4 s, for 2.4 s in total, and it ends invisible.
		mText.registerEntityModifier(new LoopEntityModifier(new SequenceEntityModifier(new AlphaModifier(0.4f, 0.2f, 1), new AlphaModifier(0.4f, 1, 0)),3));	
	}

	@Override
	public boolean onSceneTouchEvent(Scene pScene, TouchEvent pSceneTouchEvent) {
		boolean handled= false;
		if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_DOWN){
			mIsScrolling = true;
			handled=true;
		}
		else if(pSceneTouchEvent.getAction()==MotionEvent.ACTION_UP){
			mIsScrolling = false;
			handled=true;
		}
        return handled;
	}

	private void updateStarsText(){
		mStarText.setText(String.valueOf(UserData.getInstance().getStars()));
	}

	private void setTextColors(){
		// Yellow tint for the balance text, applied once after the scene is built.
		mStarText.setColor(1, 1, 0.2f);
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The Flurry session follows the activity's visible lifetime: it starts in onStart and
		// ends in onStop.
		FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
}
