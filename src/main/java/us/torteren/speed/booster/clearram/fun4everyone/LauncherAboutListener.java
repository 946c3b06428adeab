/*
 * Opens the About dialog on LauncherActivity's dialogContext. The dialog's positive button is
 * wired to LauncherAboutOkListener, which is handed this listener so that it can reach the
 * activity.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.app.AlertDialog;
import android.view.View;

class LauncherAboutListener implements View.OnClickListener {
	
	/**
	 * Read by LauncherAboutOkListener, which goes through this field to call showInterstitial.
	 */
	final LauncherActivity activity;
	
	LauncherAboutListener(LauncherActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
        // show dialog
        new AlertDialog.Builder(activity.dialogContext)
        .setTitle("ABOUT")
        .setMessage("This tool helps you with cleaning your phone. You can use one of three tools:\n1. App manager - allows you to check which apps uses your phone memory. Here you can quickly uninstall or clean every single app.\n2. Clean RAM - quick trick which will kill all background processes in one click!\n3. Battery saver - contains the most useful shortcuts for saving your battery.")
        .setPositiveButton(android.R.string.yes, new LauncherAboutOkListener(this))
        .setIcon(android.R.drawable.ic_dialog_alert)
        .show();
	}
}
