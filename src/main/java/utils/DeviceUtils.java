package utils;

import android.content.Context;

/**
 * Device facts the ad SDK reports.
 */
public class DeviceUtils {
    /** The region of the device's current locale, e.g. "CN". */
    public static String getRegion(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0).getCountry();
    }
}
