package us.torteren.speed.booster.clearram.fun4everyone;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

class PackageInstallListener implements View.OnClickListener {
	final String packageName;
	final Activity activity;
	
	PackageInstallListener(Activity activity, String packageName) {
		this.activity = activity;
		this.packageName = packageName;
	}
	
	@Override
    public void onClick(View v) {
    	// open market page of the app to install
    	Intent intent = new Intent(Intent.ACTION_VIEW);
    	// The package name is concatenated without encoding, so it must already be a plain package
    	// id.
    	intent.setData(Uri.parse("market://details?id=" + packageName));
    	activity.startActivity(intent);
    }
}
