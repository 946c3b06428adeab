/*
 * Handles the positive button of the About dialog that LauncherAboutListener builds, reaching
 * LauncherActivity through that listener to call its showInterstitial.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.DialogInterface;

class LauncherAboutOkListener implements DialogInterface.OnClickListener {
	
	final LauncherAboutListener aboutListener;
	
	LauncherAboutOkListener(LauncherAboutListener aboutListener) {
		this.aboutListener = aboutListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        // show interstitial add
        aboutListener.activity.showInterstitial();
	}
}
