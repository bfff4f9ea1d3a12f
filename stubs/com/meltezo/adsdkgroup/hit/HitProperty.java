// Stand-in for the ad aggregator's analytics hit. Its collection server is not served, so a sent
// hit is written to the log.
package com.meltezo.adsdkgroup.hit;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitProperty {
    private final String event;
    private final Map<String, Object> properties = new LinkedHashMap<>();

    private HitProperty(String event) {
        this.event = event;
    }

    public static HitProperty hit(String event) {
        return new HitProperty(event);
    }

    public HitProperty put(String key, Object value) {
        properties.put(key, value);
        return this;
    }

    public void send() {
        Log.d("adsdkgroup", "hit " + event + " " + properties);
    }
}
