// Stand-in for the ad aggregator's GDT splash loader: answers at once, on the main looper, with a
// placeholder splash.
package com.meltezo.adsdkgroup.model.splash;

import android.app.Activity;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.loader.LoadCallback;

public class CAdDataGdtSplash extends CAdSplashData<Object> {
    public CAdDataGdtSplash(Activity activity, BaseAdRequestConfig config, LoadCallback<? super CAdSplashData<?>> callback) {
        super(null, config);
        deliver(callback);
    }
}
