// Stand-in for the ad aggregator's loaded video ad. Showing it "plays" the placeholder: show,
// reward, complete and close reach the app's listener in that order on the main looper (the
// listener is read as each step runs, so it may be set just after showAd).
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;

import adcallback.AdRewardListener;

public class CAdVideoData<T> {
    protected final Handler main = new Handler(Looper.getMainLooper());
    protected T adEntity;
    protected BaseAdRequestConfig config;
    protected AdRewardListener rewardVideoAdListener;
    /** The placeholder's price; no network bids for it. */
    protected double ecpm;
    private boolean cache;

    public CAdVideoData(T adEntity, BaseAdRequestConfig config) {
        this.adEntity = adEntity;
        this.config = config;
    }

    public T getAdEntity() {
        return adEntity;
    }

    public BaseAdRequestConfig getConfig() {
        return config;
    }

    public int getRenderType() {
        return 1;
    }

    public int getAdType() {
        return config.getAdType();
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setRewardAdListener(AdRewardListener listener) {
        rewardVideoAdListener = listener;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    public void showAd(Activity activity) {
        main.post(() -> {
            if (rewardVideoAdListener != null) rewardVideoAdListener.onAdShow();
        });
        main.post(() -> {
            if (rewardVideoAdListener != null) rewardVideoAdListener.onReward();
        });
        main.post(() -> {
            if (rewardVideoAdListener != null) rewardVideoAdListener.onVideoComplete();
        });
        main.post(() -> {
            if (rewardVideoAdListener != null) rewardVideoAdListener.onAdClose();
        });
    }

    public void showAd(Fragment fragment) {
        if (fragment != null && fragment.getActivity() != null) showAd(fragment.getActivity());
    }
}
