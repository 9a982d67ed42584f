// Stand-in for the Box2D extension's constants: the pixel-to-metre ratio (32 px make one metre).
package org.andengine.extension.physics.box2d.util.constants;

public interface PhysicsConstants {
	public static final float PIXEL_TO_METER_RATIO_DEFAULT = 32.0f;
}
