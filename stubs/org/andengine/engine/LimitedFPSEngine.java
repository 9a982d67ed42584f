// Stand-in for AndEngine's LimitedFPSEngine: an Engine that ticks at most the given number of times
// per second.
package org.andengine.engine;

import org.andengine.engine.options.EngineOptions;

public class LimitedFPSEngine extends Engine {
	private final int mFramesPerSecond;

	public LimitedFPSEngine(final EngineOptions pEngineOptions, final int pFramesPerSecond) {
		super(pEngineOptions);
		this.mFramesPerSecond = pFramesPerSecond;
	}

	@Override
	protected float getFrameLengthMillis() {
		return 1000f / this.mFramesPerSecond;
	}
}
