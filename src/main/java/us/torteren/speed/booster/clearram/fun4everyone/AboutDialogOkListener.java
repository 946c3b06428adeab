/*
 * Handles the positive button of the About dialog that FirstActivityAboutListener builds, reaching
 * FirstActivity through that listener to call its showInterstitial.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.DialogInterface;

class AboutDialogOkListener implements DialogInterface.OnClickListener {
	
	final FirstActivityAboutListener aboutListener;
	
	AboutDialogOkListener(FirstActivityAboutListener aboutListener) {
		this.aboutListener = aboutListener;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
        // show interstitial add
        aboutListener.activity.showInterstitial();
	}
}
