/*
 * Dialog button handler for FirstActivity that calls the activity's showInterstitial, whichever
 * button index it receives.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.DialogInterface;

class FirstActivityCancelListener implements DialogInterface.OnClickListener {
	
	final FirstActivity activity;
	
	FirstActivityCancelListener(FirstActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int which) {
        // show add
        activity.showInterstitial();
    }
}
