/*
 * Shows a screen of four offer slots. Each slot's title, description, package name and image URL
 * come from shared preferences, stored under the keys in the static arrays. onCreate binds the
 * views and fills the text for each slot that has a package. It picks a launch handler or an
 * install handler depending on whether that package is installed. Finally it starts
 * OfferWallImageTask to fetch the images. Other classes also use the static key arrays and
 * downloadBitmap, so the four arrays must stay index-aligned with one another and with the
 * four-element view arrays.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class OfferWall extends Activity {
	/**
	 * The slot arrays are indexed 0 to 3 in step with the key arrays; OfferWallImageTask writes
	 * bitmaps into images by that same index.
	 */
	ImageView[] images = new ImageView[4];
	ImageView closeButton;
	TextView[] titleViews = new TextView[4], descriptionViews = new TextView[4];
	LinearLayout[] itemLayouts = new LinearLayout[4];
	boolean[] loaded = {false, false, false, false};
	SharedPreferences prefs;
	/**
	 * Not final, so it can be reassigned; JsonDownloadTask reads it when its download runs.
	 */
	public static String configUrl = "http://offers.example/data/offers.txt";
	public static final String[] packageNames = {"pack1", "pack2", "pack3", "pack4"};
	public static final String[] titles = {"title1", "title2", "title3", "title4"};
	public static final String[] descriptions = {"description1", "description2", "description3", "description4"};
	public static final String[] imageNames = {"image1", "image2", "image3", "image4"};
	String[] pendingPackages = new String[4];
	String[] pendingTitles = new String[4];
	String[] pendingDescriptions = new String[4];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // fade in animation
        overridePendingTransition(R.anim.fadein_transition, R.anim.fadeout_transition);
        setContentView(R.layout.offerwall_layout);
        // A private preferences file named after the app's own package. The offer keys are read
        // from it below, and again by OfferWallImageTask.
        prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        closeButton = (ImageView)findViewById(R.id.offerwall_close);
        closeButton.setOnClickListener(new OfferWallCloseListener(this));
        images[0] = (ImageView)findViewById(R.id.offerwall_image1);
        images[1] = (ImageView)findViewById(R.id.offerwall_image2);
        images[2] = (ImageView)findViewById(R.id.offerwall_image3);
        images[3] = (ImageView)findViewById(R.id.offerwall_image4);
        titleViews[0] = (TextView)findViewById(R.id.offerwall_title1);
        titleViews[1] = (TextView)findViewById(R.id.offerwall_title2);
        titleViews[2] = (TextView)findViewById(R.id.offerwall_title3);
        titleViews[3] = (TextView)findViewById(R.id.offerwall_title4);
        descriptionViews[0] = (TextView)findViewById(R.id.offerwall_description1);
        descriptionViews[1] = (TextView)findViewById(R.id.offerwall_description2);
        descriptionViews[2] = (TextView)findViewById(R.id.offerwall_description3);
        descriptionViews[3] = (TextView)findViewById(R.id.offerwall_description4);
        itemLayouts[0] = (LinearLayout)findViewById(R.id.offerwall_item1);
        itemLayouts[1] = (LinearLayout)findViewById(R.id.offerwall_item2);
        itemLayouts[2] = (LinearLayout)findViewById(R.id.offerwall_item3);
        itemLayouts[3] = (LinearLayout)findViewById(R.id.offerwall_item4);
        
        String currentPackage;
        for (int i = 0; i < packageNames.length; i++) {
        	currentPackage = prefs.getString(packageNames[i], "");
        	// A slot with no stored package gets no click handler and keeps the text set in the
        	// layout.
        	if (!currentPackage.equals("")) {
        		// check if package is installed and set appropriate on click listener
        		if (isPackageInstalled(currentPackage, this)) {
	        		itemLayouts[i].setOnClickListener(new PackageLaunchListener(this, currentPackage));
        		} else {
	        		itemLayouts[i].setOnClickListener(new PackageInstallListener(this, currentPackage));
        		}
	        	String titleToSet = prefs.getString(titles[i], "");
	        	titleViews[i].setText(titleToSet);
	        	String descriptionToSet = prefs.getString(descriptions[i], "");
	        	descriptionViews[i].setText(descriptionToSet);
        	}
        }

        OfferWallImageTask task = new OfferWallImageTask(this);
        // The task ignores this argument and reads image URLs from prefs itself.
        task.execute("");
    }
    
    /**
     * Uses getPackageInfo as a presence test. A NameNotFoundException means the package is not
     * installed; any returned info means it is installed.
     */
    public static boolean isPackageInstalled(String packagename, Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            pm.getPackageInfo(packagename, PackageManager.GET_ACTIVITIES);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
    
    /**
     * Blocking network fetch, so it must run off the UI thread. Returns null on IOException or
     * when the stream cannot be decoded, so callers must handle null.
     */
    public static Bitmap downloadBitmap(String url) {
    	HttpURLConnection connection = null;
    	try {
    	    connection = (HttpURLConnection)(new URL(url).openConnection());           
    	    connection.setDoInput(true);
    	    connection.connect();
    	    InputStream input = connection.getInputStream();
    	    Bitmap myBitmap = BitmapFactory.decodeStream(input);
    	    input.close();
    	    return myBitmap;
    	} catch (IOException e) {
    	    return null;  
    	} finally {
    	    // Null when the URL constructor or openConnection threw before the assignment, so
    	    // there is nothing to disconnect.
    	    if (connection != null)
    	        connection.disconnect();
    	}
    }
    
    @Override
    protected void onPause() {
        // fade out animation
        overridePendingTransition(R.anim.fadein_transition, R.anim.fadeout_transition);
    	super.onPause();
    }
    

}
