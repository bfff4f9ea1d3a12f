// Stand-in for the market-name reader (appchannel.AppChannelUtils): the market is the package that
// installed the app, or null when the system knows none.
package appchannel;

import android.content.Context;

public final class AppChannelUtils {
    private AppChannelUtils() {}

    @SuppressWarnings("deprecation")
    public static String getMarketName(Context context) {
        try {
            return context.getPackageManager().getInstallerPackageName(context.getPackageName());
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
