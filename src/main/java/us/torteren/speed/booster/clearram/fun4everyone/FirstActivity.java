/*
 * Home screen that, on each start, chooses between an interstitial ad, a rating prompt, a
 * promoted-app list and a full-screen promotion, and shows a grid of clickable app tiles. onCreate
 * creates and loads the ad, opens the shared preferences file that launchFlow, openOfferWall and
 * openFullscreen read, starts a background JSON download, binds the three cards and builds the
 * tile grid. The very first start shows only the ad. Later starts go through launchFlow, whose
 * static counter rotates through the three branches.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.appnext.ads.interstitial.Interstitial;

import java.util.Random;

public class FirstActivity extends Activity {
	
	ImageView firstCard, secondCard, thirdCard;
	Interstitial interstitialAd;
	
	LinearLayout leftColumn, middleColumn, rightColumn;
	int [] tileIcons = {
			R.drawable.tattoo,
			R.drawable.thermometer,
			R.drawable.neon_light,
			R.drawable.time_machine,
			R.drawable.bug,
			R.drawable.caller_id,
			R.drawable.led,
			R.drawable.torch,
			R.drawable.ghost,
			R.drawable.ufo,
			R.drawable.alcohol_meter,
			R.drawable.decoy_call
			};
	
	/**
	 * Preference keys are used as they stand. rateKey is read as a boolean in launchFlow, and
	 * while it is false or missing the rating prompt stays in the rotation.
	 */
	String rateKey = "Ahvd", offerKey = "Bsedf";
	Context dialogContext = this;
	String adUnitId = "YOUR_APPNEXT_PLACEMENT_ID";
	Context menuContext = this;
	
	/**
	 * The column split in onCreate uses this array's length while the loop walks tileIcons, so
	 * both arrays must keep the same length.
	 */
	String [] tilePackages = {
			 "us.fun4everyone.tattoo.simulator.free.tattoos",
			 "us.free.digital.thermometer.measure.temperature.electronic",
			 "us.nightvision.free.night.fun4everyone",
			 "us.bigzoom.camera.megazoom.fun4everyone.free",
			 "us.fun4everyone.addbugs.photo.editor.free",
			 "us.free.caller.name.announcer.announce.sms",
			 "us.flash.alert.flashalerts.calls.sms",
			 "us.handy.flashlight.free.led.flash",
			 "us.fun4everyone.ghost.photo.editor.free",
			 "us.fun4everyone.ufo.photo.editor.free",
			 "us.breathalyzer.alcohol.tester.joke.breathalyser",
			 "us.fun4everyone.fake.phone.call.incoming.caller"
			 };
	
	SharedPreferences prefs;
	
	// Picks which promotion runs at start-up; advanced on every run.
	static int choice = new Random().nextInt(3);
	
	@SuppressLint("NewApi")
	private void launchFlow(Bundle savedInstanceState) {

		// Ask for a rating until it was given, then show an ad.
		if(choice % 3 == 0) {
			
			if(prefs.getBoolean(rateKey, false) == false)
				showRateDialog();
			else
				showInterstitial();
		}
		
		// Offer wall.
		else if(choice % 3 == 1){
			openOfferWall();
		} 
		
		//fullscreen card.
		else { 
			openFullscreen();
		}
		
		// The counter advances after the branch has run, so the next call takes the next branch. A
		// start value of 2 gives full-screen, then rating or ad, then offer wall.
		choice++;
	}
	
	@SuppressLint("NewApi")
	final void showInterstitial() {
		// interstitialAd is created only on API 14 and above, so this check also keeps the null
		// field from being touched. A ready ad is shown and a new load starts at once so the next
		// call has one. Otherwise only a load starts and this call shows nothing.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if(interstitialAd.isAdLoaded()) {
				interstitialAd.showAd();
				interstitialAd.loadAd();
			} else {
				interstitialAd.loadAd();
			}
		}
	}
	
	public void showRateDialog() {

		// The dialog is not cancelable, so it closes only through one of its two buttons.
		new AlertDialog.Builder(dialogContext)
        	    .setTitle("Question")
        	    .setCancelable(false)
        	    .setMessage("Can you help us and rate this app?" )
        	    .setNegativeButton("no", new FirstActivityCancelListener(FirstActivity.this))
        	    .setPositiveButton("RATE!", new RateDialogListener(FirstActivity.this))
        	    .show();
	}
	
	public void openOfferWall() {
		
		// The "download" flag comes from the same preferences file. While it is false or missing,
		// the offer wall is skipped and an ad is tried instead.
		if(prefs.getBoolean("download", false)) {
			startActivity(new Intent(getApplicationContext(), OfferWall.class));
		} else {
			showInterstitial();
		}
	}
	
	public void openFullscreen() {

		if(prefs.getBoolean("download", false)) {
			
			// The full-screen card needs three things: the download flag, a non-empty stored
			// package name for the first promoted entry, and OfferWall.isPackageInstalled
			// reporting that package as not installed. Every other case falls back to the ad.
			String firstPackage = prefs.getString(OfferWall.packageNames[0], "");
			
			if(!OfferWall.isPackageInstalled(firstPackage, getApplicationContext()) && !firstPackage.equals("")) {
				Log.v(getPackageName(), "FullScreen start");
				startActivity(new Intent(getApplicationContext(), Fullscreen.class));
			} else {
				showInterstitial();
			}
		} else {
			showInterstitial();
		}
	}
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_first);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            interstitialAd = new Interstitial(this, adUnitId);
            interstitialAd.loadAd();
		}
		
		prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
		
		// The download task starts on every create, and execute passes it a single empty string.
		new JsonDownloadTask(FirstActivity.this).execute("");
		
		firstCard = (ImageView) findViewById(R.id.firstCard);
		secondCard = (ImageView) findViewById(R.id.secondCard);
		thirdCard = (ImageView) findViewById(R.id.thirdCard);

		// Listeners for cards.
		firstCard.setOnClickListener(new FirstActivityLauncherClick(FirstActivity.this));
		secondCard.setOnClickListener(new SecondCardClickListener(FirstActivity.this));
		thirdCard.setOnClickListener(new FirstActivityAboutListener(FirstActivity.this));
		
		leftColumn = (LinearLayout) findViewById(R.id.leftColumn);
		middleColumn = (LinearLayout) findViewById(R.id.middleColumn);
		rightColumn = (LinearLayout) findViewById(R.id.rightColumn);
		
		ImageView imageView;
		
		// Dynamically adding icons,
		// split into 3 columns.
		for(int i =0; i<tileIcons.length; i++) {
			imageView = new ImageView(FirstActivity.this);
			imageView.setImageResource(tileIcons[i]);
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, 170, 1.0f);
			imageView.setLayoutParams(params);
			imageView.setOnClickListener(new TileClickListener(FirstActivity.this, i));
			
			if (i < (tilePackages.length / 3)) {
				leftColumn.addView(imageView); 
			} else if (i >= (tilePackages.length / 3) && i < (2 * tilePackages.length / 3)) { 
				middleColumn.addView(imageView);
			} else {
				rightColumn.addView(imageView);
			
			}
				
		}
		
		// A missing "smoked" value counts as true, so only the first start ever shows just the ad.
		// The flag is written false right after, so every later start runs launchFlow.
		if(prefs.getBoolean("smoked", true)) {
			showInterstitial();
		} else {
			launchFlow(savedInstanceState);
		}
		
		// commit writes synchronously, so the flag is stored before onCreate returns.
		prefs.edit().putBoolean("smoked", false).commit();
		
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}
	
	@Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean b = true;
        
        // Only the about item is handled here, and it yields true. Any other item goes to the
        // superclass and its result is returned.
        switch (item.getItemId()) {
        
		case R.id.action_about:
			
			new AlertDialog.Builder(menuContext)
		    .setTitle("About")
		    .setMessage("This is phone booster. It can hlep you with speeding up your phone!")
		    .setPositiveButton(android.R.string.yes, new FirstActivityDialogListener(FirstActivity.this))
		    .setCancelable(false)
		    .setIcon(android.R.drawable.ic_dialog_alert)
		    .show();
			
            break;
        default:
            b = super.onOptionsItemSelected(item);
            break;
        }

        return b;
    }
}
