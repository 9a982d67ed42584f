// Stand-in for AndEngine's FillResolutionPolicy: the render surface fills its parent view, and the
// camera's view is stretched over it.
package org.andengine.engine.options.resolutionpolicy;

public class FillResolutionPolicy implements IResolutionPolicy {
	public FillResolutionPolicy() {
	}
}
