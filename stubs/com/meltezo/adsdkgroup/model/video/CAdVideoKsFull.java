// Stand-in for the ad aggregator's Kuaishou full-screen rewarded video loader: answers at once, on
// the main looper, with a placeholder video that plays as CAdVideoData describes.
package com.meltezo.adsdkgroup.model.video;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.loader.LoadCallback;

public class CAdVideoKsFull extends CAdVideoBase<Object> {
    public CAdVideoKsFull(BaseAdRequestConfig config, LoadCallback<? super CAdVideoData<?>> callback) {
        super(config, callback);
    }
}
