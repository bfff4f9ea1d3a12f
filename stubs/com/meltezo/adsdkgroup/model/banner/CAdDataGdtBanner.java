// Stand-in for the ad aggregator's GDT banner ad loader: answers at once, on the main looper, with a placeholder ad.
package com.meltezo.adsdkgroup.model.banner;

import android.app.Activity;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.loader.LoadCallback;
import com.meltezo.adsdkgroup.model.CAdData;

public class CAdDataGdtBanner extends CAdData<Object> {
    public CAdDataGdtBanner(Activity activity, BaseAdRequestConfig config, LoadCallback<? super CAdData<?>> callback) {
        super(null, config, 3);
        deliver(callback);
    }
}
