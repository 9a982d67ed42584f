// Stand-in for AndEngine's IParticleEmitter: gives the point where a new particle starts.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
