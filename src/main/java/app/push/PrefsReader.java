/*
 * Reads a boolean from a named private SharedPreferences file through a static context. PREFS_NAME
 * is the file name the outcome test writes its flag to.
 */
package app.push;

import android.content.Context;

public class PrefsReader {
    public static final String PREFS_NAME = "app_push";

    /**
     * Set once by the host (e.g. to the Application) before getBool is called.
     */
    public static Context context;

    public static boolean getBool(String prefsName, String key, boolean defValue) {
        return context.getSharedPreferences(prefsName, Context.MODE_PRIVATE).getBoolean(key, defValue);
    }
}
