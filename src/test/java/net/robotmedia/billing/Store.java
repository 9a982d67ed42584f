package net.robotmedia.billing;

import android.content.Context;

import net.robotmedia.billing.model.Transaction;

/** The store's side, for the tests alone: reports an order's new state as a store would. */
public class Store {
	/** Stores the transaction, then tells the observers. An order the app has processed stays processed when the
	 *  store reports the same state again. */
	public static void report(final Context pContext, final Transaction pTransaction) {
		for (final Transaction stored : BillingController.load(pContext)) {
			if (stored.orderId.equals(pTransaction.orderId) && stored.purchaseState == pTransaction.purchaseState && stored.isProcessed()) {
				pTransaction.setProcessed();
			}
		}
		BillingController.storeTransaction(pContext, pTransaction);
		BillingController.notifyPurchaseStateChanged(pTransaction.productId, pTransaction.purchaseState);
	}
}
