/*
 * Checks two entry points the system uses outside the launcher. A click on the widget's image must
 * start FirstActivity as a launcher intent. The wallpaper service must be declared for the
 * wallpaper interface with the bind permission and hand out a WallpaperEngine.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.service.wallpaper.WallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import java.util.List;

/** The home-screen widget and the live wallpaper, entered by the system. */
@RunWith(RobolectricTestRunner.class)
public class SystemEntryTest {

    @Test
    public void widgetImageOpensTheHomeScreen() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // createWidget makes a new widget id with WidgetForTattoo as provider and R.layout.widget
        // as layout; getViewFor returns that widget's view with whatever click handler the
        // provider set.
        int id = widgets.createWidget(WidgetForTattoo.class, R.layout.widget);
        widgets.getViewFor(id).findViewById(R.id.widget_image).performClick();
        Intent home = Host.nextStarted();
        assertEquals(FirstActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void wallpaperIsDeclaredAndHandsOutItsEngine() {
        Context context = RuntimeEnvironment.getApplication();
        List<ResolveInfo> services = context.getPackageManager().queryIntentServices(
                new Intent(WallpaperService.SERVICE_INTERFACE).setPackage(context.getPackageName()), 0);
        assertEquals(1, services.size());
        assertEquals(WallpaperForTattoo.class.getName(), services.get(0).serviceInfo.name);
        assertEquals(Manifest.permission.BIND_WALLPAPER, services.get(0).serviceInfo.permission);

        // setupService runs onCreate before the engine is requested.
        WallpaperForTattoo wallpaper = Robolectric.setupService(WallpaperForTattoo.class);
        assertTrue(wallpaper.onCreateEngine() instanceof WallpaperEngine);
    }
}
