// Stand-in for the StartApp ads SDK: SDK-wide settings.
package com.startapp.sdk.adsbase;

public class StartAppSDK {

    /**
     * Ignored here; the real call switches the SDK to test ads.
     */
    public static void setTestAdsEnabled(boolean enabled) {
    }
}
