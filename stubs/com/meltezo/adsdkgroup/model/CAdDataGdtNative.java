// Stand-in for the ad aggregator's wrapper of a GDT self-rendered native ad; the app binds it and
// its video (a placeholder) plays in the app's MediaView.
package com.meltezo.adsdkgroup.model;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.qq.e.ads.nativ.NativeUnifiedADData;

public class CAdDataGdtNative extends CAdData<NativeUnifiedADData> {
    public CAdDataGdtNative(NativeUnifiedADData adEntity, BaseAdRequestConfig config) {
        super(adEntity, config, 1);
    }

    @Override
    public int getMaterialType() {
        return 10001;
    }
}
