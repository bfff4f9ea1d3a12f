// Stand-in for the ad aggregator's wrapper of a loaded CSJ feed ad.
package com.meltezo.adsdkgroup.model;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

public class CAdDataTTFeed extends CAdDataTTAdNative {
    public CAdDataTTFeed(TTFeedAd adEntity, BaseAdRequestConfig config) {
        super(adEntity, config);
    }
}
