// Stand-in for the ad aggregator's bidding cache: it holds no other bids, so the highest-ecpm video
// is the one offered, and with none offered the lookup fails.
package com.meltezo.adsdkgroup.model.cache.bidding;

import com.meltezo.adsdkgroup.loader.LoadCallback;
import com.meltezo.adsdkgroup.model.video.CAdVideoData;

public class BiddingCacheService {
    private static final BiddingCacheService INSTANCE = new BiddingCacheService();

    public static BiddingCacheService getInstance() {
        return INSTANCE;
    }

    public void getMaxEcpmVideo(CAdVideoData<?> ad, LoadCallback<? super CAdVideoData<?>> callback, String adPage) {
        if (ad != null) {
            callback.onAdLoad(ad);
        } else {
            callback.onAdFail("no bidding cache for " + adPage);
        }
    }
}
