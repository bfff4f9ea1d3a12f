// Stand-in for the AppLog SDK: init makes this process's device, install and session ids (random
// UUIDs kept in memory) and posts them to every observer added with addDataObserver; an observer
// added later gets them too. getDid gives the device id and getIid the install id ("" before init).
package com.bytedance.applog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AppLog {
    private static final List<IDataObserver> observers = new CopyOnWriteArrayList<>();
    private static volatile String did = "";
    private static volatile String iid = "";
    private static volatile String ssid = "";

    private AppLog() {}

    public static String getDid() { return did; }

    public static String getIid() { return iid; }

    public static synchronized void init(Context context, InitConfig config) {
        if (!did.isEmpty()) return;
        did = UUID.randomUUID().toString();
        iid = UUID.randomUUID().toString();
        ssid = UUID.randomUUID().toString();
        if (config.logger != null) {
            config.logger.log("init appId=" + config.appId + " channel=" + config.channel + " did=" + did, null);
        }
        for (IDataObserver observer : observers) deliver(observer);
    }

    public static void addDataObserver(IDataObserver observer) {
        observers.add(observer);
        if (!did.isEmpty()) deliver(observer);
    }

    private static void deliver(IDataObserver observer) {
        String d = did, i = iid, s = ssid;
        new Handler(Looper.getMainLooper()).post(() -> observer.onIdLoaded(d, i, s));
    }
}
