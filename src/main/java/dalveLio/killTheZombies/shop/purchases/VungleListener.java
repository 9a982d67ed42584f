/*
 * Listens for Vungle ad events for one activity and rewards the player when an ad ends.
 * onVungleAdEnd adds 300 stars to UserData and then shows a confirmation dialog on the activity's
 * UI thread. The view and start callbacks do nothing.
 */
package dalveLio.killTheZombies.shop.purchases;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.vungle.sdk.VunglePub;

import dalveLio.killTheZombies.UserData;

public class VungleListener implements VunglePub.EventListener {

	private Activity mActivity;

	public VungleListener(Activity pActivity) {
		mActivity = pActivity;
	}

	@Override
	public void onVungleView(double arg0, double arg1) {

	}

	@Override
	public void onVungleAdEnd() {
		Log.v("KillTheZombies", "Earned stars:300");
		// Read-modify-write on the UserData singleton: a player with 120 stars ends up with 420.
		UserData.getInstance().setStars(
				UserData.getInstance().getStars() + 300);
		// Dialogs must be built and shown on the UI thread, so the AlertDialog is posted through
		// runOnUiThread.
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder bld = new AlertDialog.Builder(mActivity);
				bld.setMessage("You earned 300 stars:");
				// With a null listener, the OK button only closes the dialog.
				bld.setNeutralButton("OK", null);
				bld.create().show();
			}
		});
	}

	@Override
	public void onVungleAdStart() {

	}

}
