// Stand-in for the billing library's observer base class: keeps its activity; transactions are never restored.
package net.robotmedia.billing.helper;

import android.app.Activity;

import net.robotmedia.billing.IBillingObserver;

public abstract class AbstractBillingObserver implements IBillingObserver {
	protected final Activity mActivity;

	public AbstractBillingObserver(final Activity pActivity) {
		this.mActivity = pActivity;
	}

	/** Restoring reports nothing in this stand-in, so the transactions are never restored. */
	public boolean isTransactionsRestored() {
		return false;
	}
}
