// Stand-in for the GDT ad SDK: video playback options.
package com.qq.e.ads.cfg;

public class VideoOption {
    private boolean autoPlayMuted;
    private int autoPlayPolicy;

    public static class Builder {
        private final VideoOption option = new VideoOption();

        public Builder setAutoPlayMuted(boolean muted) {
            option.autoPlayMuted = muted;
            return this;
        }

        public Builder setAutoPlayPolicy(int policy) {
            option.autoPlayPolicy = policy;
            return this;
        }

        /**
         * Unlike the GDT SDK's player, nothing in these stubs reads these options, so they change
         * no playback.
         */
        public VideoOption build() {
            return option;
        }
    }
}
