// Stand-in for the ad aggregator's OPPO rewarded video loader: answers at once, on the main looper,
// with a placeholder video that plays as CAdVideoData describes.
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.loader.LoadCallback;

public class CAdVideoOppoReward extends CAdVideoBase<Object> {
    public CAdVideoOppoReward(Activity activity, BaseAdRequestConfig config, LoadCallback<? super CAdVideoData<?>> callback) {
        super(config, callback);
    }
}
