/*
 * Code entry opened from the options window. showDialog builds an input dialog on the UI thread,
 * and its Ok button passes the typed text to checkCode. checkCode compares the text with fixed
 * codes; on a match it changes the UserData singleton or unlocks weapons in the WeaponCatalogue
 * singleton, and shows a toast for each change.
 */
package dalveLio.killTheZombies.options;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.widget.EditText;
import android.widget.Toast;

import dalveLio.killTheZombies.MenuActivity;
import dalveLio.killTheZombies.UserData;
import dalveLio.killTheZombies.weapons.BaseWeapon;
import dalveLio.killTheZombies.weapons.WeaponCatalogue;

public class Cheats
	{
	
	public static void showDialog(final MenuActivity ctx) {
		// Dialogs must be built and shown on the UI thread, so the work is posted through
		// runOnUiThread and callers such as an engine touch handler can call this from another
		// thread.
		ctx.runOnUiThread(new Runnable() {
		   public void run() {
			   AlertDialog.Builder alert = new AlertDialog.Builder(ctx);

				alert.setTitle("CODE");
				alert.setMessage("Enter Code");

				// Set an EditText view to get user input
				final EditText input = new EditText(ctx);
				alert.setView(input);

				alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int whichButton) {
					// The text is read when Ok is pressed, not when the dialog opens.
					Editable value = input.getText();
					checkCode(value.toString(), ctx);
					  }
					});

				// Cancel only closes the dialog; no code is checked.
				alert.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
				  public void onClick(DialogInterface dialog, int whichButton) {
				    // Canceled.
					  }
					});

				alert.show();
		   }
	});
		
		
	}
	
	/**
	 * Matching is exact and case-sensitive, and the checks are separate ifs rather than else-ifs,
	 * so one code can trigger several blocks. The combined code matches each of the ten
	 * single-weapon unlocks, from rocks to lightning, and shows ten toasts. An unknown code does
	 * nothing, and code must not be null.
	 */
	public static void checkCode(String code, Context ctx){
		if (code.equals("KTZLVLUP")){
			UserData.getInstance().unlockNextLevel();
			Toast.makeText(ctx, "Next level unloked", Toast.LENGTH_LONG).show();
			}
		if (code.equals("KTZSTARS")){
			// Adds to the current stars instead of setting a fixed value; for example 250 stars
			// become 1250.
			UserData.getInstance().setStars(UserData.getInstance().getStars()+1000);
			Toast.makeText(ctx, "1.000 more stars!!", Toast.LENGTH_LONG).show();
			}
		if (code.equals("KTZSUPERSTARS")){
			UserData.getInstance().setStars(UserData.getInstance().getStars()+10000);
			Toast.makeText(ctx, "10.000 more stars!!", Toast.LENGTH_LONG).show();
			}
		if (code.equals("KTZROCKS") || code.equals("KTZKTZKTZKTZ")){
			// Every single-weapon unlock passes false as the second argument, while the code that
			// unlocks everything calls unlockAllAtMaxLevel instead.
			WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.ROCK_ID, false);
			Toast.makeText(ctx, "Rocks unlocked", Toast.LENGTH_LONG).show();
			}
		if (code.equals("KTZWRECKING") || code.equals("KTZKTZKTZKTZ")){
			WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.WRECKING_BALL_ID, false);
			Toast.makeText(ctx, "Wrecking ball unlocked", Toast.LENGTH_LONG).show();
			}
		if (code.equals("KTZANTIGRAVITY") || code.equals("KTZKTZKTZKTZ")){
			WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.ANTIGRAVITY_ID, false);
			Toast.makeText(ctx, "Antigravity unlocked", Toast.LENGTH_LONG).show();
			}
		if (code.equals("KTZMINES") || code.equals("KTZKTZKTZKTZ")){
			WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.MINE_ID, false);
			Toast.makeText(ctx, "Mines unlocked", Toast.LENGTH_LONG).show();
			}
		if (code.equals("KTZFROST") || code.equals("KTZKTZKTZKTZ")){
			WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.FROSTBOMB_ID, false);
			Toast.makeText(ctx, "Frost bomb unlocked", Toast.LENGTH_LONG).show();
			}
		if (code.equals("KTZHANDGUN") || code.equals("KTZKTZKTZKTZ")){
			WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.HANDGUN_ID, false);
			Toast.makeText(ctx, "Handgun unlocked", Toast.LENGTH_LONG).show();
			}
		if (code.equals("KTZGRENADE") || code.equals("KTZKTZKTZKTZ")){
			WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.GRENADE_ID, false);
			Toast.makeText(ctx, "Grenade unlocked", Toast.LENGTH_LONG).show();
			}
		if (code.equals("KTZTIME") || code.equals("KTZKTZKTZKTZ")){
			WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.STOPTIME_ID, false);
			Toast.makeText(ctx, "Stop time unlocked", Toast.LENGTH_LONG).show();
			}
		if (code.equals("KTZBIGBOX") || code.equals("KTZKTZKTZKTZ")){
			WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.BIG_BOX_ID, false);
			Toast.makeText(ctx, "Big box unlocked", Toast.LENGTH_LONG).show();
			}
		if (code.equals("KTZTHUNDER") || code.equals("KTZKTZKTZKTZ")){
			WeaponCatalogue.getInstance().unlockWeapon(BaseWeapon.LIGHTNING_ID, false);
			Toast.makeText(ctx, "Lightning unlocked", Toast.LENGTH_LONG).show();
			}
		if (code.equals("KTZALLALL")){
			WeaponCatalogue.getInstance().unlockAllAtMaxLevel();
			Toast.makeText(ctx, "ALL UNLOCKED", Toast.LENGTH_LONG).show();
			}
		}
	}
