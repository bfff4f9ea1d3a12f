// Stand-in for the ad aggregator's wrapper of a loaded CSJ splash ad; the entity's view is the ad.
package com.meltezo.adsdkgroup.model.splash;

import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

public class CAdDataTTSplash extends CAdSplashData<TTSplashAd> {
    public CAdDataTTSplash(TTSplashAd adEntity, BaseAdRequestConfig config) {
        super(adEntity, config);
    }

    @Override
    protected View getAdView(Context context) {
        return adEntity.getSplashView();
    }
}
