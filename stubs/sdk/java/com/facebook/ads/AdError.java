// Stand-in for the Facebook Audience Network SDK: the error handed to onError.
package com.facebook.ads;

/**
 * Carries nothing, unlike the real AdError with getErrorCode and getErrorMessage.
 */
public class AdError {
}
