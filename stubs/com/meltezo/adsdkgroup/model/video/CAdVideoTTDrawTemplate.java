// Stand-in for the ad aggregator's wrapper of a loaded CSJ template draw video (render type 2).
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

public class CAdVideoTTDrawTemplate extends CAdVideoData<TTNativeExpressAd> {
    public CAdVideoTTDrawTemplate(Activity activity, TTNativeExpressAd adEntity, BaseAdRequestConfig config) {
        super(adEntity, config);
    }

    @Override
    public int getRenderType() {
        return 2;
    }
}
