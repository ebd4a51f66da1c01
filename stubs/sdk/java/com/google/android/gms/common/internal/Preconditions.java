// Stand-in for the Google Play services preconditions.
package com.google.android.gms.common.internal;

public class Preconditions {

    public static void checkArgument(boolean condition, Object message) {
        if (!condition) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }
}
