// Stand-in for the crash-guard support library's recorder (crashsupport.CrashRecorder): save writes
// the stack trace to <filesDir>/crash/crash-<millis>.txt; latest finds the newest record.
package crashsupport;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;

public final class CrashRecorder {
    private CrashRecorder() {}

    public static void save(Context context, Throwable throwable) {
        File dir = new File(context.getFilesDir(), "crash");
        dir.mkdirs();
        File file = new File(dir, "crash-" + System.currentTimeMillis() + ".txt");
        try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
            throwable.printStackTrace(out);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static File latest(Context context) {
        File[] files = new File(context.getFilesDir(), "crash").listFiles();
        File newest = null;
        if (files != null) {
            for (File f : files) {
                if (newest == null || f.getName().compareTo(newest.getName()) > 0) newest = f;
            }
        }
        return newest;
    }
}
