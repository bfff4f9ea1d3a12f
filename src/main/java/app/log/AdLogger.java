package app.log;

import android.util.Log;

/**
 * Ad log: writes only while enabled (AdInitializer and AdSdkManager switch it with the debug flags).
 */
public class AdLogger {
    public static String TAG = "AdLogger";
    public static boolean enabled = false;

    public static void log(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }
}
