// Stand-in for the Xiaomi Mimo ad SDK entry: init always succeeds, on the main looper.
package com.miui.zeus.mimo.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MimoSdk {
    private static boolean debugOn;

    public interface InitCallback {
        void success();

        void fail(int code, String msg);
    }

    public static void init(Context context, InitCallback callback) {
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(callback::success);
        }
    }

    public static void setDebugOn(boolean on) {
        debugOn = on;
    }
}
