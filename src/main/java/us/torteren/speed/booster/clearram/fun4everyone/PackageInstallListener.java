package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PackageInstallListener implements View.OnClickListener {
	final String packageName;
	final OfferWall offerWall;
	
	PackageInstallListener(OfferWall offerWall, String packageName) {
		this.offerWall = offerWall;
		this.packageName = packageName;
	}
	
	@Override
    public void onClick(View v) {
    	// open market page of the app to install
    	Intent intent = new Intent(Intent.ACTION_VIEW);
    	intent.setData(Uri.parse("market://details?id=" + packageName));
    	offerWall.startActivity(intent);
    }
}
