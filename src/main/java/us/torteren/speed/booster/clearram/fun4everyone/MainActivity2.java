/*
 * On creation, asks the system to kill the background processes of every installed non-system app
 * other than this one. It shows one log line per app in a list, each with its own checked state.
 * cleanLog and checkedStates are parallel lists passed to ItemListAdapter, and item clicks and the
 * clean button go to separate listeners. An interstitial ad is loaded, then tried both before and
 * after the loop.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;
import android.widget.ListView;

import com.appnext.ads.interstitial.Interstitial;

import java.util.ArrayList;
import java.util.List;

public class MainActivity2 extends Activity {

	ListView cleanListView;
	ItemListAdapter cleanAdapter;
	/**
	 * cleanLog holds one "Cleaning '<name>'" line per processed app. checkedStates gets one false
	 * per line so the two lists keep the same length.
	 */
	List cleanLog = new ArrayList(), checkedStates =  new ArrayList();
	Button cleanButton;
	Context contextRef = this;
	boolean cleaningStarted = false;
    Context menuContext = this;
	Interstitial interstitialAd;
	
	String adUnitId = "YOUR_APPNEXT_PLACEMENT_ID";
	
	@SuppressLint("NewApi")
	final void showInterstitial() {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if(interstitialAd.isAdLoaded()) {
				interstitialAd.showAd();
				interstitialAd.loadAd();
			} else {
				interstitialAd.loadAd();
			}
		}
	}
	
	int  processCount = 0;
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main2);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            interstitialAd = new Interstitial(this, adUnitId);
            interstitialAd.loadAd();
		}
		
		// Each showInterstitial call either shows a ready ad and reloads, or starts a load. This
		// call and the one at the end bracket the cleanup loop.
		showInterstitial();
		cleanListView = (ListView) findViewById(R.id.cleanList);
		cleanButton = (Button) findViewById(R.id.button1);
		
	    PackageManager packageManager = getPackageManager();
	    List<ApplicationInfo> applications = packageManager.getInstalledApplications(0);

	    ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
	    for (ApplicationInfo applicationInfo : applications) {
	    		
	    	// Skips apps flagged as system and this app's own package.
	    	if((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != ApplicationInfo.FLAG_SYSTEM && !(applicationInfo.packageName.equals(getPackageName()))) {
	    		
		    	try {

		            // The app's label is preferred. If the package cannot be found, the catch logs
		            // the package name instead, so each processed app still adds exactly one line.
		            String applicationName = (String) packageManager.getApplicationLabel(packageManager
		                    .getApplicationInfo(applicationInfo.packageName, PackageManager.GET_META_DATA));
		            
		            cleanLog.add("Cleaning '" + applicationName + "'" + "\n");
		            
		        } catch (PackageManager.NameNotFoundException e) {
		        	
		        	cleanLog.add("Cleaning '" + applicationInfo.packageName + "'" + "\n");
	
		        }
		    	
		    	// This runs for every matching app, whether or not its label lookup succeeded.
		    	// killBackgroundProcesses requires the KILL_BACKGROUND_PROCESSES permission.
		    	activityManager.killBackgroundProcesses(applicationInfo.packageName);
	    	}
	    }

	    // The states are filled after the loop, so their count equals the number of log lines.
	    for(int i=0;i<cleanLog.size();i++) {
	    	checkedStates.add(false);
	    }
	    
	    cleanAdapter = new ItemListAdapter(this, cleanLog, checkedStates);
	    cleanListView.setAdapter(cleanAdapter);
	    cleanListView.setOnItemClickListener(new MainActivity2ItemClickListener(MainActivity2.this));
	    
	    cleanButton.setOnClickListener(new MainActivity2CleanListener(MainActivity2.this));
	    
	    showInterstitial();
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
        
        switch (item.getItemId()) {
        
		case R.id.action_about:
			
			new AlertDialog.Builder(menuContext)
		    .setTitle("About")
		    .setMessage("This is phone booster. It can hlep you with speeding up your phone!")
		    .setPositiveButton(android.R.string.yes, new MainActivity2DialogClickListener(MainActivity2.this))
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
