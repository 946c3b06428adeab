/*
 * Lists the launchable, non-system apps with an approximate package file size, and lets the user
 * open each app's system settings page. onResume rebuilds three index-aligned lists (labels, size
 * texts and package names) and hands them to an AppListAdapter, so the list refreshes whenever the
 * screen returns. openAppSettings builds the settings intent suited to the running API level.
 * getApkSize measures the file behind an installed package.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;
import android.widget.TextView;

import com.appnext.ads.interstitial.Interstitial;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends Activity {

	Interstitial interstitialAd;
	
	ListView appListView;
	TextView countText;
	/**
	 * The three lists are raw and parallel: entry i of each describes the same app, and appCount
	 * equals their common length.
	 */
	List appLabels = new ArrayList(), appSizes =  new ArrayList(), appPackages =  new ArrayList();
	int appCount = 0;
	AppListAdapter appAdapter;

	Context menuContext = MainActivity.this;
	String adUnitId = "YOUR_APPNEXT_PLACEMENT_ID";
	
	@SuppressLint("NewApi")
	final void showInterstitial() {
		// An ad is shown only on API 14 and above, where interstitialAd exists. A ready ad is
		// shown and reloaded; otherwise a load starts.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if(interstitialAd.isAdLoaded()) {
				interstitialAd.showAd();
				interstitialAd.loadAd();
			} else {
				interstitialAd.loadAd();
			}
		}
	}
	
    @SuppressLint("NewApi")
	public static void openAppSettings(Context context, String packageName){
        Intent intent = new Intent();
        final int apiLevel = Build.VERSION.SDK_INT;

        // From API 9 the public app-details action is used, with a URI of scheme "package" whose
        // body is the package name.
        if (apiLevel >= Build.VERSION_CODES.GINGERBREAD) { // 2.3 and above
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", packageName, null);
            intent.setData(uri);

        } else { // below 2.3
            // Below API 9 the settings app's InstalledAppDetails screen is opened directly. API 8
            // expects the package name under the extra key "pkg"; older levels expect it under the
            // longer key.
            final String appPkgName = (apiLevel == Build.VERSION_CODES.FROYO ? "pkg"
                    : "com.android.settings.ApplicationPkgName");
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra(appPkgName, packageName);
        }
        // The caller may pass a context that is not an Activity, and starting an activity from
        // such a context requires a new task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
}
	
    /**
     * Returns the size in bytes of the file at publicSourceDir.
     * Throws when the package is not installed.
     */
    public long getApkSize(String packageName) throws PackageManager.NameNotFoundException {

        PackageManager packageManager = this.getPackageManager();
        ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 0);
        File file = new File(applicationInfo.publicSourceDir);

        return file.length();
    }

	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            interstitialAd = new Interstitial(this, adUnitId);
            interstitialAd.loadAd();
		}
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
		    .setPositiveButton(android.R.string.yes, new MainActivityDialogClickListener(MainActivity.this))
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
	
	    @Override
	    protected void onResume() {
	
	    	appListView = (ListView) findViewById(R.id.cleanList);
	    	countText = (TextView) findViewById(R.id.countText);
	    	
	    	// The lists and count are replaced on every resume, so entries from an earlier pass
	    	// are not repeated.
	    	appLabels = new ArrayList();
	    	appSizes = new ArrayList();
	    	appPackages = new ArrayList();
	    	appCount = 0;
	    	
	        PackageManager packageManager = getPackageManager();
	        List<ApplicationInfo> applications = packageManager.getInstalledApplications(PackageManager.GET_META_DATA);
	
	        for (ApplicationInfo applicationInfo : applications) {
	                // Only packages that have a launcher entry are considered.
	                if (packageManager.getLaunchIntentForPackage(applicationInfo.packageName) != null) {

	                    String applicationName = null;
	                    try {
	                        applicationName = (String) packageManager.getApplicationLabel(packageManager
	                                .getApplicationInfo(applicationInfo.packageName, PackageManager.GET_META_DATA));
	                        // System apps are skipped. All three lists are appended only after the
	                        // label lookup and getApkSize succeed, so a package that cannot be
	                        // found is left out of every list and the lists stay aligned.
	                        if ((applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
		                        
		                        // Bytes are converted to KB first. 5,500,000 bytes give 5371 KB,
		                        // and 5371 / 1024 = 5, so the text is "Bigger than 5 MB". 300,000
		                        // bytes give 292 KB, and 292 / 1024 = 0, so the text is "Bigger
		                        // than 292 kb".
		                        long size = getApkSize(applicationInfo.packageName) / 1024;
		                        if( (size / 1024) >= 1)
		                        	appSizes.add("Bigger than " + (size / 1024) + " MB");
		                        else
		                        	appSizes.add("Bigger than " + size + " kb");
		                        
		                        appLabels.add(applicationName);
		                        appPackages.add(applicationInfo.packageName);
		                        appCount++;
	                        }
	                    } catch (PackageManager.NameNotFoundException e) {
	                        e.printStackTrace();
	                    }
	                       
	                }
	        }
	
	        countText.setText(appCount + " Apps");
	        // A new adapter over the fresh lists is set on each resume, and the click listener is
	        // attached again.
	        appAdapter = new AppListAdapter(this, appLabels, appSizes, appPackages);
	        appListView.setAdapter(appAdapter);
	        
	        appListView.setOnItemClickListener(new ItemClickListener(MainActivity.this));
	        
	        super.onResume();
	    }
}
