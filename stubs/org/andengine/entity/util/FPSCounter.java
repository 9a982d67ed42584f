// Stand-in for AndEngine's FPSCounter: counts the engine's updates per second of update time.
package org.andengine.entity.util;

import org.andengine.engine.handler.IUpdateHandler;

public class FPSCounter implements IUpdateHandler {
	private float mSecondsElapsed;
	private int mFrames;

	public FPSCounter() {
	}

	public float getFPS() {
		return this.mSecondsElapsed > 0 ? this.mFrames / this.mSecondsElapsed : 0;
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		this.mFrames++;
		this.mSecondsElapsed += pSecondsElapsed;
	}

	@Override
	public void reset() {
		this.mFrames = 0;
		this.mSecondsElapsed = 0;
	}
}
