// Stand-in for the ad aggregator's Kuaishou draw video loader: answers at once, on the main looper,
// with a placeholder draw video (render type 2).
package com.meltezo.adsdkgroup.model.video;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.loader.LoadCallback;

public class CAdVideoKsDraw extends CAdVideoBase<Object> {
    public CAdVideoKsDraw(BaseAdRequestConfig config, LoadCallback<? super CAdVideoData<?>> callback) {
        super(config, callback);
    }

    @Override
    public int getRenderType() {
        return 2;
    }
}
