// Stand-in for Google Mobile Ads' start-up calls: initialize(context, listener) initializes at
// once and tells the listener; initialize(context, appId) takes the app id.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /**
     * Calls the listener at once on the caller's thread; the real SDK reports completion later.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus());
    }

    public static void initialize(Context context, String appId) {
    }
}
