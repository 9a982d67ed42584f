// Stand-in for AndEngine's IParticleModifier: an initializer that also changes a particle on each update.
package org.andengine.entity.particle.modifier;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;
import org.andengine.entity.particle.initializer.IParticleInitializer;

public interface IParticleModifier<T extends IEntity> extends IParticleInitializer<T> {
	public void onUpdateParticle(Particle<T> pParticle);
}
