// Stand-in for AndEngine's ScaleModifier: scales an entity from one scale to another (x and y
// together, or each with its own span).
package org.andengine.entity.modifier;

import org.andengine.entity.IEntity;
import org.andengine.util.modifier.BaseDoubleValueSpanModifier;
import org.andengine.util.modifier.ease.IEaseFunction;

public class ScaleModifier extends BaseDoubleValueSpanModifier<IEntity> implements IEntityModifier {
	public ScaleModifier(final float pDuration, final float pFromScale, final float pToScale) {
		super(pDuration, pFromScale, pToScale, pFromScale, pToScale);
	}

	public ScaleModifier(final float pDuration, final float pFromScaleX, final float pToScaleX, final float pFromScaleY, final float pToScaleY) {
		super(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY);
	}

	public ScaleModifier(final float pDuration, final float pFromScaleX, final float pToScaleX, final float pFromScaleY, final float pToScaleY, final IEaseFunction pEaseFunction) {
		super(pDuration, pFromScaleX, pToScaleX, pFromScaleY, pToScaleY, pEaseFunction);
	}

	@Override
	protected void onSetInitialValues(final IEntity pEntity, final float pScaleX, final float pScaleY) {
		pEntity.setScale(pScaleX, pScaleY);
	}

	@Override
	protected void onSetValues(final IEntity pEntity, final float pPercentage, final float pScaleX, final float pScaleY) {
		pEntity.setScale(pScaleX, pScaleY);
	}
}
