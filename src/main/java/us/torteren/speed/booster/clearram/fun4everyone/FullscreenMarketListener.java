/*
 * Opens the market details page for the first stored offer package and finishes Fullscreen. When
 * no package is stored, the click does nothing.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class FullscreenMarketListener implements View.OnClickListener {
	final Fullscreen activity;
	
	FullscreenMarketListener(Fullscreen activity) {
		this.activity = activity;
	}
	
	@Override
    public void onClick(View v) {
    	String packageName = activity.prefs.getString(OfferWall.packageNames[0], "");
    	if (!packageName.equals("")) {
    		// open market page
    		try {
    			Intent intent = new Intent(Intent.ACTION_VIEW);
    			intent.setData(Uri.parse("market://details?id=" + packageName));
    			activity.startActivity(intent);
    			// Finish runs only after startActivity returns, so any failure to start leaves
    			// Fullscreen open.
    			activity.finish();
    		} catch (Exception e) {
    			// fail if there are error
    			// do nothing
    		}
    	}
    }
}
