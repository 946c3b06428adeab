/*
 * Stand-in for the Appnext ad SDK's interstitial, which no registry here serves. It shows no real
 * ad: loadAd makes one ad ready, showAd "shows" the ready ad by logging it and uses it up.
 */
package com.appnext.ads.interstitial;

import android.content.Context;
import android.util.Log;

/**
 * Readiness is set synchronously by loadAd; showAd with no ready ad does nothing.
 */
public class Interstitial {

    private final Context context;
    private final String placementId;
    private boolean adLoaded;

    public Interstitial(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
    }

    public void loadAd() {
        adLoaded = true;
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void showAd() {
        if (adLoaded) {
            Log.i("Interstitial", "ad shown in " + context.getClass().getSimpleName() + " for " + placementId);
            adLoaded = false;
        }
    }
}
