// Stand-in for AndEngine's CircleParticleEmitter: the particle systems do not emit, so it only takes its place.
package org.andengine.entity.particle.emitter;

public class CircleParticleEmitter extends BaseParticleEmitter {
	public CircleParticleEmitter(final float pCenterX, final float pCenterY, final float pRadius) {
		super(pCenterX, pCenterY);
	}
}
