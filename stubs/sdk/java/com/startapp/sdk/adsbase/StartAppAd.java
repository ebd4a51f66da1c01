// Stand-in for the StartApp ads SDK: an ad loads and shows at once and tells its listener so.
// It never clicks; the last listener given to showAd stays in lastListener for a test to click.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

public class StartAppAd extends Ad {

    public enum AdMode { AUTOMATIC }

    public static AdDisplayListener lastListener;

    public StartAppAd(Context context) {
    }

    public static void showAd(Context context) {
    }

    public static void disableSplash() {
    }

    public static void disableAutoInterstitial() {
    }

    public void loadAd(AdMode mode) {
    }

    public void showAd() {
    }

    /**
     * Reports adDisplayed at once with no ad loaded or shown, where the real StartAppAd first
     * shows a full-screen ad.
     */
    public void showAd(AdDisplayListener listener) {
        lastListener = listener;
        listener.adDisplayed(this);
    }
}
