// Stand-in for the push SDK (OneSignal), under the names the code uses: the builder g, the
// display enum n, the current builder H (not null at start) and t(...), which only keeps the
// project number and app id it was given. No push service is rebuilt.
package c.g;

import android.content.Context;

public class h2 {

    public static g H = new g(null, null);
    public static String projectNumber;
    public static String appId;

    public static void t(Context context, String projectNumber, String appId, Object b, Object c_4) {
        h2.projectNumber = projectNumber;
        h2.appId = appId;
    }

    public enum n {
        None, Notification
    }

    public static class g {
        public Context a;
        public Object b;
        public Object c_4;
        public boolean d;
        public n e;

        public g(Context context, Object b) {
            this.a = context;
        }
    }
}
