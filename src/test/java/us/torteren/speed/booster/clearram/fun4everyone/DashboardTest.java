/*
 * The tests reach the dashboard by launching the home screen, clicking its first card and starting
 * the intent that click queued, because Robolectric records started intents instead of running
 * them. One test checks the info text, the three tool buttons and the About button's ad. The other
 * builds each screen's options menu by hand and checks that confirming About shows exactly one ad
 * on every screen.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.MenuItem;
import android.widget.PopupMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The dashboard, and the About menu on every screen that has it. */
@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    /**
     * Shared with ToolsTest. It assumes the launched activity is FirstActivity and that the intent
     * the first card queued is the next one in the queue.
     */
    static LauncherActivity openDashboard() throws Exception {
        ((FirstActivity) Host.launch()).firstCard.performClick();
        return (LauncherActivity) Host.start(Host.nextStarted());
    }

    @Test
    public void showsMemoryStorageAndBatteryAndOpensTheTools() throws Exception {
        LauncherActivity dashboard = openDashboard();
        // matches needs the whole string, so at this point there are exactly two lines with
        // integer megabyte counts and no battery line yet.
        assertTrue(dashboard.infoText.getText().toString().matches(
                "Free RAM: \\d+ MB\nFree MEMORY: \\d+/\\d+ MB"));

        // EXTRA_TEMPERATURE is in tenths of a degree Celsius: 300 gives 30°C, and 30 × 9/5 + 32 =
        // 86°F, the values expected below. Idling the main looper delivers the sticky broadcast to
        // the dashboard's receiver.
        dashboard.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 300));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(dashboard.infoText.getText().toString().endsWith("\nBattery temp: 30\u00b0C / 86\u00b0F"));

        Class<?>[] tools = {MainActivity.class, MainActivity2.class, MainActivity3.class};
        int[] buttons = {R.id.button1, R.id.button2, R.id.button3};
        // buttons[i] must start tools[i]. Each nextStarted call takes one intent off the queue, so
        // the clicks are checked one by one, in order.
        for (int i = 0; i < buttons.length; i++) {
            dashboard.findViewById(buttons[i]).performClick();
            assertEquals(tools[i].getName(), Host.nextStarted().getComponent().getClassName());
        }
        // Ads are measured as a difference, because the launch may already have shown some.
        int ads = Host.adsShown();
        dashboard.findViewById(R.id.button4).performClick();
        assertEquals("ABOUT", shadowOf(Host.dialog()).getTitle());
        Host.tap(DialogInterface.BUTTON_POSITIVE);
        assertEquals(ads + 1, Host.adsShown());
    }

    @Test
    public void menuAboutOnEachScreenShowsAnAdOnOk() throws Exception {
        FirstActivity home = (FirstActivity) Host.launch();
        home.firstCard.performClick();
        LauncherActivity dashboard = (LauncherActivity) Host.start(Host.nextStarted());
        List<Activity> screens = new ArrayList<>(Arrays.asList(home, dashboard));
        // Collects five screens in all: home, dashboard and the three tools, each started from the
        // intent its button queued.
        for (int button : new int[] {R.id.button1, R.id.button2, R.id.button3}) {
            dashboard.findViewById(button).performClick();
            screens.add(Host.start(Host.nextStarted()));
        }
        for (Activity screen : screens) {
            // The PopupMenu serves only as a source of an empty Menu to hand to
            // onCreateOptionsMenu.
            PopupMenu popup = new PopupMenu(screen, screen.getWindow().getDecorView());
            screen.onCreateOptionsMenu(popup.getMenu());
            MenuItem about = popup.getMenu().findItem(R.id.action_about);
            assertEquals("About", about.getTitle());
            int ads = Host.adsShown();
            screen.onOptionsItemSelected(about);
            // Must match the app's About text exactly, character for character.
            assertEquals("This is phone booster. It can hlep you with speeding up your phone!",
                    shadowOf(Host.dialog()).getMessage());
            Host.tap(DialogInterface.BUTTON_POSITIVE);
            // The class name is the assertion message, so a failure names the screen that did not
            // show its ad.
            assertEquals(screen.getClass().getName(), ads + 1, Host.adsShown());
        }
    }
}
