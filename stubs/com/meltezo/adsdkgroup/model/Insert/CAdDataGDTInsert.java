// Stand-in for the ad aggregator's GDT interstitial ad loader: answers at once, on the main looper, with a placeholder ad.
package com.meltezo.adsdkgroup.model.Insert;

import android.app.Activity;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.loader.LoadCallback;
import com.meltezo.adsdkgroup.model.CAdData;

public class CAdDataGDTInsert extends CAdData<Object> {
    public CAdDataGDTInsert(Activity activity, BaseAdRequestConfig config, LoadCallback<? super CAdData<?>> callback) {
        super(null, config, 4);
        deliver(callback);
    }
}
