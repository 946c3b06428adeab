/*
 * Installs test-only packages through ShadowPackageManager, each with a real file of a chosen
 * length as its apk, then opens each dashboard tool through DashboardTest.openDashboard and the
 * intent the button queued. Covers the app manager's list, the clean RAM log and its progress, and
 * the battery saver's Bluetooth, Wi-Fi and location controls, including a device without
 * Bluetooth.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowPackageManager;

import java.io.File;
import java.io.RandomAccessFile;

/** The app manager, clean RAM and the battery saver, opened from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class ToolsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** Installs a launchable app whose apk has the given size. */
    private void install(String packageName, String label, int flags, long apkSize) throws Exception {
        // The apk lives in the rule's temporary folder, which JUnit deletes after each test.
        File apk = folder.newFile(packageName + ".apk");
        try (RandomAccessFile file = new RandomAccessFile(apk, "rw")) {
            // setLength gives the file exactly apkSize bytes without writing any content, so its
            // length is the size the app sees.
            file.setLength(apkSize);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        // publicSourceDir points at that file, so the app's size check reads this length.
        info.applicationInfo.publicSourceDir = apk.getPath();
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        // A MAIN/LAUNCHER activity makes the package answer a launcher query, as a user-visible
        // app does.
        packages.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packages.addIntentFilterForActivity(main, launcher);
    }

    /**
     * Each call builds a fresh home screen and dashboard, clicks the given button and returns the
     * intent it queued; the caller starts it.
     */
    private static Intent openTool(int button) throws Exception {
        DashboardTest.openDashboard().findViewById(button).performClick();
        return Host.nextStarted();
    }

    @Test
    public void appManagerListsUserAppsAndOpensTheirSettings() throws Exception {
        // 5,500,000 bytes with no flags is a user app, expected in the list with the text "Bigger
        // than 5 MB". The 1-byte app with FLAG_SYSTEM is expected to be left out.
        install("com.example.notes", "Notes", 0, 5_500_000);
        install("com.example.system", "System", ApplicationInfo.FLAG_SYSTEM, 1);
        MainActivity manager = (MainActivity) Host.start(openTool(R.id.button1));

        // The count text is the list size followed by " Apps", and the list includes this app
        // itself as "Phone Booster".
        assertEquals(manager.appLabels.size() + " Apps", manager.countText.getText().toString());
        assertTrue(manager.appLabels.contains("Notes"));
        assertTrue(manager.appLabels.contains("Phone Booster"));
        assertFalse(manager.appLabels.contains("System"));
        int notes = manager.appLabels.indexOf("Notes");
        assertEquals("Bigger than 5 MB", manager.appSizes.get(notes));
        // Every adapter row must show the matching label and a non-null icon.
        for (int i = 0; i < manager.appAdapter.getCount(); i++) {
            View row = manager.appAdapter.getView(i, null, manager.appListView);
            assertEquals(manager.appLabels.get(i), ((TextView) row.findViewById(R.id.text)).getText().toString());
            assertTrue(((ImageView) row.findViewById(R.id.appicon)).getDrawable() != null);
        }

        // Position and id are both the Notes index. The click opens the app details settings, with
        // the package as a package: URI.
        manager.appListView.performItemClick(null, notes, notes);
        Intent settings = Host.nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:com.example.notes", settings.getDataString());
    }

    @Test
    public void cleanRamKillsOthersAndTicksEveryRowOnceEvenWhenPressedTwice() throws Exception {
        install("com.example.maps", "Maps", 0, 1);
        install("com.example.notes", "Notes", 0, 1);
        MainActivity2 clean = (MainActivity2) Host.start(openTool(R.id.button2));
        // The log is filled when the activity is created, one line "Cleaning '<label>'\n" per
        // other app; this app's own label never appears.
        assertTrue(clean.cleanLog.contains("Cleaning 'Maps'\n"));
        assertTrue(clean.cleanLog.contains("Cleaning 'Notes'\n"));
        for (Object line : clean.cleanLog) {
            assertFalse(line.toString().contains("Phone Booster"));
        }
        ActivityManager activities = (ActivityManager) clean.getSystemService(Context.ACTIVITY_SERVICE);
        // getBackgroundPackage returns the last package passed to killBackgroundProcesses, so
        // Notes must be the last app killed.
        assertEquals("com.example.notes", shadowOf(activities).getBackgroundPackage());

        // Two clicks, but the cleaningStarted flag lets only the first start a ProgressThread.
        clean.cleanButton.performClick();
        clean.cleanButton.performClick();
        int rows = clean.cleanLog.size();
        // processCount must reach rows and still equal rows after another 700 ms and idle, so no
        // second pass has raised it.
        assertTrue(Host.waitFor(() -> clean.processCount == rows));
        Thread.sleep(700);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(rows, clean.processCount);
        // Every row's checkbox must be checked once the progress has finished.
        for (int i = 0; i < rows; i++) {
            View row = clean.cleanAdapter.getView(i, null, clean.cleanListView);
            assertTrue(((CheckBox) row.findViewById(R.id.chk_box)).isChecked());
        }

        int ads = Host.adsShown();
        // A click on a log row shows one ad.
        clean.cleanListView.performItemClick(null, 0, 0);
        assertEquals(ads + 1, Host.adsShown());
    }

    /**
     * The drawable resource an icon was created from, so icons are compared by resource id.
     */
    private static int shown(ImageView icon) {
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void batterySaverShowsAndSwitchesBluetoothWifiAndGps() throws Exception {
        // The controller is kept, so the test can pause and resume the activity later.
        ActivityController<MainActivity3> controller =
                Robolectric.buildActivity(MainActivity3.class, openTool(R.id.button3)).setup();
        MainActivity3 saver = controller.get();
        WifiManager wifi = (WifiManager) saver.getSystemService(Context.WIFI_SERVICE);
        // At start the icons show Bluetooth off and Wi-Fi on, matching the emulated device.
        assertEquals(R.drawable.switch_off, shown(saver.bluetoothIcon));
        assertEquals(R.drawable.wifi_on, shown(saver.wifiIcon));

        // Each Bluetooth click toggles the adapter and swaps the icon between switch_on and
        // switch_off.
        saver.bluetoothIcon.performClick();
        assertTrue(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(R.drawable.switch_on, shown(saver.bluetoothIcon));
        saver.bluetoothIcon.performClick();
        assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
        assertEquals(R.drawable.switch_off, shown(saver.bluetoothIcon));

        saver.wifiIcon.performClick();
        assertFalse(wifi.isWifiEnabled());
        assertEquals(R.drawable.wifi_off, shown(saver.wifiIcon));

        // imageView3 opens the location settings instead of switching GPS itself.
        saver.findViewById(R.id.imageView3).performClick();
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, Host.nextStarted().getAction());

        // The radios are changed outside the activity, then pause and resume must refresh the
        // icons. Bluetooth now shows bt_on, a different drawable from the switch_on used after a
        // click.
        wifi.setWifiEnabled(true);
        BluetoothAdapter.getDefaultAdapter().enable();
        controller.pause().resume();
        assertEquals(R.drawable.wifi_on, shown(saver.wifiIcon));
        assertEquals(R.drawable.bt_on, shown(saver.bluetoothIcon));
    }

    @Test
    public void batterySaverWithoutBluetoothShowsAnAd() throws Exception {
        // Makes the device report no Bluetooth, so the icon shows bt_nosupport and a click on it
        // shows an ad instead.
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        MainActivity3 saver = (MainActivity3) Host.start(openTool(R.id.button3));
        assertEquals(R.drawable.bt_nosupport, shown(saver.bluetoothIcon));
        int ads = Host.adsShown();
        saver.bluetoothIcon.performClick();
        assertEquals(ads + 1, Host.adsShown());
    }
}
