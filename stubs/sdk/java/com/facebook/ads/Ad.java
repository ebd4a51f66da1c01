// Stand-in for the Facebook Audience Network SDK: the ad handed to a listener.
package com.facebook.ads;

/**
 * Declares no methods, unlike the real Audience Network Ad interface, which has loadAd and
 * destroy.
 */
public interface Ad {
}
