/*
 * Full-screen card for the first promoted entry. The title and description are read from shared
 * preferences under the keys OfferWall.titles[0] and OfferWall.descriptions[0], and a missing key
 * shows empty text. The image is left to FullscreenImageTask, and the action button and close icon
 * each get their own listener.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

public class Fullscreen extends Activity {

		ImageView headerImage, closeImage;
		TextView titleText, descriptionText;
		Button actionButton;
		
		SharedPreferences prefs;
		
		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// The same pair of animations is applied when entering, in onCreate, and when leaving,
			// in onPause.
			overridePendingTransition(R.anim.blink, R.anim.grow);
			setContentView(R.layout.fullscreen_tile);
			
			prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

			headerImage = (ImageView) findViewById(R.id.fullscreenImageView);
			titleText = (TextView) findViewById(R.id.fullscreenTitleText);
			descriptionText = (TextView) findViewById(R.id.fullscreenDescriptionText);
			actionButton = (Button) findViewById(R.id.button1);
			
			// The image task starts before the text views are filled, with one empty string as its
			// argument.
			new FullscreenImageTask(Fullscreen.this).execute("");
	
			String title = prefs.getString(OfferWall.titles[0], "");
			titleText.setText(title);
			
			String description = prefs.getString(OfferWall.descriptions[0], "");
			descriptionText.setText(description);
			
			actionButton.setOnClickListener(new FullscreenMarketListener(Fullscreen.this));
			
			closeImage = (ImageView) findViewById(R.id.fullscreenCloseView);
			closeImage.setOnClickListener(new FullscreenCloseListener(Fullscreen.this));
		}
		
	    @Override
	    protected void onPause() {
	        overridePendingTransition(R.anim.blink, R.anim.grow);    
	        super.onPause();
	    }
}
