/*
 * Toggles Wi-Fi from a MainActivity3 button through WifiManager. It then flips the activity's
 * wifiOn flag and swaps the icon to match.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.view.View;

class WifiToggleListener implements View.OnClickListener {
	final MainActivity3 activity;
	
	WifiToggleListener(MainActivity3 activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
    	if (activity.wifiOn) {
    		((WifiManager)activity.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);
    	} else {
    		((WifiManager)activity.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
    	}
    	// The flag follows the request made above, not a fresh read of the Wi-Fi state, so the
    	// icon shows the requested state.
    	activity.wifiOn = !activity.wifiOn;
    	// update toggle icon
    	if (activity.wifiOn) {
    		activity.wifiIcon.setImageResource(R.drawable.wifi_on);
    	} else {
    		activity.wifiIcon.setImageResource(R.drawable.wifi_off);
    	}
    }
}
