// Stand-in for AndEngine's CircleParticleEmitter: particles start at a random point inside a circle.
package org.andengine.entity.particle.emitter;

public class CircleParticleEmitter extends BaseParticleEmitter {
	private final float mRadius;

	public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
		super(pCenterX, pCenterY);
		this.mRadius = pRadius;
	}

	public float getRadius() {
		return this.mRadius;
	}

	@Override
	public void getPositionOffset(final float[] pOffset) {
		final double angle = Math.random() * 2 * Math.PI;
		final double distance = Math.sqrt(Math.random()) * this.mRadius;
		pOffset[0] = this.mCenterX + (float) (Math.cos(angle) * distance);
		pOffset[1] = this.mCenterY + (float) (Math.sin(angle) * distance);
	}
}
