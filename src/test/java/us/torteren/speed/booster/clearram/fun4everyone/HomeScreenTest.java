package us.torteren.speed.booster.clearram.fun4everyone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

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

/** Job 1: the home screen and the offers download. */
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
            assertEquals(4, home.leftColumn.getChildCount());
            assertEquals(4, home.middleColumn.getChildCount());
            assertEquals(4, home.rightColumn.getChildCount());

            assertTrue(Host.waitFor(() -> Host.prefs().contains("download")));
            assertTrue(Host.prefs().getBoolean("download", false));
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
    public void offersWithAnEmptyKeyLeaveDownloadFalse() throws Exception {
        assertFalse(downloadFlagFor("{\"pack1\": \"a.b\", \"title1\": \"\", \"description1\": \"d\", \"image1\": \"i\"}"));
    }

    private boolean downloadFlagFor(String offersFile) throws Exception {
        File data = folder.newFolder("data");
        Files.write(new File(data, "offers.txt").toPath(), offersFile.getBytes(StandardCharsets.UTF_8));
        HttpServer server = OffersServer.start(folder.getRoot(), 0);
        try {
            OfferWall.configUrl = OffersServer.configUrl(server);
            Host.launch();
            assertTrue(Host.waitFor(() -> Host.prefs().contains("download")));
            return Host.prefs().getBoolean("download", true);
        } finally {
            server.stop(0);
        }
    }
}
