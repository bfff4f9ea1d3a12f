// Stand-in for the MetaSec risk-control SDK's config (com.bytedance.mobsec.metasec.ml.MSConfig):
// built with MSConfig.Builder(appId, key).
package com.bytedance.mobsec.metasec.ml;

public class MSConfig {
    final String appId;
    final String key;
    final String deviceId;
    final String installId;
    final String channel;
    final int clientType;

    private MSConfig(Builder b) {
        appId = b.appId;
        key = b.key;
        deviceId = b.deviceId;
        installId = b.installId;
        channel = b.channel;
        clientType = b.clientType;
    }

    public static class Builder {
        private final String appId;
        private final String key;
        private String deviceId = "";
        private String installId = "";
        private String channel = "";
        private int clientType;

        public Builder(String appId, String key) {
            this.appId = appId;
            this.key = key;
        }

        public Builder setBDDeviceID(String id) { deviceId = id; return this; }

        public Builder setInstallID(String id) { installId = id; return this; }

        public Builder setChannel(String channel) { this.channel = channel; return this; }

        public Builder setClientType(int type) { clientType = type; return this; }

        public MSConfig build() { return new MSConfig(this); }
    }
}
