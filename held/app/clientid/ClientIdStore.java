/*
 * Saves and reads one client id string in a private SharedPreferences file. The file is opened
 * once, on first use, and shared by all later calls.
 */
package app.clientid;

import android.content.Context;
import android.content.SharedPreferences;

public class ClientIdStore {
    public volatile static SharedPreferences prefs;
    public static String PREFS_NAME = "e3c9997fed83a974";
    public static String KEY_CLIENT_ID = "clientId";

    public static String getClientId(Context context) {
        ensurePrefs(context);
        // Returns null if no id has been saved yet.
        return prefs.getString(KEY_CLIENT_ID, null);
    }

    public static void saveClientId(Context context, String id) {
        ensurePrefs(context);
        // apply() updates memory at once but writes to disk in the background, so a following
        // getClientId already sees the new id.
        prefs.edit().putString(KEY_CLIENT_ID, id).apply();
    }

    /**
     * Uses double-checked locking on the volatile field, so concurrent first calls open the file
     * only once. Only the first caller's context is used.
     */
    public static void ensurePrefs(Context context) {
        if (prefs == null) {
            synchronized (ClientIdStore.class) {
                if (prefs == null) {
                    prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
                }
            }
        }
    }
}
