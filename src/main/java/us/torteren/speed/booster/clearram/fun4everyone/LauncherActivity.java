/*
 * Dashboard that shows free RAM, internal storage use and battery temperature, and opens the other
 * screens from four image buttons. onCreate loads and tries an interstitial ad and registers a
 * BatteryTemperatureReceiver for battery-changed broadcasts. onResume rebuilds the memory text
 * each time the screen returns, and updateBatteryTemp appends the temperature line to that text.
 * The receiver registered in onCreate is unregistered in onDestroy.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;

import com.appnext.ads.interstitial.Interstitial;

public class LauncherActivity extends Activity {
	
	Context dialogContext = LauncherActivity.this;
	
	TextView infoText;
	BatteryTemperatureReceiver batteryReceiver;
	
	int batteryTemp = 0;
	String adUnitId = "YOUR_APPNEXT_PLACEMENT_ID";
	/**
	 * This holds the memory part of the info text and is rebuilt in onResume. updateBatteryTemp
	 * puts it in front of the temperature line so both show together.
	 */
	String memoryText = "";
	Context menuContext = this;
	Interstitial interstitialAd;
	
	@SuppressLint("NewApi")
	final void showInterstitial() {
		// interstitialAd exists only from API 14, so the same check guards its use. A ready ad is
		// shown and a fresh load starts for the next call; otherwise only a load starts.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if(interstitialAd.isAdLoaded()) {
				interstitialAd.showAd();
				interstitialAd.loadAd();
			} else {
				interstitialAd.loadAd();
			}
		}
	}
	
	public long getFreeStorageMb() {
        StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
        // The free-block count is held in a long before it is multiplied by the int block size, so
        // the product is computed in long and large partitions do not overflow. Example: 1,000,000
        // blocks of 4096 bytes give 4,096,000,000 bytes, and dividing by 1,048,576 gives 3906 MB
        // because integer division truncates.
        long availableBlocks = stats.getFreeBlocks();
        return (availableBlocks * stats.getBlockSize()) / (1024 * 1024);
	}
    
	public void updateBatteryTemp(int batteryTemp) {
		
		this.batteryTemp = batteryTemp;
		
	    // Converts °C to °F and truncates, so 30 gives 86 and 36 gives 96.8, which becomes 96. It
	    // writes to infoText, which is looked up in onResume.
	    int degreesF = (int) ((batteryTemp * 1.8) + 32f);
	    
	    infoText.setText(memoryText + "\nBattery temp: " + batteryTemp + "\u00b0C" +" / " 
	   		+ degreesF + "\u00b0F");
	    
	}

	public long getTotalStorageMb() {
        StatFs stats = new StatFs(Environment.getDataDirectory().getPath());
        // Uses the same long arithmetic as getFreeStorageMb, but over all blocks of the data
        // partition.
        long totalBlocks = stats.getBlockCount();
        return (totalBlocks * stats.getBlockSize() )/(1024 * 1024);
    }
	
	/** Called when the activity is first created. */
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_launcher);
		
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            interstitialAd = new Interstitial(this, adUnitId);
            interstitialAd.loadAd();
		}
		
		// This call comes right after the load starts, so it shows an ad only if one is already
		// loaded; otherwise it starts another load.
		showInterstitial();
		
		batteryReceiver = new BatteryTemperatureReceiver(LauncherActivity.this);
        // The receiver is given this activity and stays registered until onDestroy.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

		ImageView appManagerButton = (ImageView) findViewById(R.id.button1);
		ImageView cleanRamButton = (ImageView) findViewById(R.id.button2);
		ImageView batterySaverButton = (ImageView) findViewById(R.id.button3);
		ImageView aboutButton = (ImageView) findViewById(R.id.button4);

		
		appManagerButton.setOnClickListener(new LauncherMainListener(LauncherActivity.this));
		cleanRamButton.setOnClickListener(new LauncherMainActivity2Listener(LauncherActivity.this));
		batterySaverButton.setOnClickListener(new LauncherMainActivity3Listener(LauncherActivity.this));
		aboutButton.setOnClickListener(new LauncherAboutListener(LauncherActivity.this));
		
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
		    .setPositiveButton(android.R.string.yes, new LauncherDialogListener(LauncherActivity.this))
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
    	
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        
        ActivityManager.MemoryInfo memoryInfo = new ActivityManager.MemoryInfo();
        activityManager.getMemoryInfo(memoryInfo);
        // availMem is in bytes, and dividing by 1024 * 1024 gives whole MB. For example,
        // 1,610,612,736 bytes give 1536 MB.
        long lMemSize = memoryInfo.availMem /(1024 * 1024);
        
        // The view is looked up again on every resume, and updateBatteryTemp writes through this
        // same field.
        infoText = (TextView) findViewById(R.id.launcherInfoText);
        
        memoryText = "Free RAM: " + lMemSize + " MB\n" 
        		+ "Free MEMORY: " + getFreeStorageMb() + "/" + getTotalStorageMb() + " MB";
        
        infoText.setText(memoryText);
        
        super.onResume();
    }
    
    @Override
    protected void onDestroy() {
        // This pairs with the registerReceiver call in onCreate, so the receiver registration does
        // not outlive the activity.
        unregisterReceiver(batteryReceiver);
        super.onDestroy();
    }
}
