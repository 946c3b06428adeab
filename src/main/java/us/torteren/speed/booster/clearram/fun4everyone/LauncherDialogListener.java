/*
 * Dialog button handler for LauncherActivity that ignores the dialog and the button index and only
 * calls showInterstitial.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.DialogInterface;

class LauncherDialogListener implements DialogInterface.OnClickListener {
	
	final LauncherActivity activity;
	
	LauncherDialogListener(LauncherActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int which) {
    	// show fullscreen advertisement
    	activity.showInterstitial();
    }
}
