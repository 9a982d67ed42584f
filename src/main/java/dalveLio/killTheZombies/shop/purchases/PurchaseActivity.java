/*
 * Shows the store screen where stars and unlocks are bought. It creates a PurchaseResourceManager
 * in onCreateResources, which fills that class's static images and fonts. In onCreateScene it then
 * stores the engine's buffer manager into that class before building the title, the current star
 * count, a spinning star and four PurchaseItemButton rows, each of which carries a product id.
 * Building the scene logs a Flurry event, and onStart and onStop open and close a Flurry session.
 */
package dalveLio.killTheZombies.shop.purchases;

import com.flurry.android.FlurryAgent;

import dalveLio.killTheZombies.UserData;

import java.util.HashMap;
import java.util.Map;

import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.SmoothCamera;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.primitive.Rectangle;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.Background;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.text.Text;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.ui.activity.SimpleBaseGameActivity;

public class PurchaseActivity extends SimpleBaseGameActivity {
	public static final int m_CameraWidth = 800;
	public static final int m_CameraHeight = 480;
	private PurchaseResourceManager mPurchaseResourceManager;
	protected Camera mCamera;
	private VertexBufferObjectManager vboManager;

	@Override
	public EngineOptions onCreateEngineOptions() {
		// Same camera setup as the shop screen, except that multi-touch is not requested here.
		this.mCamera = new SmoothCamera(0, 0, m_CameraWidth, m_CameraHeight, 10, 10, 0.2f);
		EngineOptions eo = new EngineOptions(true, ScreenOrientation.LANDSCAPE_FIXED, new FillResolutionPolicy(), this.mCamera);
		eo.getAudioOptions().setNeedsMusic(true);
		eo.getAudioOptions().setNeedsSound(true);
		eo.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
		return eo;
	}

	@Override
	protected void onCreateResources() {
		// This must run before onCreateScene, which reads the static regions and fonts that this
		// constructor fills.
		mPurchaseResourceManager = new PurchaseResourceManager(this.mEngine, this);
	}

	@Override
	protected Scene onCreateScene() {
		Map<String, String> parameters = new HashMap<String, String>();
		parameters.put("type", "Purchase Activity");
		// Logs a "PLAY" event tagged with type "Purchase Activity" each time the scene is built.
		FlurryAgent.logEvent("PLAY", parameters);
		
		Scene scene = new Scene();
		this.vboManager = this.mEngine.getVertexBufferObjectManager();
		// This must come before every Text, Sprite and PurchaseItemButton below that reads
		// PurchaseResourceManager.VERTEX_BUFFER, because that static field holds only what
		// setVertexBuffer last stored.
		mPurchaseResourceManager.setVertexBuffer(vboManager);
		scene.setBackground(new Background(0.039f,0.164f,0.215f));
		
		Text title = new Text(40,7,PurchaseResourceManager.mFontBig,"GET MORE STARS",PurchaseResourceManager.VERTEX_BUFFER);
		scene.attachChild(title);
		
		// The balance is read from UserData once, when the scene is built.
		Text stars = new Text(650,7,PurchaseResourceManager.mFontBig,Integer.toString(UserData.getInstance().getStars()),PurchaseResourceManager.VERTEX_BUFFER);
		scene.attachChild(stars);
		// Right-aligns the number at x = 700 so it sits beside the star icon at x = 720. For
		// example, a number 120 px wide moves to x = 580.
		stars.setPosition(700-stars.getWidth(), stars.getY());
		
		Sprite star = new Sprite(720,20,PurchaseResourceManager.starGold,vboManager){
			@Override
			protected void onManagedUpdate(
					float pSecondsElapsed) {
				super.onManagedUpdate(pSecondsElapsed);
				this.setRotation(this.getRotation()+1);
			}
		};
		scene.attachChild(star);
		
		// Background reflection
		Sprite reflection = new Sprite(0,0,PurchaseResourceManager.whiteReflection,PurchaseResourceManager.VERTEX_BUFFER);
		reflection.setScaleCenterX(0);
		// Scaling about the left edge stretches the reflection nine times to the right while x = 0
		// stays fixed.
		reflection.setScaleX(9f);
		scene.attachChild(reflection);
		// Black panel behind the rows, covering (36,82) to (766,464).
		Rectangle panel = new Rectangle(36,82,730,382,PurchaseResourceManager.VERTEX_BUFFER);
		panel.setColor(0,0,0);
		scene.attachChild(panel);
		
		// PRODUCTS
		PurchaseItemButton starClonerRow = new PurchaseItemButton(40,87,"STAR CLONER (Each star counts x2)",0.99f,"killthezombies.doublestars",PurchaseResourceManager.starCloner);
		scene.attachChild(starClonerRow);
		scene.registerTouchArea(starClonerRow);
		// Rows are stacked by the button height: row n sits at y = 87 + n * rowHeight.
		float rowHeight = starClonerRow.getHeight();
		PurchaseItemButton starterPackRow = new PurchaseItemButton(40,87+rowHeight,"STARTER PACK (10.000 Stars)",0.99f,"killthezombies.stars",PurchaseResourceManager.stars);
		scene.attachChild(starterPackRow);
		scene.registerTouchArea(starterPackRow);
		
		PurchaseItemButton superPackRow = new PurchaseItemButton(40,87+(2*rowHeight),"SUPER PACK (50.000 Stars)",2.99f,"killthezombies.superstars2",PurchaseResourceManager.superStars);
		scene.attachChild(superPackRow);
		scene.registerTouchArea(superPackRow);
		
		// For example, with a button texture 90 px high the four rows sit at y = 87, 177, 267 and
		// 357.
		PurchaseItemButton unlockAllRow = new PurchaseItemButton(40,87+(3*rowHeight),"UNLOCK ALL WEAPONS AT MAX LEVEL",5.99f,"killthezombies.all",PurchaseResourceManager.unlockAll);
		scene.attachChild(unlockAllRow);
		scene.registerTouchArea(unlockAllRow);
		return scene;
	}
	// ===========================================================
	// ANALYTICS
	// ===========================================================
	@Override
	protected void onStart() {
	    super.onStart();
	    FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}
	 
	@Override
	protected void onStop() {
	    super.onStop();
	    FlurryAgent.onEndSession(this);
	}
}
