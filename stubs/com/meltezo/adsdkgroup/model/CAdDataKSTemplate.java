// Stand-in for the ad aggregator's Kuaishou template ad loader: answers at once, on the main looper, with a placeholder ad.
package com.meltezo.adsdkgroup.model;

import android.app.Activity;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.loader.LoadCallback;

public class CAdDataKSTemplate extends CAdData<Object> {
    public CAdDataKSTemplate(Activity activity, BaseAdRequestConfig config, LoadCallback<? super CAdData<?>> callback) {
        super(null, config, 1);
        deliver(callback);
    }
}
