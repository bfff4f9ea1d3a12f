package common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The ad SDK switches and app ids kept from the remote ad config (IS_OPEN_*, APPID_*). init must run
 * first; until a value is stored the callers' defaults apply.
 */
public class ConfigStore {
    private static SharedPreferences prefs;

    public static void init(Context context) {
        prefs = context.getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs == null ? defValue : prefs.getBoolean(key, defValue);
    }

    public static String getString(String key) {
        return prefs == null ? null : prefs.getString(key, null);
    }
}
