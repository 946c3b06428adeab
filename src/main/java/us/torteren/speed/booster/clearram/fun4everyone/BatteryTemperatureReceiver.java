/*
 * Receives battery broadcasts and forwards the battery temperature to LauncherActivity in whole
 * degrees.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

class BatteryTemperatureReceiver extends BroadcastReceiver {
	final LauncherActivity launcher;
	int temperature = 0;
	
	public BatteryTemperatureReceiver(LauncherActivity launcher) {
		this.launcher = launcher;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		temperature = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
		// The extra is given in tenths of a degree and integer division truncates, so 287 becomes
		// 28. A missing extra gives 0.
		launcher.updateBatteryTemp(temperature / 10);
	}
}
