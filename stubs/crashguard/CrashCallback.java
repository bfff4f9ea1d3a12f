// Stand-in for the crash-guard library's callback (crashguard.CrashCallback, a Cockroach-style
// guard): what CrashReporter reports to the app.
package crashguard;

public interface CrashCallback {
    /** An error thrown on the main thread while safe mode keeps its looper running. */
    void onError(Throwable throwable);

    /** The main thread crashed and safe mode took over its looper. */
    void onSafeMode();

    /** An exception no code caught, on any thread. */
    void onUncaughtException(Thread thread, Throwable throwable);

    /** The main thread crashed outside safe mode: its looper is gone, so the screen stays black. */
    void onBlackScreen(Throwable e);
}
