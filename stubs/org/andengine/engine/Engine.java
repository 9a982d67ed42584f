// Stand-in for AndEngine's Engine (no rendering): ticks on the main Looper (a Handler posting itself
// once per frame, 60 per second), so a paused Robolectric looper drives play. One tick: queued touches,
// runOnUpdateThread runnables, update handlers, the camera (and its HUD), then the scene.
// Touches from the render surface become camera coordinates: the HUD gets them first, then the scene.
package org.andengine.engine;

import java.util.ArrayList;
import java.util.List;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.andengine.audio.music.MusicManager;
import org.andengine.audio.sound.SoundManager;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.camera.hud.HUD;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.entity.scene.Scene;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.FontManager;
import org.andengine.opengl.texture.TextureManager;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Engine implements View.OnTouchListener {
	private static final int FRAMES_PER_SECOND_DEFAULT = 60;

	private final EngineOptions mEngineOptions;
	private final Camera mCamera;
	private Scene mScene;

	private final VertexBufferObjectManager mVertexBufferObjectManager = new VertexBufferObjectManager();
	private final TextureManager mTextureManager = new TextureManager();
	private final FontManager mFontManager = new FontManager();
	private final SoundManager mSoundManager;
	private final MusicManager mMusicManager;

	private final List<IUpdateHandler> mUpdateHandlers = new ArrayList<IUpdateHandler>();
	private final List<Runnable> mUpdateThreadRunnables = new ArrayList<Runnable>();
	private final List<SurfaceTouch> mSurfaceTouches = new ArrayList<SurfaceTouch>();

	/**
	 * Ticks are posted to the main Looper here, whereas AndEngine's own Engine runs its updates on
	 * a separate update thread.
	 */
	private final Handler mHandler = new Handler(Looper.getMainLooper());
	private final Runnable mTick = new Runnable() {
		@Override
		public void run() {
			Engine.this.onTick();
		}
	};
	private boolean mRunning;
	private long mLastTickMillis;
	private double mNextTickMillis;
	private float mSecondsElapsedTotal;

	public Engine(final EngineOptions pEngineOptions) {
		this.mEngineOptions = pEngineOptions;
		this.mCamera = pEngineOptions.getCamera();
		this.mSoundManager = pEngineOptions.getAudioOptions().needsSound() ? new SoundManager() : null;
		this.mMusicManager = pEngineOptions.getAudioOptions().needsMusic() ? new MusicManager() : null;
	}

	// ===========================================================
	// Getters and setters
	// ===========================================================

	public EngineOptions getEngineOptions() {
		return this.mEngineOptions;
	}

	public Camera getCamera() {
		return this.mCamera;
	}

	public Scene getScene() {
		return this.mScene;
	}

	public void setScene(final Scene pScene) {
		this.mScene = pScene;
	}

	public VertexBufferObjectManager getVertexBufferObjectManager() {
		return this.mVertexBufferObjectManager;
	}

	public TextureManager getTextureManager() {
		return this.mTextureManager;
	}

	public FontManager getFontManager() {
		return this.mFontManager;
	}

	public SoundManager getSoundManager() throws IllegalStateException {
		if(this.mSoundManager == null) {
			throw new IllegalStateException("To enable the SoundManager, check the EngineOptions!");
		}
		return this.mSoundManager;
	}

	public MusicManager getMusicManager() throws IllegalStateException {
		if(this.mMusicManager == null) {
			throw new IllegalStateException("To enable the MusicManager, check the EngineOptions!");
		}
		return this.mMusicManager;
	}

	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	/** Runs the runnable at the start of the next tick. */
	public void runOnUpdateThread(final Runnable pRunnable) {
		synchronized(this.mUpdateThreadRunnables) {
			this.mUpdateThreadRunnables.add(pRunnable);
		}
	}

	// ===========================================================
	// Running
	// ===========================================================

	public synchronized void start() {
		if(!this.mRunning) {
			this.mRunning = true;
			final long now = SystemClock.uptimeMillis();
			this.mLastTickMillis = now;
			this.mNextTickMillis = now;
			this.scheduleNextTick(now);
		}
	}

	public synchronized void stop() {
		if(this.mRunning) {
			this.mRunning = false;
			this.mHandler.removeCallbacks(this.mTick);
		}
	}

	public void onDestroy() {
		this.stop();
		synchronized(this.mSurfaceTouches) {
			this.mSurfaceTouches.clear();
		}
	}

	/** Length of one frame; a LimitedFPSEngine uses its own cap. */
	protected float getFrameLengthMillis() {
		return 1000f / Engine.FRAMES_PER_SECOND_DEFAULT;
	}

	private void scheduleNextTick(final long pNow) {
		this.mNextTickMillis += this.getFrameLengthMillis();
		if(this.mNextTickMillis <= pNow) {
			this.mNextTickMillis = pNow + this.getFrameLengthMillis();
		}
		this.mHandler.postAtTime(this.mTick, (long) Math.ceil(this.mNextTickMillis));
	}

	private void onTick() {
		if(!this.mRunning) {
			return;
		}
		final long now = SystemClock.uptimeMillis();
		final float secondsElapsed = (now - this.mLastTickMillis) / 1000f;
		this.mLastTickMillis = now;
		this.scheduleNextTick(now);
		this.onUpdate(secondsElapsed);
	}

	/** One tick of the given length (the Looper calls this once per frame while the engine runs). */
	public void onUpdate(final float pSecondsElapsed) {
		this.mSecondsElapsedTotal += pSecondsElapsed;

		final List<SurfaceTouch> surfaceTouches;
		synchronized(this.mSurfaceTouches) {
			surfaceTouches = new ArrayList<SurfaceTouch>(this.mSurfaceTouches);
			this.mSurfaceTouches.clear();
		}
		for(final SurfaceTouch surfaceTouch : surfaceTouches) {
			this.onSurfaceTouch(surfaceTouch);
		}

		final List<Runnable> runnables;
		synchronized(this.mUpdateThreadRunnables) {
			runnables = new ArrayList<Runnable>(this.mUpdateThreadRunnables);
			this.mUpdateThreadRunnables.clear();
		}
		for(final Runnable runnable : runnables) {
			runnable.run();
		}

		for(final IUpdateHandler updateHandler : new ArrayList<IUpdateHandler>(this.mUpdateHandlers)) {
			if(this.mUpdateHandlers.contains(updateHandler)) {
				updateHandler.onUpdate(pSecondsElapsed);
			}
		}

		if(this.mCamera != null) {
			this.mCamera.onUpdate(pSecondsElapsed);
		}

		final Scene scene = this.mScene;
		if(scene != null) {
			scene.onUpdate(pSecondsElapsed);
		}
	}

	// ===========================================================
	// Touch
	// ===========================================================

	/**
	 * Queues the pointers of a touch on the render surface, as fractions of the surface's size, for the
	 * next tick. Ignored while the engine is not running.
	 */
	@Override
	public boolean onTouch(final View pView, final MotionEvent pMotionEvent) {
		if(!this.mRunning) {
			return false;
		}
		final float surfaceWidth = pView != null && pView.getWidth() > 0 ? pView.getWidth() : this.mCamera.getCameraSceneWidth();
		final float surfaceHeight = pView != null && pView.getHeight() > 0 ? pView.getHeight() : this.mCamera.getCameraSceneHeight();
		final boolean multiTouch = this.mEngineOptions.getTouchOptions().needsMultiTouch();
		final MotionEvent motionEvent = MotionEvent.obtain(pMotionEvent);

		final List<SurfaceTouch> touches = new ArrayList<SurfaceTouch>();
		switch(pMotionEvent.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				touches.add(new SurfaceTouch(pMotionEvent, 0, pMotionEvent.getActionMasked(), surfaceWidth, surfaceHeight, motionEvent));
				break;
			case MotionEvent.ACTION_POINTER_DOWN:
				if(multiTouch) {
					touches.add(new SurfaceTouch(pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_DOWN, surfaceWidth, surfaceHeight, motionEvent));
				}
				break;
			case MotionEvent.ACTION_POINTER_UP:
				if(multiTouch) {
					touches.add(new SurfaceTouch(pMotionEvent, pMotionEvent.getActionIndex(), TouchEvent.ACTION_UP, surfaceWidth, surfaceHeight, motionEvent));
				}
				break;
			case MotionEvent.ACTION_MOVE:
				final int pointerCount = multiTouch ? pMotionEvent.getPointerCount() : 1;
				for(int i = 0; i < pointerCount; i++) {
					touches.add(new SurfaceTouch(pMotionEvent, i, TouchEvent.ACTION_MOVE, surfaceWidth, surfaceHeight, motionEvent));
				}
				break;
			default:
				return false;
		}
		synchronized(this.mSurfaceTouches) {
			this.mSurfaceTouches.addAll(touches);
		}
		return true;
	}

	/** HUD first, in the camera's own 0..width x 0..height space; then the scene, in scene coordinates. */
	private void onSurfaceTouch(final SurfaceTouch pSurfaceTouch) {
		final Camera camera = this.mCamera;
		final HUD hud = camera.getHUD();
		if(hud != null) {
			final TouchEvent hudTouchEvent = TouchEvent.obtain(
					pSurfaceTouch.mFractionX * camera.getCameraSceneWidth(),
					pSurfaceTouch.mFractionY * camera.getCameraSceneHeight(),
					pSurfaceTouch.mAction, pSurfaceTouch.mPointerID, pSurfaceTouch.mMotionEvent);
			if(hud.onSceneTouchEvent(hudTouchEvent)) {
				return;
			}
		}
		final Scene scene = this.mScene;
		if(scene != null) {
			final TouchEvent sceneTouchEvent = TouchEvent.obtain(
					camera.getXMin() + pSurfaceTouch.mFractionX * camera.getWidth(),
					camera.getYMin() + pSurfaceTouch.mFractionY * camera.getHeight(),
					pSurfaceTouch.mAction, pSurfaceTouch.mPointerID, pSurfaceTouch.mMotionEvent);
			scene.onSceneTouchEvent(sceneTouchEvent);
		}
	}

	/** One pointer of a surface touch, waiting for the next tick. */
	private static class SurfaceTouch {
		final float mFractionX;
		final float mFractionY;
		final int mAction;
		final int mPointerID;
		final MotionEvent mMotionEvent;

		SurfaceTouch(final MotionEvent pEvent, final int pPointerIndex, final int pAction, final float pSurfaceWidth, final float pSurfaceHeight, final MotionEvent pMotionEventCopy) {
			this.mFractionX = pEvent.getX(pPointerIndex) / pSurfaceWidth;
			this.mFractionY = pEvent.getY(pPointerIndex) / pSurfaceHeight;
			this.mAction = pAction;
			this.mPointerID = pEvent.getPointerId(pPointerIndex);
			this.mMotionEvent = pMotionEventCopy;
		}
	}
}
