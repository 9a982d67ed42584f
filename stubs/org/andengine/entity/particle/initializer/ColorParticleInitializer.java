// Stand-in for AndEngine's ColorParticleInitializer: gives a particle a random colour in its ranges.
package org.andengine.entity.particle.initializer;

import org.andengine.entity.IEntity;
import org.andengine.entity.particle.Particle;

public class ColorParticleInitializer<T extends IEntity> implements IParticleInitializer<T> {
	private final float mMinRed;
	private final float mMaxRed;
	private final float mMinGreen;
	private final float mMaxGreen;
	private final float mMinBlue;
	private final float mMaxBlue;

	public ColorParticleInitializer(final float pRed, final float pGreen, final float pBlue) {
		this(pRed, pRed, pGreen, pGreen, pBlue, pBlue);
	}

	public ColorParticleInitializer(final float pMinRed, final float pMaxRed, final float pMinGreen, final float pMaxGreen, final float pMinBlue, final float pMaxBlue) {
		this.mMinRed = pMinRed;
		this.mMaxRed = pMaxRed;
		this.mMinGreen = pMinGreen;
		this.mMaxGreen = pMaxGreen;
		this.mMinBlue = pMinBlue;
		this.mMaxBlue = pMaxBlue;
	}

	@Override
	public final void onInitializeParticle(final Particle<T> pParticle) {
		pParticle.getEntity().setColor(
				this.mMinRed + (float) Math.random() * (this.mMaxRed - this.mMinRed),
				this.mMinGreen + (float) Math.random() * (this.mMaxGreen - this.mMinGreen),
				this.mMinBlue + (float) Math.random() * (this.mMaxBlue - this.mMinBlue));
	}
}
