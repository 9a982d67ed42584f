// Stand-in for AndEngine's ColorModifier: changes an entity's red, green and blue together from one
// colour to another (linear); alpha is left alone.
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDurationModifier;

public class ColorModifier extends BaseDurationModifier<IEntity> implements IEntityModifier {
	private final float mFromRed;
	private final float mToRed;
	private final float mFromGreen;
	private final float mToGreen;
	private final float mFromBlue;
	private final float mToBlue;

	public ColorModifier(final float pDuration, final float pFromRed, final float pToRed, final float pFromGreen, final float pToGreen, final float pFromBlue, final float pToBlue) {
		super(pDuration);
		this.mFromRed = pFromRed;
		this.mToRed = pToRed;
		this.mFromGreen = pFromGreen;
		this.mToGreen = pToGreen;
		this.mFromBlue = pFromBlue;
		this.mToBlue = pToBlue;
	}

	@Override
	protected void onManagedInitialize(final IEntity pEntity) {
		pEntity.setColor(this.mFromRed, this.mFromGreen, this.mFromBlue);
	}

	@Override
	protected void onManagedUpdate(final float pSecondsElapsed, final IEntity pEntity) {
		final float p = this.isFinished() || this.mDuration <= 0 ? 1 : Math.min(1, this.getSecondsElapsed() / this.mDuration);
		pEntity.setColor(
				p == 1 ? this.mToRed : this.mFromRed + (this.mToRed - this.mFromRed) * p,
				p == 1 ? this.mToGreen : this.mFromGreen + (this.mToGreen - this.mFromGreen) * p,
				p == 1 ? this.mToBlue : this.mFromBlue + (this.mToBlue - this.mFromBlue) * p);
	}
}
