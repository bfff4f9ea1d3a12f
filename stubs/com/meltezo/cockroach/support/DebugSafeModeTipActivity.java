// Stand-in for the crash-guard support library's debug screen
// (com.meltezo.cockroach.support.DebugSafeModeTipActivity): shows the newest crash record that
// CrashRecorder saved. Needs an <activity> entry in the app manifest.
package com.meltezo.cockroach.support;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import crashsupport.CrashRecorder;

public class DebugSafeModeTipActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        File record = CrashRecorder.latest(this);
        if (record != null) {
            try {
                text.setText(new String(Files.readAllBytes(record.toPath()), StandardCharsets.UTF_8));
            } catch (Exception e) {
                text.setText(String.valueOf(e));
            }
        }
        ScrollView scroll = new ScrollView(this);
        scroll.addView(text);
        setContentView(scroll);
    }
}
