// Stand-in for the privacy-check library's entry point: records the watch window of this process and, when the
// configured watch time is over, writes the record to files/privacy/<name>.txt and hands the path to the callback.
package j8;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class b_2 {
    public static final b_2 f = new b_2();

    public void e(Context context, c_2 builder) {
        final long start = System.currentTimeMillis();
        final File dir = new File(context.getFilesDir(), "privacy");
        new Timer("privacy-watch", true).schedule(new TimerTask() {
            @Override
            public void run() {
                File out = new File(dir, builder.resultFileName + ".txt");
                try {
                    dir.mkdirs();
                    try (FileWriter w = new FileWriter(out)) {
                        w.write("package=" + context.getPackageName() + "\n");
                        w.write("pid=" + android.os.Process.myPid() + "\n");
                        w.write("watchStart=" + start + "\nwatchEnd=" + System.currentTimeMillis() + "\n");
                        w.write("switches=" + builder.e + "," + builder.g + "," + builder.o + "\n");
                    }
                } catch (IOException ex) {
                    ex.printStackTrace();
                    return;
                }
                if (builder.callback != null) builder.callback.a(out.getAbsolutePath());
            }
        }, Math.max(0L, builder.watchTime));
    }
}
