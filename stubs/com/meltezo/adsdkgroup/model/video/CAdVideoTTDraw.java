// Stand-in for the ad aggregator's wrapper of a loaded CSJ draw video (render type 2).
package com.meltezo.adsdkgroup.model.video;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

public class CAdVideoTTDraw extends CAdVideoData<TTDrawFeedAd> {
    public CAdVideoTTDraw(TTDrawFeedAd adEntity, BaseAdRequestConfig config) {
        super(adEntity, config);
    }

    @Override
    public int getRenderType() {
        return 2;
    }
}
