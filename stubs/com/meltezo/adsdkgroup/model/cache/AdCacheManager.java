// Stand-in for the ad aggregator's ad cache. Cache strategies come from the aggregator's server,
// which is not served, so no position has one: every lookup answers noConfig (the caller then loads
// live) and a refill has nothing to load.
package com.meltezo.adsdkgroup.model.cache;

import android.util.Log;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.CAdData;
import com.meltezo.adsdkgroup.model.video.CAdVideoData;

public class AdCacheManager {
    private static final AdCacheManager INSTANCE = new AdCacheManager();

    public static AdCacheManager getInstance() {
        return INSTANCE;
    }

    public void getVideoAd_one(BaseAdRequestConfig config, CacheListener<? super CAdVideoData<?>> listener) {
        listener.noConfig();
    }

    public void getAd(BaseAdRequestConfig config, CacheListener<? super CAdData<?>> listener) {
        listener.noConfig();
    }

    public void startExpToLoad(CacheEventType type) {
        Log.d("adsdkgroup", "cache refill on " + type + ": no cache strategy");
    }
}
