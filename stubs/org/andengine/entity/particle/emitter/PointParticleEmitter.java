// Stand-in for AndEngine's PointParticleEmitter: particles start at the centre.
package org.andengine.entity.particle.emitter;

public class PointParticleEmitter extends BaseParticleEmitter {
	public PointParticleEmitter(final float pCenterX, final float pCenterY) {
		super(pCenterX, pCenterY);
	}
}
