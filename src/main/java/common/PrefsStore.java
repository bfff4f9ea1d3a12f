/*
 * Reads and writes ints and booleans in the ad_prefs file through one shared instance. The file is
 * reopened from AdSdkManager's context on each call, so that context must be set before any method
 * runs.
 */
package common;

import android.content.Context;
import android.content.SharedPreferences;

import app.adsdk.AdSdkManager;

/**
 * The ad SDK's own counters and first-request flags, kept in the context AdSdkManager.init stored.
 */
public class PrefsStore {
    private static final PrefsStore INSTANCE = new PrefsStore();

    public static PrefsStore getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AdSdkManager.getInstance().getContext().getSharedPreferences("ad_prefs", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a following getInt
        // already sees the new value.
        prefs().edit().putInt(key, value).apply();
    }

    public void put(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public boolean contains(String key) {
        return prefs().contains(key);
    }
}
