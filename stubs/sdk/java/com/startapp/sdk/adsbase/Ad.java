// Stand-in for the StartApp ads SDK: the ad handed to an AdDisplayListener.
package com.startapp.sdk.adsbase;

public class Ad {
}
