// Stand-in for AndEngine's IParticleEmitter: the type of the emitters that the particle systems take; nothing is emitted.
package org.andengine.entity.particle.emitter;

public interface IParticleEmitter {
}
