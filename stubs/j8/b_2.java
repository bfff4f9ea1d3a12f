// Stand-in for PrivacySentry's entry (obfuscated j8.b_2, used as b_2.f.e(context, builder)):
// e starts the watch; privacy calls made through PrivacyProxyCall are recorded; when the watch
// time is over the record is written to <filesDir>/<result file name>.txt and the builder's
// callback gets its path.
package j8;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class b_2 {
    public static final b_2 f = new b_2();

    private final List<String> records = new ArrayList<>();

    public void e(Context context, c_2 builder) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            File file = new File(app.getFilesDir(), builder.resultFileName + ".txt");
            try (PrintWriter out = new PrintWriter(new FileWriter(file))) {
                synchronized (records) {
                    for (String line : records) out.println(line);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                return;
            }
            if (builder.callback != null) builder.callback.a(file.getAbsolutePath());
        }, builder.watchTime);
    }

    public void record(String call) {
        synchronized (records) {
            records.add(System.currentTimeMillis() + " " + call);
        }
    }
}
