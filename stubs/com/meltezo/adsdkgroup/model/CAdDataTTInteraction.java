// Stand-in for the ad aggregator's CSJ interaction (interstitial) ad loader: answers at once, on the main looper, with a placeholder ad.
package com.meltezo.adsdkgroup.model;

import android.app.Activity;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.loader.LoadCallback;

public class CAdDataTTInteraction extends CAdData<Object> {
    public CAdDataTTInteraction(Activity activity, BaseAdRequestConfig config, LoadCallback<? super CAdData<?>> callback) {
        super(null, config, 4);
        deliver(callback);
    }
}
