// Stand-in for Google Mobile Ads' start-up calls, under the name the code uses: I(context,
// listener) initializes at once and tells the listener; J(context, appId) takes the app id.
package b.h.b;

import android.content.Context;

public class b_2 {

    public static void I(Context context, c.d.b.c.a.x.c_2 listener) {
        listener.a(new c.d.b.c.a.x.b_2());
    }

    public static void J(Context context, String appId) {
    }
}
