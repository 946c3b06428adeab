/*
 * Click handler on MainActivity3 that only opens the system location settings screen. Unlike the
 * Wi-Fi and Bluetooth toggles, it keeps no on/off flag and no icon.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

class LocationSettingsListener implements View.OnClickListener {
	final MainActivity3 activity;
	
	LocationSettingsListener(MainActivity3 activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
    	// open location settings
    	activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
