/*
 * FirstActivity runs one promotion on each launch. The first start takes its own path; after that
 * the static choice selects the promotion. The tests set choice and preferences before
 * Host.launch, then read the ad count, the latest dialog and the next started intent. The offer
 * wall and the card fall back to an ad when there are no offers or when the offer's app is
 * installed.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import offers.OffersServer;

/** The promotion each start runs, and its fallbacks to an ad. */
@RunWith(RobolectricTestRunner.class)
public class StartupPromotionTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void firstStartTriesAnAdThenStartsRotate() throws Exception {
        HttpServer server = Host.offers();
        try {
            Host.launch();
            // The first launch shows one ad and no dialog.
            assertEquals(1, Host.adsShown());
            assertNull(Host.dialog());
            assertTrue(Host.waitFor(() -> Host.prefs().getBoolean("download", false)));

            // From choice 0, the next four launches are expected to show, in order, the rating
            // dialog, the offer wall, the full-screen card and a plain ad.
            FirstActivity.choice = 0;
            FirstActivity home = (FirstActivity) Host.launch();
            assertEquals("Can you help us and rate this app?", shadowOf(Host.dialog()).getMessage());
            Host.tap(DialogInterface.BUTTON_POSITIVE);
            Intent rate = Host.nextStarted();
            assertEquals(Intent.ACTION_VIEW, rate.getAction());
            assertEquals("market://details?id=" + home.getPackageName(), rate.getDataString());
            // Accepting the rating stores true under rateKey.
            assertTrue(Host.prefs().getBoolean(home.rateKey, false));

            Host.launch();
            assertEquals(OfferWall.class.getName(), Host.nextStarted().getComponent().getClassName());
            Host.launch();
            assertEquals(Fullscreen.class.getName(), Host.nextStarted().getComponent().getClassName());
            int ads = Host.adsShown();
            Host.launch();
            assertEquals(ads + 1, Host.adsShown());
            assertNull(Host.nextStarted());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void declinedRatingShowsAnAd() throws Exception {
        // Without this preset, the launch takes the first-start path seen in the test above; with
        // it, choice 0 shows the rating dialog.
        Host.prefs().edit().putBoolean("smoked", false).commit();
        FirstActivity.choice = 0;
        Host.launch();
        // Counted after the launch, so only the ad from the negative button is measured.
        int ads = Host.adsShown();
        Host.tap(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(ads + 1, Host.adsShown());
        assertNull(Host.nextStarted());
    }

    /** Each start here must fall back to an ad instead of opening the offer wall or the card. */
    @Test
    public void offerWallAndCardFallBackToAnAd() throws Exception {
        // The empty temporary folder has no offers file to serve.
        HttpServer empty = OffersServer.start(folder.getRoot(), 0);
        try {
            OfferWall.configUrl = OffersServer.configUrl(empty);
            String installed = RuntimeEnvironment.getApplication().getPackageName();
            // Each row is {choice, download flag, package of offer 0}: the wall without a
            // download, the card without a download, the card with an empty package, and the card
            // whose package is this installed app. All four must show one ad and start nothing.
            Object[][] cases = {
                    {1, false, "a.not.installed.app"},
                    {2, false, "a.not.installed.app"},
                    {2, true, ""},
                    {2, true, installed},
            };
            for (Object[] c : cases) {
                // Every round resets smoked to false and replaces the flag and the package, so no
                // round depends on the one before.
                Host.prefs().edit().putBoolean("smoked", false).putBoolean("download", (Boolean) c[1])
                        .putString(OfferWall.packageNames[0], (String) c[2]).commit();
                FirstActivity.choice = (Integer) c[0];
                int ads = Host.adsShown();
                Host.launch();
                assertEquals(ads + 1, Host.adsShown());
                assertNull(Host.nextStarted());
            }
        } finally {
            empty.stop(0);
        }
    }
}
