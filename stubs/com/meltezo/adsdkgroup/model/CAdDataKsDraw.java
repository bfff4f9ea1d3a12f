// Stand-in for the ad aggregator's Kuaishou draw ad loader: answers at once, on the main looper, with a placeholder ad.
package com.meltezo.adsdkgroup.model;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.loader.LoadCallback;

public class CAdDataKsDraw extends CAdData<Object> {
    public CAdDataKsDraw(BaseAdRequestConfig config, LoadCallback<? super CAdData<?>> callback) {
        super(null, config, 2);
        deliver(callback);
    }
}
