/*
 * Dialog button handler that ignores which button was pressed and asks MainActivity to show its
 * interstitial ad on every click.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.DialogInterface;

class MainActivityDialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;

    MainActivityDialogClickListener(MainActivity parent) {
        activity = parent;
    }

    /**
     * Every button shows the interstitial; which is ignored.
     */
    public void onClick(DialogInterface dialog, int which) {

        activity.showInterstitial();
    }
}
