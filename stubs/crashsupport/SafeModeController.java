// Stand-in for the crash-guard support library's safe-mode switch (crashsupport.SafeModeController):
// init enables safe mode for CrashReporter; showSafeMode logs that the app now runs in it.
package crashsupport;

import android.content.Context;
import android.util.Log;

public final class SafeModeController {
    private static Context context;

    private SafeModeController() {}

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }

    public static boolean isEnabled() {
        return context != null;
    }

    public static void showSafeMode() {
        Log.w("SafeMode", "running in safe mode after a main-thread crash");
    }
}
