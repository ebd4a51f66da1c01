// Stand-in for Google Mobile Ads' interstitial: setAdUnitId sets the unit, loadAd loads at once,
// isLoaded says whether it loaded, show shows it.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {

    private String unitId;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String unitId) {
        this.unitId = unitId;
    }

    /**
     * Marks the ad loaded at once with no network request, unlike the real loadAd.
     */
    public void loadAd(AdRequest request) {
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
    }
}
