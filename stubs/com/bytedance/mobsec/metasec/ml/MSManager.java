// Stand-in for the MetaSec risk-control SDK's manager (got from MSManagerUtils.get): holds the
// current device and install ids; report logs the scene with them, as there is no risk server.
package com.bytedance.mobsec.metasec.ml;

import android.util.Log;

public class MSManager {
    private final MSConfig config;
    private volatile String deviceId;
    private volatile String installId;

    MSManager(MSConfig config) {
        this.config = config;
        this.deviceId = config.deviceId;
        this.installId = config.installId;
    }

    public void setBDDeviceID(String id) { deviceId = id; }

    public void setInstallID(String id) { installId = id; }

    public void report(String scene) {
        Log.d("MetaSec", "report scene=" + scene + " appId=" + config.appId + " channel=" + config.channel
                + " clientType=" + config.clientType + " did=" + deviceId + " iid=" + installId);
    }
}
