// Stand-in for the ad aggregator's wrapper of a loaded CSJ template draw ad; the entity's view is
// the ad.
package com.meltezo.adsdkgroup.model;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

public class CAdDataTTDrawTemplate extends CAdData<TTNativeExpressAd> {
    public CAdDataTTDrawTemplate(Activity activity, TTNativeExpressAd adEntity, BaseAdRequestConfig config) {
        super(adEntity, config, 2);
    }

    @Override
    protected View getAdView(Context context) {
        return adEntity.getExpressAdView();
    }
}
