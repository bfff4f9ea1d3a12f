// Stand-in for the ad aggregator's wrapper of a loaded CSJ draw ad; the entity's view is the ad.
package com.meltezo.adsdkgroup.model;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

public class CAdDataTTDraw extends CAdData<TTDrawFeedAd> {
    public CAdDataTTDraw(TTDrawFeedAd adEntity, BaseAdRequestConfig config) {
        super(adEntity, config, 2);
    }

    @Override
    protected View getAdView(Context context) {
        return adEntity.getAdView();
    }
}
