// Stand-in for the billing library's controller: billing is supported, every purchase request comes back
// cancelled (unpaid), there is no key and nothing is restored. Transactions are kept in the app's
// SharedPreferences.
package net.robotmedia.billing;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import net.robotmedia.billing.model.Transaction;

public class BillingController {
	private static final String TAG = "BillingController";
	private static final String PREFERENCES = "net.robotmedia.billing.transactions";
	private static final String KEY_TRANSACTIONS = "transactions";

	private static final Set<IBillingObserver> sObservers = new LinkedHashSet<IBillingObserver>();

	public static boolean registerObserver(final IBillingObserver pObserver) {
		synchronized (BillingController.sObservers) {
			return BillingController.sObservers.add(pObserver);
		}
	}

	public static boolean unregisterObserver(final IBillingObserver pObserver) {
		synchronized (BillingController.sObservers) {
			return BillingController.sObservers.remove(pObserver);
		}
	}

	/** Billing is supported: the observers hear it at once. */
	public static void checkBillingSupported(final Context pContext) {
		for (final IBillingObserver observer : BillingController.observers()) {
			observer.onBillingChecked(true);
		}
	}

	/** The store answers after the call returns (on the main thread): the purchase is cancelled, unpaid. */
	public static void requestPurchase(final Context pContext, final String pItemId, final boolean pConfirm) {
		Log.i(BillingController.TAG, "requestPurchase " + pItemId);
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				Log.i(BillingController.TAG, "purchase cancelled: " + pItemId);
				BillingController.notifyPurchaseStateChanged(pItemId, Transaction.PurchaseState.CANCELLED);
			}
		});
	}

	/** Nothing is restored: no transaction comes back and the observers hear nothing. */
	public static void restoreTransactions(final Context pContext) {
		Log.i(BillingController.TAG, "restoreTransactions: nothing to restore");
	}

	/** No notification is pending with the store, so there is nothing to confirm. */
	public static boolean confirmNotifications(final Context pContext, final String pItemId) {
		return true;
	}

	/** The stored transactions that the app has not yet marked processed. */
	public static List<Transaction> getTransactions(final Context pContext) {
		final List<Transaction> result = new ArrayList<Transaction>();
		for (final Transaction transaction : BillingController.load(pContext)) {
			if (!transaction.isProcessed()) {
				result.add(transaction);
			}
		}
		return result;
	}

	/** Stores the transaction, replacing the stored one with the same order id. */
	public static void storeTransaction(final Context pContext, final Transaction pTransaction) {
		final List<Transaction> transactions = BillingController.load(pContext);
		boolean replaced = false;
		for (int i = 0; i < transactions.size(); i++) {
			if (transactions.get(i).orderId.equals(pTransaction.orderId)) {
				transactions.set(i, pTransaction);
				replaced = true;
			}
		}
		if (!replaced) {
			transactions.add(pTransaction);
		}
		BillingController.save(pContext, transactions);
	}

	static void notifyPurchaseStateChanged(final String pItemId, final Transaction.PurchaseState pState) {
		for (final IBillingObserver observer : BillingController.observers()) {
			observer.onPurchaseStateChanged(pItemId, pState);
		}
	}

	private static List<IBillingObserver> observers() {
		synchronized (BillingController.sObservers) {
			return new ArrayList<IBillingObserver>(BillingController.sObservers);
		}
	}

	private static SharedPreferences preferences(final Context pContext) {
		return pContext.getSharedPreferences(BillingController.PREFERENCES, Context.MODE_PRIVATE);
	}

	static List<Transaction> load(final Context pContext) {
		final List<Transaction> transactions = new ArrayList<Transaction>();
		try {
			final JSONArray array = new JSONArray(BillingController.preferences(pContext).getString(BillingController.KEY_TRANSACTIONS, "[]"));
			for (int i = 0; i < array.length(); i++) {
				final JSONObject object = array.getJSONObject(i);
				final Transaction transaction = new Transaction(object.getString("orderId"), object.getString("productId"),
						Transaction.PurchaseState.valueOf(object.getString("purchaseState")));
				if (object.getBoolean("processed")) {
					transaction.setProcessed();
				}
				transactions.add(transaction);
			}
		} catch (final JSONException e) {
			Log.e(BillingController.TAG, "stored transactions unreadable", e);
		}
		return transactions;
	}

	private static void save(final Context pContext, final List<Transaction> pTransactions) {
		final JSONArray array = new JSONArray();
		try {
			for (final Transaction transaction : pTransactions) {
				final JSONObject object = new JSONObject();
				object.put("orderId", transaction.orderId);
				object.put("productId", transaction.productId);
				object.put("purchaseState", transaction.purchaseState.name());
				object.put("processed", transaction.isProcessed());
				array.put(object);
			}
		} catch (final JSONException e) {
			throw new IllegalStateException(e);
		}
		BillingController.preferences(pContext).edit().putString(BillingController.KEY_TRANSACTIONS, array.toString()).commit();
	}
}
