/*
 * Dialog button handler for FirstActivity that ignores the dialog and the button index and only
 * calls showInterstitial.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.DialogInterface;

class FirstActivityDialogListener implements DialogInterface.OnClickListener {
	
	final FirstActivity activity;
	
	FirstActivityDialogListener(FirstActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int which) {
    	// show fullscreen advertisement
    	activity.showInterstitial();
    }
}
