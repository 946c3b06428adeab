/*
 * Click handler for MainActivity2's clean button that starts at most one ProgressThread, using the
 * activity's shared cleaningStarted flag as the guard.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.view.View;

class MainActivity2CleanListener implements View.OnClickListener {
	final MainActivity2 activity;
	
	MainActivity2CleanListener(MainActivity2 activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
    	// start progress bar
    	if (!activity.cleaningStarted) {
    		// prevent running more than one thread
    		(new ProgressThread(this)).start();
    	}
    	// Set after the check, so every later click sees true and starts nothing; this listener
    	// never resets the flag.
    	activity.cleaningStarted = true;
    }
}
