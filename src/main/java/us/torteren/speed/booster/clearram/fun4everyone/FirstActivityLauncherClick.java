/*
 * Click handler that starts LauncherActivity. The intent is built with the application context but
 * started through the activity, so no new-task flag is needed.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.Intent;
import android.view.View;

class FirstActivityLauncherClick implements View.OnClickListener {
	final FirstActivity activity;
	
	FirstActivityLauncherClick(FirstActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
    	// launch launcher activity
    	Intent intent = new Intent(activity.getApplicationContext(), LauncherActivity.class);
    	activity.startActivity(intent);
    }
}
