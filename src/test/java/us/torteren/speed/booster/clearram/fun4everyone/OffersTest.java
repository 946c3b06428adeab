/*
 * Each test starts from a home screen whose offers download has already stored download as true,
 * then checks OfferWall and Fullscreen against the stored preferences and the sample offers.
 * Images appear after the activity starts, so their drawables are awaited with waitFor.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The offer wall and the full-screen card, with offers from the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    private HttpServer server;
    private FirstActivity home;

    @Before
    public void downloadOffers() throws Exception {
        server = Host.offers();
        home = (FirstActivity) Host.launch();
        // Waits for true, not merely for the key to exist, so a failed download stops the test
        // here after about five seconds.
        assertTrue(Host.waitFor(() -> Host.prefs().getBoolean("download", false)));
    }

    @After
    public void stopServer() {
        // Stops at once, with delay 0, so the fixed port is free for the next test's server.
        server.stop(0);
    }

    private static void assertStorePage(String packageName, Intent intent) {
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + packageName, intent.getDataString());
    }

    @Test
    public void offerWallShowsOffersAndOpensOrLaunchesThem() throws Exception {
        // The second offer stands for an app that is installed: this one.
        Host.prefs().edit().putString(OfferWall.packageNames[1], home.getPackageName()).commit();
        home.secondCard.performClick();
        OfferWall wall = (OfferWall) Host.start(Host.nextStarted());
        // Four offers are expected. titles and descriptions hold preference keys, so each view
        // must show the value stored under its key.
        for (int i = 0; i < 4; i++) {
            assertEquals(Host.prefs().getString(OfferWall.titles[i], null), wall.titleViews[i].getText().toString());
            assertEquals(Host.prefs().getString(OfferWall.descriptions[i], null),
                    wall.descriptionViews[i].getText().toString());
        }
        // Waits only on image 3; the loop below fails if any other image is still empty when it
        // runs.
        assertTrue(Host.waitFor(() -> wall.images[3].getDrawable() != null));
        for (int i = 0; i < 4; i++) {
            assertNotNull(((BitmapDrawable) wall.images[i].getDrawable()).getBitmap());
        }

        wall.itemLayouts[0].performClick();
        assertStorePage(Host.prefs().getString(OfferWall.packageNames[0], null), Host.nextStarted());
        // Offer 1 now names this app's own package, so its click launches FirstActivity instead of
        // opening a store page.
        wall.itemLayouts[1].performClick();
        assertEquals(FirstActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        wall.closeButton.performClick();
        assertTrue(wall.isFinishing());
    }

    @Test
    public void fullscreenCardShowsTheFirstOfferAndOpensItsStorePage() throws Exception {
        // choice is static and selects the startup promotion; 2 makes this launch queue the
        // full-screen card.
        FirstActivity.choice = 2;
        Host.launch();
        Intent card = Host.nextStarted();
        Fullscreen fullscreen = (Fullscreen) Host.start(card);
        // The expected texts and, below, the package belong to the first offer in the sample file.
        assertEquals("Flashlight", fullscreen.titleText.getText().toString());
        assertEquals("A bright torch in one tap.", fullscreen.descriptionText.getText().toString());
        assertTrue(Host.waitFor(() -> fullscreen.headerImage.getDrawable() != null));

        fullscreen.actionButton.performClick();
        assertStorePage("com.example.offers.flashlight", Host.nextStarted());
        assertTrue(fullscreen.isFinishing());

        // Builds a fresh Fullscreen from the same intent, so the close image is checked on an
        // activity that is not already finishing.
        Fullscreen closed = (Fullscreen) Host.start(card);
        closed.closeImage.performClick();
        assertTrue(closed.isFinishing());
    }
}
