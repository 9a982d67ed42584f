// Stand-in for the billing library's transaction record: order, product, purchase state and a processed mark.
package net.robotmedia.billing.model;

public class Transaction {
	public enum PurchaseState {
		PURCHASED,
		CANCELLED
	}

	public String orderId;
	public String productId;
	public PurchaseState purchaseState;
	private boolean mProcessed;

	public Transaction(final String pOrderId, final String pProductId, final PurchaseState pPurchaseState) {
		this.orderId = pOrderId;
		this.productId = pProductId;
		this.purchaseState = pPurchaseState;
	}

	/** Marks the transaction as handled by the app; once stored so, BillingController.getTransactions leaves it out. */
	public void setProcessed() {
		this.mProcessed = true;
	}

	public boolean isProcessed() {
		return this.mProcessed;
	}
}
