// Stand-in for the ad aggregator's CSJ full-screen video loader: answers at once, on the main
// looper, with a placeholder video that plays as CAdVideoData describes.
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.loader.LoadCallback;

public class CAdDataTTFullScreenVideoInteraction extends CAdVideoBase<Object> {
    public CAdDataTTFullScreenVideoInteraction(Activity activity, BaseAdRequestConfig config, LoadCallback<? super CAdVideoData<?>> callback) {
        super(config, callback);
    }
}
