// Stand-in for the crash-guard library's entry (crashguard.CrashReporter, a Cockroach-style
// guard): install sets the default uncaught-exception handler. Every uncaught exception goes to
// onUncaughtException; a worker thread then just ends. A main-thread crash either enters safe mode
// (when SafeModeController.init ran) and runs the main looper again, passing later errors to
// onError, or is reported as onBlackScreen.
package crashguard;

import android.content.Context;
import android.os.Looper;

import crashsupport.SafeModeController;

public final class CrashReporter {
    private CrashReporter() {}

    public static void install(Context context, CrashCallback callback) {
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            callback.onUncaughtException(thread, throwable);
            if (thread != Looper.getMainLooper().getThread()) return;
            if (SafeModeController.isEnabled()) {
                callback.onSafeMode();
                while (true) {
                    try {
                        Looper.loop();
                    } catch (Throwable t) {
                        callback.onError(t);
                    }
                }
            }
            callback.onBlackScreen(throwable);
        });
    }
}
