// Stand-in for the ad aggregator's base of its per-network video loaders. A loader built with a
// callback loads at once: the placeholder answers the callback on the main looper. Hits go out as
// HitProperty hits.
package com.meltezo.adsdkgroup.model.video;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.hit.HitProperty;
import com.meltezo.adsdkgroup.loader.LoadCallback;

public class CAdVideoBase<T> extends CAdVideoData<T> {
    protected boolean isClick;
    private LoadCallback<? super CAdVideoData<?>> callback;

    public CAdVideoBase(T adEntity, BaseAdRequestConfig config) {
        super(adEntity, config);
    }

    protected CAdVideoBase(BaseAdRequestConfig config, LoadCallback<? super CAdVideoData<?>> callback) {
        super(null, config);
        this.callback = callback;
        loadAd();
    }

    public void loadAd() {
        main.post(() -> {
            hit("req_success_sdk", false);
            if (callback != null) callback.onAdLoad(this);
        });
    }

    private HitProperty base(String action, boolean cache) {
        return HitProperty.hit("AdData").put("ad_action", action).put("pos_id", config.getPosId())
                .put("ad_type", config.getAdType()).put("ad_page", config.getAdPage()).put("cache", cache);
    }

    public void hit(String action, boolean cache) {
        base(action, cache).send();
    }

    public void hitClick(String action, boolean cache, String hitId) {
        base(action, cache).put("hit_id", hitId).send();
    }

    public void hitShow(String reason, String hitId) {
        base("exposure", false).put("reason", reason).put("hit_id", hitId).send();
    }

    public void hitVideoClose(String action, boolean cache, long shownMs, String hitId) {
        base(action, cache).put("minus", shownMs).put("hit_id", hitId).send();
    }

    public void hitReward(String action, boolean cache, String hitId) {
        base(action, cache).put("hit_id", hitId).send();
    }
}
