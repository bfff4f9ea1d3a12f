// Stand-in for the AppLog SDK (obfuscated z1.a_2): r (init) makes this process's device, install
// and session ids (random UUIDs kept in memory) and posts them to every observer added with a; an
// observer added later gets them too. f gives the device id and k the install id ("" before init).
package z1;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public final class a_2 {
    private static final List<b_2> observers = new CopyOnWriteArrayList<>();
    private static volatile String did = "";
    private static volatile String iid = "";
    private static volatile String ssid = "";

    private a_2() {}

    public static String f() { return did; }

    public static String k() { return iid; }

    public static synchronized void r(Context context, k_2 config) {
        if (!did.isEmpty()) return;
        did = UUID.randomUUID().toString();
        iid = UUID.randomUUID().toString();
        ssid = UUID.randomUUID().toString();
        if (config.logger != null) {
            config.logger.log("init appId=" + config.appId + " channel=" + config.channel + " did=" + did, null);
        }
        for (b_2 observer : observers) deliver(observer);
    }

    public static void a(b_2 observer) {
        observers.add(observer);
        if (!did.isEmpty()) deliver(observer);
    }

    private static void deliver(b_2 observer) {
        String d = did, i = iid, s = ssid;
        new Handler(Looper.getMainLooper()).post(() -> observer.a(d, i, s));
    }
}
