// Stand-in for AndEngine's BlendFunctionParticleInitializer (no rendering): keeps the blend function and
// sets it on the particle's shape.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.particle.Particle;
import org.andengine.entity.shape.IShape;

public class BlendFunctionParticleInitializer<T extends IShape> implements IParticleInitializer<T> {
	private final int mBlendFunctionSource;
	private final int mBlendFunctionDestination;

	public BlendFunctionParticleInitializer(final int pBlendFunctionSource, final int pBlendFunctionDestination) {
		this.mBlendFunctionSource = pBlendFunctionSource;
		this.mBlendFunctionDestination = pBlendFunctionDestination;
	}

	@Override
	public void onInitializeParticle(final Particle<T> pParticle) {
		pParticle.getEntity().setBlendFunction(this.mBlendFunctionSource, this.mBlendFunctionDestination);
	}
}
