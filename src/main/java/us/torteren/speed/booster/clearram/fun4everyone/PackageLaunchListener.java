/*
 * Click handler for an offer slot whose package is installed. It asks the PackageManager for that
 * package's launch intent and starts it from OfferWall.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.Intent;
import android.view.View;

class PackageLaunchListener implements View.OnClickListener {
	final String packageName;
	final OfferWall offerWall;
	
	PackageLaunchListener(OfferWall offerWall, String packageName) {
		this.offerWall = offerWall;
		this.packageName = packageName;
	}
	
	@Override
    public void onClick(View v) {
    	// launch installed app
    	Intent intent = offerWall.getPackageManager().getLaunchIntentForPackage(packageName);
    	offerWall.startActivity(intent);
    }
}
