// Stand-in for AndEngine's BaseGameActivity (no rendering): runs the game's lifecycle on Android's.
// onCreate: engine options, engine, content view (a RenderSurfaceView wired to the engine).
// First onResume (where a device gets its GL surface): resources, scene (the engine takes it),
// population, game created; every onResume then resumes the game and starts the engine.
// onPause pauses the game and stops the engine; onDestroy stops the engine for good.
package org.andengine.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.WindowManager;

import org.andengine.engine.Engine;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.opengl.vbo.VertexBufferObjectManager;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.util.debug.Debug;

public abstract class BaseGameActivity extends Activity implements IGameInterface {
	protected Engine mEngine;
	protected RenderSurfaceView mRenderSurfaceView;
	private boolean mGamePaused = true;
	private boolean mGameCreated;
	private boolean mCreateGameCalled;

	@Override
	protected void onCreate(final Bundle pSavedInstanceState) {
		super.onCreate(pSavedInstanceState);
		this.mGamePaused = true;
		this.mEngine = this.onCreateEngine(this.onCreateEngineOptions());
		this.applyEngineOptions(this.mEngine.getEngineOptions());
		this.onSetContentView();
	}

	@Override
	public Engine onCreateEngine(final EngineOptions pEngineOptions) {
		return new Engine(pEngineOptions);
	}

	private void applyEngineOptions(final EngineOptions pEngineOptions) {
		if(pEngineOptions.isFullscreen()) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		}
		if(pEngineOptions.getWakeLockOptions() == WakeLockOptions.SCREEN_ON) {
			this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
	}

	/** A full-window RenderSurfaceView; LayoutGameActivity takes the one in its layout instead. */
	protected void onSetContentView() {
		this.mRenderSurfaceView = new RenderSurfaceView(this);
		this.mRenderSurfaceView.setEngine(this.mEngine);
		this.setContentView(this.mRenderSurfaceView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
	}

	@Override
	protected synchronized void onResume() {
		super.onResume();
		if(!this.mCreateGameCalled) {
			this.onCreateGame();
		}
		if(this.mGameCreated && this.mGamePaused) {
			this.onResumeGame();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		if(!this.mGamePaused) {
			this.onPauseGame();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.mEngine.onDestroy();
		if(this.mGameCreated) {
			try {
				this.onDestroyResources();
			} catch(final Exception e) {
				Debug.e(e);
			}
			this.onGameDestroyed();
		}
	}

	// ===========================================================
	// Game lifecycle
	// ===========================================================

	/** Resources, then scene, then population, each started by the previous one's callback. */
	private void onCreateGame() {
		this.mCreateGameCalled = true;
		BaseGameActivity.runStep(() -> this.onCreateResources(() -> this.onResourcesCreated()));
	}

	private void onResourcesCreated() {
		BaseGameActivity.runStep(() -> this.onCreateScene(pScene -> this.onSceneCreated(pScene)));
	}

	private void onSceneCreated(final Scene pScene) {
		this.mEngine.setScene(pScene);
		BaseGameActivity.runStep(() -> this.onPopulateScene(pScene, () -> this.onGameCreated()));
	}

	private interface Step {
		void run() throws Exception;
	}

	/** A failing step fails the activity, as an uncaught error would on a device. */
	private static void runStep(final Step pStep) {
		try {
			pStep.run();
		} catch(final RuntimeException e) {
			throw e;
		} catch(final Exception e) {
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onGameCreated() {
		this.mGameCreated = true;
	}

	@Override
	public synchronized void onResumeGame() {
		this.mEngine.start();
		this.mGamePaused = false;
	}

	@Override
	public synchronized void onPauseGame() {
		this.mGamePaused = true;
		this.mEngine.stop();
	}

	@Override
	public void onDestroyResources() throws Exception {
	}

	@Override
	public void onGameDestroyed() {
	}

	// ===========================================================
	// Getters
	// ===========================================================

	public Engine getEngine() {
		return this.mEngine;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mEngine.getVertexBufferObjectManager();
	}
}
