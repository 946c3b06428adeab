/*
 * Click handler that starts MainActivity3 from LauncherActivity. The intent is built with the
 * application context and started through the activity, so it needs no new-task flag.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.Intent;
import android.view.View;

class LauncherMainActivity3Listener implements View.OnClickListener {
	final LauncherActivity activity;
	
	LauncherMainActivity3Listener(LauncherActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
    	// launch third activity
    	Intent intent3 = new Intent(activity.getApplicationContext(), MainActivity3.class);
    	activity.startActivity(intent3);
    }
}
