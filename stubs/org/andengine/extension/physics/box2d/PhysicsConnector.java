// Stand-in for the Box2D extension's connector: after each physics update it puts its shape's centre on its
// body's position (metres * 32) and, if asked, its rotation to the body's angle in degrees.
package org.andengine.extension.physics.box2d;

import org.andengine.entity.shape.IAreaShape;
import org.andengine.extension.physics.box2d.util.constants.PhysicsConstants;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;

public class PhysicsConnector {
	private final IAreaShape mShape;
	private final Body mBody;
	private final boolean mUpdatePosition;
	private final boolean mUpdateRotation;

	public PhysicsConnector(final IAreaShape pAreaShape, final Body pBody) {
		this(pAreaShape, pBody, true, true);
	}

	public PhysicsConnector(final IAreaShape pAreaShape, final Body pBody, final boolean pUdatePosition, final boolean pUpdateRotation) {
		this.mShape = pAreaShape;
		this.mBody = pBody;
		this.mUpdatePosition = pUdatePosition;
		this.mUpdateRotation = pUpdateRotation;
	}

	void update() {
		if (this.mUpdatePosition) {
			final Vector2 position = this.mBody.getPosition();
			final float ratio = PhysicsConstants.PIXEL_TO_METER_RATIO_DEFAULT;
			this.mShape.setPosition(position.x * ratio - this.mShape.getWidth() * 0.5f, position.y * ratio - this.mShape.getHeight() * 0.5f);
		}
		if (this.mUpdateRotation) {
			this.mShape.setRotation(this.mBody.getAngle() * MathUtils.radiansToDegrees);
		}
	}
}
