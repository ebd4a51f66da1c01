// Stand-in for the OneSignal push SDK: the Builder, the in-focus display option, the current
// builder initBuilder (not null at start) and init(...), which only keeps the project number and
// app id it was given. No push service is rebuilt.
package com.onesignal;

import android.content.Context;

public class OneSignal {

    public static Builder initBuilder = new Builder(null, null);
    public static String projectNumber;
    public static String appId;

    /**
     * Only stores projectNumber and appId; both handlers are ignored, and no device registers for
     * push, unlike the real init.
     */
    public static void init(Context context, String projectNumber, String appId, Object notificationOpenedHandler, Object notificationReceivedHandler) {
        OneSignal.projectNumber = projectNumber;
        OneSignal.appId = appId;
    }

    public enum OSInFocusDisplayOption {
        None, Notification
    }

    public static class Builder {
        public Context context;
        public Object notificationOpenedHandler;
        public Object notificationReceivedHandler;
        public boolean unsubscribeWhenNotificationsAreDisabled;
        public OSInFocusDisplayOption displayOption;

        public Builder(Context context, Object ignored) {
            this.context = context;
        }
    }
}
