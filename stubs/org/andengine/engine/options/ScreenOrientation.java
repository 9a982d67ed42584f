// Stand-in for AndEngine's ScreenOrientation: the orientation an engine's options ask for.
package org.andengine.engine.options;

public enum ScreenOrientation {
	LANDSCAPE_FIXED
}
