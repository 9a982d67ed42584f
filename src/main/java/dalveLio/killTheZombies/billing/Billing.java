/*
 * Connects the game to in-app billing. An observer registered with BillingController forwards its
 * callbacks to this object, which grants bought content through UserData and WeaponCatalogue.
 * checkBillingSupported starts the flow; onBillingChecked records whether purchases are possible
 * and, if they are, restores past transactions. Each purchase state change triggers a scan of the
 * stored transactions for that product. Order ids already granted are kept in memory so that a
 * repeated notification for the same order does not grant twice while this object lives. Requests
 * and grants are both logged as Flurry "PURCHASE" events, and onDestroy unregisters the observer.
 */
package dalveLio.killTheZombies.billing;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import dalveLio.killTheZombies.UserData;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import net.robotmedia.billing.BillingController;
import net.robotmedia.billing.BillingRequest;
import net.robotmedia.billing.helper.AbstractBillingObserver;
import net.robotmedia.billing.model.Transaction;

public class Billing {
	// standard in-app purchases
	public static final String TEST_PURCHASE = "android.test.purchased";
	/**
	 * Product ids sent to the store; UserData also uses the one-time unlock ids as
	 * SharedPreferences keys.
	 */
	public static final String PURCHASE_STARS = "killthezombies.stars";
	public static final String PURCHASE_SUPER_STARS = "killthezombies.superstars2";
	public static final String PURCHASE_NO_ADS = "killthezombies.noads";	
	public static final String PURCHASE_STARS_CLONER = "killthezombies.doublestars";
	public static final String PURCHASE_ALL = "killthezombies.all";
	
	private Context mContext;
	private AbstractBillingObserver mBillingObserver;	
	/**
	 * Stays null until onBillingChecked runs; purchaseTest and requestPurchase unbox it, so the
	 * billing check must have answered before they are called.
	 */
	private Boolean mCanMakePurchases;	
	/**
	 * Order ids already seen during this object's lifetime, held only in memory.
	 */
	private Vector <String>mOrdersIdDone = new Vector<String>(1, 1);
	
	public Billing(Activity theActivity){
		// The anonymous observer only delegates, so the handling logic stays in this class's
		// public methods.
		mBillingObserver = new AbstractBillingObserver(theActivity) {
			@Override
			public void onBillingChecked(boolean supported) {
				Billing.this.onBillingChecked(supported);   
			}
			@Override
			public void onPurchaseStateChanged(String itemId, Transaction.PurchaseState state) {
				Billing.this.onPurchaseStateChanged(itemId, state);				
			}			
			@Override
			public void onRequestPurchaseResponse(String itemId, BillingRequest.ResponseCode response) {
				Billing.this.onRequestPurchaseResponse(itemId, response);
			}
		};
		mContext = theActivity;
		BillingController.registerObserver(mBillingObserver);		
	}
	
	public void checkBillingSupported(){
		BillingController.checkBillingSupported(mContext);
	}
	
	public void onBillingChecked (boolean supported) {
		if(supported){	      	
			Log.v("KillTheZombies", "Billing supported");
			restoreTransactions();
		}else{    		
			Log.v("KillTheZombies", "Billing NOT supported");	   		
		}
		mCanMakePurchases = supported;	    		
	}
	
	public void onPurchaseStateChanged (String itemId, Transaction.PurchaseState state) {
		Log.i("KillTheZombies", "0. onPurchaseStateChanged() itemId: " + itemId + "// State:"+ state.toString());		
		updateOwnedItems(itemId);    			    	
	}
	
	public void onRequestPurchaseResponse (String itemId, BillingRequest.ResponseCode response) {}
	
	private void restoreTransactions () {
		Log.v("KillTheZombies", "Restoring transactions..:"+(!mBillingObserver.isTransactionsRestored()));
		// Restoring is skipped once the observer reports it done, so a second support check does
		// not ask the store again.
		if (!mBillingObserver.isTransactionsRestored()){
	    	Log.v("KillTheZombies", "Transactions not restored so we can restore them");
			BillingController.restoreTransactions(mContext);
	   	}
	}
	
