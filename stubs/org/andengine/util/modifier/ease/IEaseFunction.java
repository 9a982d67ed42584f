// Stand-in for AndEngine's IEaseFunction: shapes a modifier's progress; 0 at the start, 1 at the end.
package org.andengine.util.modifier.ease;

public interface IEaseFunction {
	/** @return the eased progress after pSecondsElapsed of pDuration seconds (1 when pDuration is 0). */
	public float getPercentage(float pSecondsElapsed, float pDuration);
}
