/*
 * Click handler for the Fullscreen close control that only finishes the activity.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.view.View;

class FullscreenCloseListener implements View.OnClickListener {
	final Fullscreen activity;
	
	FullscreenCloseListener(Fullscreen activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
    	// just finish the activity
    	activity.finish();
    }
}
