/*
 * Item click handler for a MainActivity2 list. The position, id and view are ignored, so every row
 * responds the same way by calling showInterstitial.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.view.View;
import android.widget.AdapterView;

class MainActivity2ItemClickListener implements AdapterView.OnItemClickListener {
	final MainActivity2 activity;
	
	MainActivity2ItemClickListener(MainActivity2 activity) {
		this.activity = activity;
	}
	
	@Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
    		long id) {
    	// show fullscreen add
    	activity.showInterstitial();
    }
}
