// Stand-in for the StartApp ads SDK's string codec: it hides a string. Nothing is decoded and no
// plain text takes its place; the key is made from the numbers as they are.
package com.startapp.sdk.adsbase.util;

import java.util.Arrays;

public final class StringCodec {

    public static String decode(int[] codes) {
        return Arrays.toString(codes);
    }
}
