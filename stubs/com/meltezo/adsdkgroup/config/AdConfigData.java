// Stand-in for the ad aggregator's remote strategy config. No aggregator server is served, so the
// config keeps its defaults: no bidding, no empty-cache strategy, no GDT bidding positions.
package com.meltezo.adsdkgroup.config;

public class AdConfigData {
    private static final AdConfigData INSTANCE = new AdConfigData();
    private final Config config = new Config();

    public static class Config {
        public boolean isBidding;
        public int noCacheStg;
        public long delayLaMs;

        /** The GDT bidding position for an ecpm, or null when none is configured. */
        public String getGdtBidPos(Double ecpm) {
            return null;
        }
    }

    public static AdConfigData getInstance() {
        return INSTANCE;
    }

    public Config getConfig() {
        return config;
    }
}
