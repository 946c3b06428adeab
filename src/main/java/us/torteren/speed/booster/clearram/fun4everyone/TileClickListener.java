package us.torteren.speed.booster.clearram.fun4everyone;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class TileClickListener implements View.OnClickListener {
	final FirstActivity activity;
	final int index;
	
	TileClickListener(FirstActivity activity, int index) {
		this.activity = activity;
		this.index = index;
	}
	
	@Override
    public void onClick(View v) {
    	// open market page of the promoted app
    	Intent intent = new Intent(Intent.ACTION_VIEW);
    	intent.setData(Uri.parse("market://details?id=" + activity.tilePackages[index]));
    	activity.startActivity(intent);
    }
}
