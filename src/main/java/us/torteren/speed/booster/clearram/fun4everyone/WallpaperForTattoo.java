/*
 * Wallpaper service that gives the system a new WallpaperEngine each time an engine is requested.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.service.wallpaper.WallpaperService;

public class WallpaperForTattoo extends WallpaperService {

    @Override
    public Engine onCreateEngine() {
        return new WallpaperEngine(this);
    }
}
