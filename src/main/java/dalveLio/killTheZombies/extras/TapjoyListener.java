/*
 * Handles earned-point notices: it adds the points to the stored star total, grants a fixed reward
 * through PocketChange, and then shows a confirmation dialog on the UI thread.
 */
package dalveLio.killTheZombies.extras;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;

import com.pocketchange.android.PocketChange;
import com.tapjoy.TapjoyEarnedPointsNotifier;

import dalveLio.killTheZombies.UserData;

public class TapjoyListener implements TapjoyEarnedPointsNotifier {

	Activity mActivity;
	
	public TapjoyListener(Activity pActivity){
		mActivity = pActivity;
	}
	
	@Override
	public void earnedTapPoints(final int points) {
		Log.v("KillTheZombies", "Earned stars:" + points);
		// Adds the points to the current total; for example, 40 stars plus 10 points stores 50.
		UserData.getInstance().setStars(UserData.getInstance().getStars() + points);
		PocketChange.grantReward("in-app_purchase", 1);
		// The dialog is built inside runOnUiThread so that it is created on the activity's UI
		// thread.
		mActivity.runOnUiThread(new Runnable() {
			public void run() {
				AlertDialog.Builder bld = new AlertDialog.Builder(mActivity);
				bld.setMessage("You earned "+points+" stars:");
		        bld.setNeutralButton("OK", null);
		        bld.create().show();
			}
		});
	}

}
