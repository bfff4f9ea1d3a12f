// Stand-in for the ad aggregator's Kuaishou splash loader: answers at once, on the main looper, with
// a placeholder splash.
package com.meltezo.adsdkgroup.model.splash;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.loader.LoadCallback;

public class CAdDataKsSplash extends CAdSplashData<Object> {
    public CAdDataKsSplash(BaseAdRequestConfig config, LoadCallback<? super CAdSplashData<?>> callback) {
        super(null, config);
        deliver(callback);
    }
}
