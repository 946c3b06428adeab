/*
 * Dialog button handler on FirstActivity that opens the app's own market details page. It then
 * records in preferences, under the activity's rateKey, that rating was chosen.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

class RateDialogListener implements DialogInterface.OnClickListener {
	final FirstActivity activity;
	
	RateDialogListener(FirstActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int which) {
    	// launch rating activity
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW);
            // The new-task flag lets the intent start from dialogContext even when that context is
            // not an activity.
            rateIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            rateIntent.setData(Uri.parse("market://details?id=" + activity.dialogContext.getPackageName()));
            activity.dialogContext.startActivity(rateIntent);
        } catch (Exception e) {
        	// show ad if there is an error
        	activity.showInterstitial();
        }
        // set rate shared pref
    	SharedPreferences.Editor editor = activity.prefs.edit();
        // Written after the try, so the flag becomes true whether the market page opened or
        // showInterstitial ran instead.
        editor.putBoolean(activity.rateKey, true);
        editor.commit();
    }
}
