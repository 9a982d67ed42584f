// Stand-in for AndEngine's WakeLockOptions: whether the screen is kept on while the game runs.
package org.andengine.engine.options;

public enum WakeLockOptions {
	SCREEN_ON
}
