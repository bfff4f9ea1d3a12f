/*
 * Runs safelyRun and logs, rather than rethrows, any Throwable it raises, Errors included, so no
 * exception escapes run.
 */
package com.vivo.mobilead.util.thread;

import com.vivo.mobilead.util.VOpenLog;

public abstract class SafeRunnable implements Runnable {
    public static final String TAG = "SafeRunnable";

    @Override
    public void run() {
        try {
            safelyRun();
        } catch (Throwable e) {
            // Appending the empty string turns a null message into the text "null".
            VOpenLog.w(TAG, e.getMessage() + "");
        }
    }

    public abstract void safelyRun();
}
