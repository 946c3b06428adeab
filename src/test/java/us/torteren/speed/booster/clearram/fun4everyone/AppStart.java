/*
 * Asserts nothing: it relies on Host for the server, the launch and the polling, so a failure
 * shows up as an exception or in the printed output. The server is stopped in finally, so its port
 * is freed even when the launch or the drawing throws.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start here, where Robolectric is its host: `mvn test -Dtest=AppStart`. Starts the
 * offers server stand-in, opens the activity of this package's launch intent, waits for the
 * offers download, prints the screen's texts and saves target/home-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Sends android.util.Log output to stdout, so the app's log lines, including the
        // Interstitial lines that Host counts as ads, appear beside the printed texts.
        ShadowLog.stream = System.out;
        HttpServer server = Host.offers();
        try {
            Activity activity = Host.launch();
            // Waits only until the key exists, not until it is true, so a download stored as false
            // also ends the wait. After about five seconds the run goes on, because the result is
            // ignored.
            Host.waitFor(() -> Host.prefs().contains("download"));
            System.out.println("Offers downloaded: " + Host.prefs().getBoolean("download", false));
            View root = activity.getWindow().getDecorView();
            printTexts(root);
            // At xhdpi, 2 pixels per dp, the configured 360 by 640 dp screen is 720 by 1280
            // pixels, the size the laid-out decor view is drawn at.
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File png = new File("target/home-screen.png");
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality argument of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: " + png.getAbsolutePath());
        } finally {
            server.stop(0);
        }
    }

    /**
     * Depth-first walk that prints only shown TextViews, buttons included since Button extends
     * TextView. Any other non-group view is skipped.
     */
    private static void printTexts(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