	private void updateOwnedItems (String itemId) {	    		
		// Walks every locally stored transaction, not just the one in the callback, and acts only
		// on PURCHASED entries for itemId whose order id is new.
		List<Transaction> transactions = BillingController.getTransactions(mContext);
		for (Transaction t : transactions) {
			if(t.productId.equals(itemId) && t.purchaseState== Transaction.PurchaseState.PURCHASED && isUniqueOrder (t.orderId)){
				// The order id is recorded before the grant, so even an order that ends up
				// unhandled is skipped on later callbacks.
				mOrdersIdDone.add(t.orderId);
				t.setProcessed();
				BillingController.storeTransaction(mContext, t);
				boolean isTransactioHandled = false;
				Map<String, String> m = new HashMap<String, String>();
				m.put("purchase",t.productId);
				FlurryAgent.logEvent("PURCHASE",m); 
				if (t.productId.equals(Billing.TEST_PURCHASE)) {
	                Toast.makeText(mContext, "Test Purchased", Toast.LENGTH_LONG).show();
	                Log.v("KillTheZombies", "4. test purchased");
	                isTransactioHandled = true;
	    		} else if (t.productId.equals(PURCHASE_NO_ADS)) {
		            Log.v("KillTheZombies", "4. No Ads purchased");
		            // No-ads is granted only once. If the flag is already set, the order stays
		            // unhandled, so no confirmation is sent and "Product ID not available" is
		            // logged.
		            if (!UserData.getInstance().areAdsPurchased()) {
		            	UserData.getInstance().setAdsPurchased();
		            	Toast.makeText(mContext, "You can disable ads now", Toast.LENGTH_LONG).show();
		            	isTransactioHandled = true;
		            }
	    		} else if (t.productId.equals(PURCHASE_STARS)) {
	    			Log.v("KillTheZombies", "4. Stars purchased");
	    			// Consumable: each new order adds to the saved total; for example, 250 stars
	    			// become 10250.
	    			UserData.getInstance().setStars(UserData.getInstance().getStars()+10000);
		    		Toast.makeText(mContext, "10.000 more stars!!", Toast.LENGTH_LONG).show();
		            isTransactioHandled = true;
	    		} else if (t.productId.equals(PURCHASE_SUPER_STARS)) {
	    			Log.v("KillTheZombies", "4. Super Stars purchased");
	    			UserData.getInstance().setStars(UserData.getInstance().getStars()+50000);
		    		Toast.makeText(mContext, "50.000 more stars!!", Toast.LENGTH_LONG).show();
		            isTransactioHandled = true;
	    		} else if (t.productId.equals(PURCHASE_STARS_CLONER)) {
		            Log.v("KillTheZombies", "4. Double coins purchased");
		            
		            	UserData.getInstance().enableDoubleStars();
		            	Toast.makeText(mContext, "All coins count x2 now!", Toast.LENGTH_LONG).show();
		            	isTransactioHandled = true;
	    		} else if (t.productId.equals(PURCHASE_ALL)) {
		            Log.v("KillTheZombies", "4. All unlocked");
		            
		            	WeaponCatalogue.getInstance().unlockAllAtMaxLevel();//Unlock Guns at max level
		            	UserData.getInstance().enableAllPurchased();//Log purchase
		            	Toast.makeText(mContext, "ALL UNLOCKED AT MAX LEVEL", Toast.LENGTH_LONG).show();
		            	isTransactioHandled = true;
	    		}
	    		// Only handled orders are confirmed to the store; a product id that matched no
	    		// branch falls through to the log line.
	    		if (isTransactioHandled){
	    			mOrdersIdDone.add(t.orderId);
		    		BillingController.confirmNotifications(mContext, t.productId);
				}else{
					Log.v("KillTheZombies", "Product ID not available");
				}
			}
		}
	}
	
	private boolean isUniqueOrder (String orderID) {
		boolean result=true;
		// Linear scan over the seen order ids that returns false at the first match.
		for(String orderDoneAlready : mOrdersIdDone){
			Log.i("KillTheZombies", "2. Current Order Id:"+ orderID +"//Orders done:"+ orderDoneAlready);
			if (orderID.equals(orderDoneAlready)){				
				result=false;
				break;				
			}
		}
		return result;
	}
	
	protected void onDestroy() {
        BillingController.unregisterObserver(mBillingObserver);
    }
	
	public void purchaseTest () {
		if (mCanMakePurchases) {
            Log.v("KillTheZombies", "Purchasing test...");
            BillingController.requestPurchase(mContext, Billing.TEST_PURCHASE, true);
        } else {
            Toast.makeText(mContext, "Purchases not suported", Toast.LENGTH_LONG).show();
        }
	}
	
	public void requestPurchase (String productID) {
		if (mCanMakePurchases) {
	    	// The test product skips the Flurry request event and goes through purchaseTest, which
	    	// checks purchase support again.
	    	if(!Billing.TEST_PURCHASE.equals(productID)){	    		
	    		Map<String, String> m = new HashMap<String, String>();
				m.put("request",productID);
				FlurryAgent.logEvent("PURCHASE",m); 
        		BillingController.requestPurchase(mContext, productID, true);
        						
        	}else{
        		purchaseTest();
        	}
        }else {
            Toast.makeText(mContext, "Purchases not suported", Toast.LENGTH_LONG).show();
        }
	}
}
