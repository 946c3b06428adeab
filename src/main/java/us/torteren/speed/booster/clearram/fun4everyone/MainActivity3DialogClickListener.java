/*
 * Dialog button handler for MainActivity3 that ignores which button was pressed and only calls the
 * activity's showInterstitial.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.DialogInterface;

class MainActivity3DialogClickListener implements DialogInterface.OnClickListener {
	
	final MainActivity3 activity;
	
	MainActivity3DialogClickListener(MainActivity3 activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(DialogInterface dialog, int which) {
    	// show fullscreen advertisement
    	activity.showInterstitial();
    }
}
