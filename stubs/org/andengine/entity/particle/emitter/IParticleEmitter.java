// Stand-in for AndEngine's IParticleEmitter: gives the point where a new particle starts.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
	/** Writes a spawn position (x, y) into pOffset[0] and pOffset[1]. */
	public void getPositionOffset(float[] pOffset);
}
