// Stand-in for the MetaSec risk-control SDK's entry (com.bytedance.mobsec.metasec.ml.MSManagerUtils):
// init makes one manager per app id; get returns it, or null before init.
package com.bytedance.mobsec.metasec.ml;

import android.content.Context;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class MSManagerUtils {
    private static final Map<String, MSManager> managers = new ConcurrentHashMap<>();

    private MSManagerUtils() {}

    public static void init(Context context, MSConfig config) {
        managers.put(config.appId, new MSManager(config));
    }

    public static MSManager get(String appId) {
        return managers.get(appId);
    }
}
