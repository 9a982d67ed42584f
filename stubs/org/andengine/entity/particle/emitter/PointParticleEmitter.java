// Stand-in for AndEngine's PointParticleEmitter: the particle systems do not emit, so it only takes its place.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter extends BaseParticleEmitter {
	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
		super(pCenterX, pCenterY);
	}
}
