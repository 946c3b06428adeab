/*
 * Wallpaper engine for WallpaperForTattoo that keeps a reference to its service and overrides no
 * callbacks.
 */
package us.torteren.speed.booster.clearram.fun4everyone;

import android.service.wallpaper.WallpaperService;

class WallpaperEngine extends WallpaperService.Engine {
	final WallpaperForTattoo service;
	
    public WallpaperEngine(WallpaperForTattoo service) {
    	// Engine is an inner class, so its super call must be qualified by the service instance.
    	service.super();
    	this.service = service;
    }
}
