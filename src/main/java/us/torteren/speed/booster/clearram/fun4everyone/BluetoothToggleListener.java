/*
 * Toggles Bluetooth from a MainActivity3 button and keeps the activity's bluetoothOn flag and icon
 * in step. When the activity has bluetoothAvailable set to false, the click calls showInterstitial
 * instead.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.bluetooth.BluetoothAdapter;
import android.view.View;

class BluetoothToggleListener implements View.OnClickListener {
	final MainActivity3 activity;
	
	BluetoothToggleListener(MainActivity3 activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
    	if (activity.bluetoothAvailable) {
        	// turn on/off bluetooth
        	if (activity.bluetoothOn) {
        		// turn off bluetooth
                BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        		if (bluetoothAdapter.isEnabled()) {
        			// turn off bluetooth if needed
        			bluetoothAdapter.disable();
        		}
        	} else {
        		// turn on bluetooth
        		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        		bluetoothAdapter.enable();
        	}
        	// The flag flips from its own previous value, not from a fresh read of the adapter, so
        	// it follows the request even while enable or disable is still in progress.
        	activity.bluetoothOn = !activity.bluetoothOn;
        	if (activity.bluetoothOn) {
        		activity.bluetoothIcon.setImageResource(R.drawable.switch_on);
        	} else {
        		activity.bluetoothIcon.setImageResource(R.drawable.switch_off);
        	}
    	} else {
    		// show interstitial add
    		activity.showInterstitial();
    	}
    }
}
