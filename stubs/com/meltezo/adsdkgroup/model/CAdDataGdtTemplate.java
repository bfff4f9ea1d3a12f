// Stand-in for the ad aggregator's GDT template ad loader: answers at once, on the main looper, with a placeholder ad.
package com.meltezo.adsdkgroup.model;

import android.app.Activity;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.loader.LoadCallback;

public class CAdDataGdtTemplate extends CAdData<Object> {
    public CAdDataGdtTemplate(Activity activity, BaseAdRequestConfig config, LoadCallback<? super CAdData<?>> callback) {
        super(null, config, 1);
        deliver(callback);
    }
}
