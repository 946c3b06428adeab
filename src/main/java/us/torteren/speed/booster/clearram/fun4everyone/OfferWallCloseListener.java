/*
 * Click handler for the offer wall's close button that only finishes OfferWall.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.view.View;

class OfferWallCloseListener implements View.OnClickListener {
	final OfferWall offerWall;
	
	OfferWallCloseListener(OfferWall offerWall) {
		this.offerWall = offerWall;
	}
	
	@Override
    public void onClick(View v) {
    	// close
    	offerWall.finish();
    }
}
