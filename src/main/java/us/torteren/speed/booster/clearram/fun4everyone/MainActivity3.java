/*
 * Shows as three icons whether Bluetooth, Wi-Fi and GPS are on, and attaches a click listener to
 * each icon. onCreate loads and tries an interstitial ad and binds the listeners.
 * refreshStatusIcons re-reads each state into the fields and redraws the icons. It is called from
 * onResume, so changes made while the screen was away, such as in system settings, appear when it
 * returns.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import com.appnext.ads.interstitial.Interstitial;

public class MainActivity3 extends Activity {

	Interstitial interstitialAd;
	
	/**
	 * Starts true and is set false only when the device reports no Bluetooth adapter; nothing sets
	 * it back.
	 */
	boolean bluetoothAvailable = true;
	boolean bluetoothOn, wifiOn;
	private boolean gpsOn;

	String adUnitId = "YOUR_APPNEXT_PLACEMENT_ID";
	ImageView bluetoothIcon, wifiIcon;
	private ImageView gpsIcon;
	
	Context menuContext = MainActivity3.this;
	
	@SuppressLint("NewApi")
	final void showInterstitial() {
		// interstitialAd is created only on API 14 and above, so the same check guards its use. A
		// ready ad is shown and reloaded; otherwise a load starts.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if(interstitialAd.isAdLoaded()) {
				interstitialAd.showAd();
				interstitialAd.loadAd();
			} else {
				interstitialAd.loadAd();
			}
		}
	}
	
	/**
	 * Looks up the three icon views again, then reads each state into its field, and only
	 * afterwards picks the drawables. The view lookups keep the fields valid even if this runs
	 * before onCreate has set them.
	 */
	private void refreshStatusIcons() {
		
		bluetoothIcon = (ImageView) findViewById(R.id.imageView1);
		wifiIcon = (ImageView) findViewById(R.id.imageView2);
		gpsIcon = (ImageView) findViewById(R.id.imageView3);
		
		// getDefaultAdapter returns null when the device has no Bluetooth, which leads to the
		// not-supported icon below.
		BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
		
		if (bluetoothAdapter == null) {
			// Device does not support Bluetooth	
			bluetoothAvailable = false;
		} else {
			
			// Device supports BT.

			if (!bluetoothAdapter.isEnabled()) {
			
			// BT is not enabled.
				bluetoothOn = false;
			
			} else { 
				
				// BT already turned on.
				bluetoothOn = true;
			}
		}

		WifiManager wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		if(wifiManager.isWifiEnabled())
			wifiOn = true;
		else
			wifiOn = false;
		
		LocationManager manager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
		
		// GPS counts as on only when the GPS location provider itself is enabled; other providers
		// do not affect it.
		if(!manager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			gpsOn = false;
		} else {
			gpsOn = true;
		}
	
		// Bluetooth has three outcomes: unsupported, on or off. The off case uses the switch_off
		// drawable.
		if(!bluetoothAvailable) {
			bluetoothIcon.setImageResource(R.drawable.bt_nosupport);
		} else {
			if(bluetoothOn)
				bluetoothIcon.setImageResource(R.drawable.bt_on);
			else
				bluetoothIcon.setImageResource(R.drawable.switch_off);
		}
		
		if(wifiOn)
			wifiIcon.setImageResource(R.drawable.wifi_on);
		else
			wifiIcon.setImageResource(R.drawable.wifi_off);
		
		if(gpsOn)
			gpsIcon.setImageResource(R.drawable.gps_on);
		else
			gpsIcon.setImageResource(R.drawable.gps_off);

	}
	
	@SuppressLint("NewApi")
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main3);
	
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            interstitialAd = new Interstitial(this, adUnitId);
            interstitialAd.loadAd();
		}

		// This call comes right after the load starts, so an ad shows only if one is already
		// loaded; otherwise another load starts.
		showInterstitial();
		bluetoothIcon = (ImageView) findViewById(R.id.imageView1);
		wifiIcon = (ImageView) findViewById(R.id.imageView2);
		gpsIcon = (ImageView) findViewById(R.id.imageView3);
		
		// The icons get their images in onResume, which runs after onCreate; here only the
		// listeners are attached.
		bluetoothIcon.setOnClickListener(new BluetoothToggleListener(MainActivity3.this));
		gpsIcon.setOnClickListener(new LocationSettingsListener(MainActivity3.this));
		wifiIcon.setOnClickListener(new WifiToggleListener(MainActivity3.this));
		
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
		    .setPositiveButton(android.R.string.yes, new MainActivity3DialogClickListener(MainActivity3.this))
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
        
        // Runs on every resume so the icons follow changes made while the screen was away.
        refreshStatusIcons();
        
        super.onResume();
    }
}
