// Stand-in for AndEngine's CircleParticleEmitter: particles start at a random point inside a circle.
package org.andengine.entity.particle.emitter;

public class CircleParticleEmitter extends BaseParticleEmitter {
	public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
		super(pCenterX, pCenterY);
	}
}
