// Stand-in for the ad aggregator's wrapper of a loaded CSJ full-screen video.
package com.meltezo.adsdkgroup.model.video;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

public class CAdVideoTTFullVideo extends CAdVideoData<TTFullScreenVideoAd> {
    public CAdVideoTTFullVideo(TTFullScreenVideoAd adEntity, BaseAdRequestConfig config) {
        super(adEntity, config);
    }
}
