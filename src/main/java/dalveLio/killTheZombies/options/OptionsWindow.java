/*
 * Options panel sprite that slides up to show two toggles and slides back down to hide them.
 * onAreaTouched maps a touch in local coordinates to a tab area, which switches visibility, or to
 * one of the two toggles. The effects toggle stores the background setting in UserData and logs it
 * to Flurry. The ads toggle turns ads off only once the no-ads purchase is recorded; otherwise it
 * starts that purchase.
 */
package dalveLio.killTheZombies.options;

import android.util.Log;

import com.flurry.android.FlurryAgent;

import dalveLio.killTheZombies.MenuActivity;
import dalveLio.killTheZombies.ResourceManager;
import dalveLio.killTheZombies.UserData;
import dalveLio.killTheZombies.billing.Billing;

import java.util.HashMap;
import java.util.Map;

import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.sprite.Sprite;
import org.andengine.input.touch.TouchEvent;

public class OptionsWindow extends Sprite
	{
	private Billing mBilling;
	private ToggleButton mFX;
	private ToggleButton mAds;
	/**
	 * Tracks the slid-up state, so show and hide each act only once per switch.
	 */
	private boolean mAreOptionsVisible = false;
	/**
	 * Resting Y; the shown position is 150 less than this value.
	 */
	private float mInitialY;
	private static final float TRANSITION_TIME = 0.2f;
	
	/**
	 * Counts activations of the effects toggle; the fifth activation opens the code dialog and
	 * resets the count to 0.
	 */
	private int mToogledTimes = 0;
	private MenuActivity mContext;

	public OptionsWindow(float pX, float pY, Scene scene, MenuActivity ctx, Billing billing)
		{
		super(pX, pY, ResourceManager.getInstance().mOptionsWindowTextureRegion, ResourceManager.getInstance().getVertexBufferObjectManager());
		mInitialY = pY;
		mContext = ctx;
		mBilling = billing;
			
		mFX = new ToggleButton(170, 85, UserData.getInstance().isBackgroundEnabled(), "完整效果") {
			@Override
			protected void onActivate() {
				UserData.getInstance().setBackgroundEnabled(true);
				// Flurry
				Map<String, String> m = new HashMap<String, String>();
				m.put("type", "enabled");
				FlurryAgent.logEvent("FX", m);
				
				mToogledTimes++;
				if (mToogledTimes == 5){
					mToogledTimes = 0;
					Cheats.showDialog(mContext);
					}
			}
			@Override
			protected void onDeactivate() {
				UserData.getInstance().setBackgroundEnabled(false);
				// Flurry
				Map<String, String> m = new HashMap<String, String>();
				m.put("type", "disabled");
				FlurryAgent.logEvent("FX", m);
			}			
		};
		
		mAds = new ToggleButton(170, 140, UserData.getInstance().areAdsEnabled(), "不可点") {
			@Override
			protected void onActivate() {
				UserData.getInstance().setAdsEnabled(true);
				Log.d("killTheZombies", "Activating ads");
			}
			@Override
			protected void onDeactivate() {
				if (UserData.getInstance().areAdsPurchased()){
					UserData.getInstance().setAdsEnabled(false);
					Log.d("killTheZombies", "Unactivating ads");
				}
				else{
					// Ads stay on until the purchase is recorded: this starts the no-ads purchase,
					// then toggles back, which runs onActivate and enables ads again.
					Log.d("killTheZombies", "Purchasing NoAds");					
					mBilling.requestPurchase("killthezombies.noads");
					mAds.toggle();
				}
					
			}			
		};		
		
		this.attachChild(mFX);
		this.attachChild(mAds);
	}
	
		
		
	
	public boolean onAreaTouched(TouchEvent pSceneTouchEvent, float pTouchAreaLocalX, float pTouchAreaLocalY)
		{
		if (pSceneTouchEvent.getAction() == TouchEvent.ACTION_DOWN){
			// The tab strip at x between 33 and 120 and y between 0 and 45, in local coordinates,
			// switches the panel between shown and hidden.
			if (pTouchAreaLocalX > 33 && pTouchAreaLocalX < 120 && pTouchAreaLocalY > 0 && pTouchAreaLocalY < 45){
				if (mAreOptionsVisible){
					this.hide();
					}
				else{
					this.show();
					}
				}
			// The FX hit box is a fixed rectangle that ends where the ads toggle begins, while the
			// ads one comes from the button's bounds.
			if (pTouchAreaLocalX > 120 && pTouchAreaLocalY > 50 && pTouchAreaLocalX < 260 && pTouchAreaLocalY < mAds.getY()){
				
				mFX.toggle();
				
				}
			// The buttons are children of this sprite, so their getX and getY are relative to it
			// and compare directly with the local touch point.
			if (pTouchAreaLocalX > mAds.getX() && pTouchAreaLocalY > mAds.getY() && pTouchAreaLocalX < mAds.getX()+mAds.getWidth() && pTouchAreaLocalY < mAds.getY()+mAds.getHeight()){
				mAds.toggle();
				}
			}
		
		// Always returns false, so the touch is never reported as handled here.
		return false;
		}

	public void show()
	{
		if (!mAreOptionsVisible)
		{
			// Animates from wherever the window is now, so a hide during a slide starts from the
			// current Y rather than jumping.
			this.registerEntityModifier(new MoveYModifier(OptionsWindow.TRANSITION_TIME, this.getY(), mInitialY-150));
			mAreOptionsVisible = true;
		}

	}

	public void hide()
	{
		if (mAreOptionsVisible)
		{
			this.registerEntityModifier(new MoveYModifier(OptionsWindow.TRANSITION_TIME, this.getY(), mInitialY));
			this.mAreOptionsVisible = false;
		}
	}
	public boolean areOptionsVisible(){
		return this.mAreOptionsVisible;
	}

	}
