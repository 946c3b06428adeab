/*
 * Covers FirstActivity's layout, its download of the offers file into shared preferences, and the
 * clicks on tiles and cards. downloadFlagFor launches the app against a temporary folder served by
 * OffersServer, so each malformed offers file is tried on its own. The other tests use the sample
 * offers from Host.offers or no server at all. Store pages and activities are checked through the
 * intents Host.nextStarted reads, not by running their targets.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Iterator;

import offers.OffersServer;

/** The home screen, the offers download, the tiles and the cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void showsCardsAndTilesAndStoresTheOffers() throws Exception {
        HttpServer server = Host.offers();
        try {
            FirstActivity home = (FirstActivity) Host.launch();
            assertEquals(View.VISIBLE, home.firstCard.getVisibility());
            assertEquals(View.VISIBLE, home.secondCard.getVisibility());
            assertEquals(View.VISIBLE, home.thirdCard.getVisibility());
            // Twelve tiles in three columns of four, the count eachTileOpensItsStorePage checks
            // again.
            assertEquals(4, home.leftColumn.getChildCount());
            assertEquals(4, home.middleColumn.getChildCount());
            assertEquals(4, home.rightColumn.getChildCount());

            // First waits for the key to exist, then checks that it is true, so a failed download
            // fails the second assertion instead of timing out.
            assertTrue(Host.waitFor(() -> Host.prefs().contains("download")));
            assertTrue(Host.prefs().getBoolean("download", false));
            // Every key in the served sample file must be stored under the same name with the same
            // string value. Extra stored keys are not checked.
            JSONObject sample = new JSONObject(new String(Files.readAllBytes(
                    new File(OffersServer.SAMPLE, "data/offers.txt").toPath()), StandardCharsets.UTF_8));
            for (Iterator<String> keys = sample.keys(); keys.hasNext(); ) {
                String key = keys.next();
                assertEquals(sample.getString(key), Host.prefs().getString(key, null));
            }
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void offersWithAnEmptyOrMissingKeyOrUnreadableLeaveDownloadFalse() throws Exception {
        // The four cases are an empty title, a missing image key, a body that is not JSON, and no
        // offers file at all. Each must leave download stored as false.
        assertFalse(downloadFlagFor("{\"pack1\": \"a.b\", \"title1\": \"\", \"description1\": \"d\", \"image1\": \"i\"}"));
        assertFalse(downloadFlagFor("{\"pack1\": \"a.b\", \"title1\": \"t\", \"description1\": \"d\"}"));
        assertFalse(downloadFlagFor("not json"));
        assertFalse(downloadFlagFor(null));
    }

    @Test
    public void eachTileOpensItsStorePage() throws Exception {
        FirstActivity home = (FirstActivity) Host.launch();
        int tiles = 0;
        for (LinearLayout column : new LinearLayout[] {home.leftColumn, home.middleColumn, home.rightColumn}) {
            for (int i = 0; i < column.getChildCount(); i++, tiles++) {
                ImageView tile = (ImageView) column.getChildAt(i);
                // Tiles may be laid out in an order other than tileIcons. The index is found from
                // the drawable resource the tile shows, so tile and package are matched by icon,
                // not by position.
                int index = indexOf(home.tileIcons, shadowOf(tile.getDrawable()).getCreatedFromResId());
                tile.performClick();
                Intent store = Host.nextStarted();
                assertEquals(Intent.ACTION_VIEW, store.getAction());
                assertEquals("market://details?id=" + home.tilePackages[index], store.getDataString());
            }
        }
        // 3 columns × 4 tiles = 12.
        assertEquals(12, tiles);
    }

    @Test
    public void cardsOpenDashboardOfferWallAndAbout() throws Exception {
        FirstActivity home = (FirstActivity) Host.launch();
        home.firstCard.performClick();
        assertEquals(LauncherActivity.class.getName(), Host.nextStarted().getComponent().getClassName());

        int ads = Host.adsShown();
        // While download is not true, the second card starts nothing and shows one ad.
        home.secondCard.performClick();
        assertNull(Host.nextStarted());
        assertEquals(ads + 1, Host.adsShown());
        // commit writes synchronously, so the next click already sees the flag.
        Host.prefs().edit().putBoolean("download", true).commit();
        home.secondCard.performClick();
        assertEquals(OfferWall.class.getName(), Host.nextStarted().getComponent().getClassName());

        home.thirdCard.performClick();
        assertEquals("ABOUT", shadowOf(Host.dialog()).getTitle());
        Host.tap(DialogInterface.BUTTON_POSITIVE);
        // ads + 2: one from the second card's first click and one from OK in the About dialog.
        assertEquals(ads + 2, Host.adsShown());
    }

    /**
     * Linear search that fails the test instead of returning -1, so an unknown drawable can never
     * index tilePackages out of range.
     */
    private static int indexOf(int[] values, int value) {
        for (int i = 0; i < values.length; i++) {
            if (values[i] == value) {
                return i;
            }
        }
        throw new AssertionError("no tile shows drawable " + value);
    }

    /** The "download" flag after a start with this offers file, or with none (null). */
    private boolean downloadFlagFor(String offersFile) throws Exception {
        // Matches the data/offers.txt layout of OffersServer.SAMPLE, so the temporary folder is
        // served the same way.
        File file = new File(folder.getRoot(), "data/offers.txt");
        file.getParentFile().mkdirs();
        // Deleting first means the null case serves no file, even though an earlier call in the
        // same test wrote one.
        file.delete();
        if (offersFile != null) {
            Files.write(file.toPath(), offersFile.getBytes(StandardCharsets.UTF_8));
        }
        // Removing the key makes waitFor wait for this launch's result instead of returning at
        // once on the previous one.
        Host.prefs().edit().remove("download").commit();
        // Port 0 lets the system choose a free port; configUrl is then read from the running
        // server.
        HttpServer server = OffersServer.start(folder.getRoot(), 0);
        try {
            OfferWall.configUrl = OffersServer.configUrl(server);
            Host.launch();
            assertTrue(Host.waitFor(() -> Host.prefs().contains("download")));
            // The default is true, so a missing key can never read as false: only a stored false
            // passes assertFalse.
            return Host.prefs().getBoolean("download", true);
        } finally {
            server.stop(0);
        }
    }
}
