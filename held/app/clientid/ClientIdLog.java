/*
 * Sends debug messages to the Android log under a fixed tag, only while the static enabled flag is
 * true; it starts off.
 */
package app.clientid;

import android.util.Log;

public class ClientIdLog {
    public static String TAG = "ClientIdUtils";
    public static boolean enabled = false;

    public static void log(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }
}
