// Stand-in for the billing library's observer interface: the three callbacks the game's Billing receives.
package net.robotmedia.billing;

import net.robotmedia.billing.model.Transaction;

public interface IBillingObserver {
	void onBillingChecked(boolean pSupported);

	void onPurchaseStateChanged(String pItemId, Transaction.PurchaseState pState);

	void onRequestPurchaseResponse(String pItemId, BillingRequest.ResponseCode pResponse);
}
