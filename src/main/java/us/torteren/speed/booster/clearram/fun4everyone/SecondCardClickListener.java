/*
 * Click handler for FirstActivity's second card that adds no logic of its own and hands every
 * click to openOfferWall.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.view.View;

class SecondCardClickListener implements View.OnClickListener {
	final FirstActivity activity;
	
	SecondCardClickListener(FirstActivity activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
    	// offer wall, or an ad when no offers were downloaded
    	activity.openOfferWall();
    }
}
