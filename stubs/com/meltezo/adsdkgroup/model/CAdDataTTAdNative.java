// Stand-in for the ad aggregator's wrapper of a CSJ native (feed) ad; the entity's own view is the
// ad, shown as a video-type material.
package com.meltezo.adsdkgroup.model;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

public class CAdDataTTAdNative extends CAdData<TTFeedAd> {
    public CAdDataTTAdNative(TTFeedAd adEntity, BaseAdRequestConfig config) {
        super(adEntity, config, 1);
    }

    @Override
    public int getMaterialType() {
        return 10001;
    }

    @Override
    protected View getAdView(Context context) {
        return adEntity.getAdView();
    }
}
