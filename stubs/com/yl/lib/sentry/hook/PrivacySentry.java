// Stand-in for PrivacySentry's entry (com.yl.lib.sentry.hook.PrivacySentry, used as
// PrivacySentry.Privacy.init(context, builder)): init starts the watch; privacy calls made through
// PrivacyProxyCall are recorded; when the watch time is over the record is written to
// <filesDir>/<result file name>.txt and the builder's callback gets its path.
package com.yl.lib.sentry.hook;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.List;

public class PrivacySentry {
    public static final PrivacySentry Privacy = new PrivacySentry();

    private final List<String> records = new ArrayList<>();

    public void init(Context context, PrivacySentryBuilder builder) {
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
            if (builder.callback != null) builder.callback.onResultCallBack(file.getAbsolutePath());
        }, builder.watchTime);
    }

    public void record(String call) {
        synchronized (records) {
            records.add(System.currentTimeMillis() + " " + call);
        }
    }
}
