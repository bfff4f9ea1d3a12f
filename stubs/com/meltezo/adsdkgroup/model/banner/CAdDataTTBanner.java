// Stand-in for the ad aggregator's CSJ banner ad loader: answers at once, on the main looper, with a placeholder ad.
package com.meltezo.adsdkgroup.model.banner;

import android.app.Activity;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.loader.LoadCallback;
import com.meltezo.adsdkgroup.model.CAdData;

public class CAdDataTTBanner extends CAdData<Object> {
    public CAdDataTTBanner(Activity activity, BaseAdRequestConfig config, LoadCallback<? super CAdData<?>> callback) {
        super(null, config, 3);
        deliver(callback);
    }
}
