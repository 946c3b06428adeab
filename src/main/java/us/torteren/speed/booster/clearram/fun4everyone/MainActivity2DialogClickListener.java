/*
 * Handles a dialog button press by asking MainActivity2 to show its interstitial, whichever button
 * was pressed.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.DialogInterface;

class MainActivity2DialogClickListener implements DialogInterface.OnClickListener {
    final MainActivity2 activity;

    MainActivity2DialogClickListener(MainActivity2 parent) {
        activity = parent;
    }

    public void onClick(DialogInterface dialog, int which) {

        activity.showInterstitial();
    }
}
