/*
 * Click handler that starts MainActivity from LauncherActivity. The intent is built with the
 * application context and started through the activity, so no new-task flag is needed.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.Intent;
import android.view.View;

class LauncherMainListener implements View.OnClickListener {
	final LauncherActivity activity;
	
	LauncherMainListener(LauncherActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
    	// launch main activity
    	Intent intent = new Intent(activity.getApplicationContext(), MainActivity.class);
    	activity.startActivity(intent);
    }
}
