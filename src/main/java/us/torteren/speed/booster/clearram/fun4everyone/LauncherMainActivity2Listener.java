/*
 * Click handler that starts MainActivity2 from LauncherActivity. The intent is built with the
 * application context and started through the activity, so it needs no new-task flag.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.Intent;
import android.view.View;

class LauncherMainActivity2Listener implements View.OnClickListener {
	final LauncherActivity activity;
	
	LauncherMainActivity2Listener(LauncherActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
    	// launch second activity
    	Intent intent2 = new Intent(activity.getApplicationContext(), MainActivity2.class);
    	activity.startActivity(intent2);
    }
}
