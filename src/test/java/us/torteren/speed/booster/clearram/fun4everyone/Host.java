/*
 * Shared helpers that do the system's part for the tests: starting activities from intents,
 * reading the intent queue, counting dialogs and ads, opening the app's preferences, and a bounded
 * wait. waitFor sleeps between main-looper idles so that work on other threads can move on while
 * results posted to the main thread still run.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import offers.OffersServer;

/** What the host does for the app here: the offers server stand-in, the launcher's start, the wait. */
final class Host {

    private Host() {
    }

    /** Starts the sample offers server and points OfferWall.configUrl at it. */
    static HttpServer offers() throws IOException {
        // Uses the fixed OffersServer.PORT, unlike the port 0 used with temporary folders, so each
        // caller stops the server in finally.
        HttpServer server = OffersServer.start(OffersServer.SAMPLE, OffersServer.PORT);
        // configUrl is a static field that outlives the test, so every server start sets it again.
        OfferWall.configUrl = OffersServer.configUrl(server);
        return server;
    }

    /** Starts the activity that this package's launch intent names, as the launcher does. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        // Resolves the manifest's launcher entry. If there were none, the null intent would make
        // start throw NullPointerException.
        return start(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
    }

    /** Starts the activity an intent names, as the system does. */
    static Activity start(Intent intent) throws ClassNotFoundException {
        // setup drives create, start, postCreate, resume and visible, so the returned activity is
        // already shown.
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    /** The next activity intent the app started, or null. */
    static Intent nextStarted() {
        // Each call removes the oldest queued intent, so a test that checks two launches calls it
        // twice.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** How many ads the ad SDK stand-in has shown. */
    static int adsShown() {
        // Counts every log line with tag Interstitial in the current test, so callers compare the
        // count before and after an action.
        return ShadowLog.getLogsForTag("Interstitial").size();
    }

    /** The dialog shown last, or null. */
    static AlertDialog dialog() {
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    /** Taps a button of the dialog shown last. */
    static void tap(int whichButton) {
        dialog().getButton(whichButton).performClick();
        // Runs whatever the button handler posted to the main thread before the caller checks its
        // effects.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The package-named private preferences file, where the app keeps the download flag and the
     * offers.
     */
    static SharedPreferences prefs() {
        Context context = RuntimeEnvironment.getApplication();
        return context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
    }

    /** Runs the main thread's work until the condition holds, for at most five seconds. */
    static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of a 50 ms sleep and an idle, about 5 seconds in all. The condition is
        // checked before the first sleep, so one that already holds returns at once.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return condition.getAsBoolean();
    }
}
