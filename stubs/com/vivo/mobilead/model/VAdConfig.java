// Stand-in for the vivo ad SDK: its init settings.
package com.vivo.mobilead.model;

/**
 * The stub's VivoAdManager.init ignores the whole config, so unlike the real vivo SDK none of
 * these settings takes effect.
 */
public class VAdConfig {
    private String mediaId;
    private boolean debug;
    private VCustomController customController;

    public static class Builder {
        private final VAdConfig config = new VAdConfig();

        public Builder setMediaId(String mediaId) {
            config.mediaId = mediaId;
            return this;
        }

        public Builder setDebug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder setCustomController(VCustomController controller) {
            config.customController = controller;
            return this;
        }

        public VAdConfig build() {
            return config;
        }
    }
}
