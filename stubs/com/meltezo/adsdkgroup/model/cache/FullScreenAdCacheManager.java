// Stand-in for the ad aggregator's full-screen video cache: no cache strategy is served, so every
// lookup answers noConfig (the caller then loads live).
package com.meltezo.adsdkgroup.model.cache;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.video.CAdVideoData;

public class FullScreenAdCacheManager {
    private static final FullScreenAdCacheManager INSTANCE = new FullScreenAdCacheManager();

    public static FullScreenAdCacheManager getInstance() {
        return INSTANCE;
    }

    public void getFullScreenVideoAd(BaseAdRequestConfig config, CacheListener<? super CAdVideoData<?>> listener) {
        listener.noConfig();
    }
}
