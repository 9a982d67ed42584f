// Stand-in for AndEngine's BaseDoubleValueSpanModifier: moves two values (A and B) together from
// their starts to their ends, with one ease function.
package org.andengine.util.modifier;

import org.andengine.util.modifier.ease.IEaseFunction;

public abstract class BaseDoubleValueSpanModifier<T> extends BaseSingleValueSpanModifier<T> {
	protected float mFromValueB;
	protected float mToValueB;

	public BaseDoubleValueSpanModifier(final float pDuration, final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB) {
		this(pDuration, pFromValueA, pToValueA, pFromValueB, pToValueB, null, null);
	}

	public BaseDoubleValueSpanModifier(final float pDuration, final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB, final IEaseFunction pEaseFunction) {
		this(pDuration, pFromValueA, pToValueA, pFromValueB, pToValueB, null, pEaseFunction);
	}

	public BaseDoubleValueSpanModifier(final float pDuration, final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB, final IModifierListener<T> pModifierListener, final IEaseFunction pEaseFunction) {
		super(pDuration, pFromValueA, pToValueA, pModifierListener, pEaseFunction);
		this.mFromValueB = pFromValueB;
		this.mToValueB = pToValueB;
	}

	/** New duration and values, then back to the start. */
	public void reset(final float pDuration, final float pFromValueA, final float pToValueA, final float pFromValueB, final float pToValueB) {
		this.mFromValueB = pFromValueB;
		this.mToValueB = pToValueB;
		this.reset(pDuration, pFromValueA, pToValueA);
	}

	@Override
	protected void onSetInitialValue(final T pItem, final float pValueA) {
		this.onSetInitialValues(pItem, pValueA, this.mFromValueB);
	}

	@Override
	protected void onSetValue(final T pItem, final float pPercentage, final float pValueA) {
		// B, like A, lands exactly on mToValueB when the percentage is 1 in this stub, while
		// AndEngine adds the percentage times the span of B.
		this.onSetValues(pItem, pPercentage, pValueA, BaseSingleValueSpanModifier.interpolate(this.mFromValueB, this.mToValueB, pPercentage));
	}

	protected abstract void onSetInitialValues(T pItem, float pValueA, float pValueB);

	protected abstract void onSetValues(T pItem, float pPercentage, float pValueA, float pValueB);
}
