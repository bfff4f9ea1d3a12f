/*
 * Wraps a RewardVideoAd rewarded video in the CAdVideoBase model. The three-argument constructor
 * stores the activity and callback and starts loadAd at once. On success, the load listener stores
 * the loaded ad as adEntity and reports to the AdRequestCallback; failures are reported there too.
 * showAd passes the shared interaction listener to the ad, and that listener forwards playback
 * events to rewardVideoAdListener and records show, click, reward and close hits. hitID and
 * exposureTime are set when the ad is presented and reused by the later click, reward and close
 * hits.
 */
package com.meltezo.adsdkgroup.model.video;

import android.app.Activity;
import android.os.Handler;

import androidx.fragment.app.Fragment;

import com.meltezo.adsdkgroup.config.AdConfigData;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.cache.AdCacheManager;
import com.meltezo.adsdkgroup.model.cache.CacheEventType;
import com.miui.zeus.mimo.sdk.RewardVideoAd;

import callback.AdRequestCallback;

import app.log.AdLogger;

import x2.RewardVideoState;

public class CAdVideoMiReward extends CAdVideoBase<RewardVideoAd> {
    /**
     * Assigned synchronously inside loadAd, so it stays null for an instance built with the
     * two-argument constructor, which never calls loadAd.
     */
    public RewardVideoAd miVideoAd;
    private Activity activity;
    private String hitID;
    private long exposureTime;
    /**
     * May be null; every use checks it first.
     */
    private AdRequestCallback adCallBack;

    @Override
    public int getRenderType() {
        return 1;
    }

    private String showReason = "mi reward";

    @Override
    public int getAdType() {
        return this.config.getAdType();
    }

    public CAdVideoMiReward(RewardVideoAd adEntity, BaseAdRequestConfig config) {
        super(adEntity, config);
    }

    @Override
    public void loadAd() {
        final String posId = this.config.getPosId();
        // Each call creates a new ad object and replaces the previous one.
        miVideoAd = new RewardVideoAd();
        miVideoAd.loadAd(posId, new RewardVideoAd.RewardVideoLoadListener() {
            //激励视频加载成功，可调用show展示激励视频
            @Override
            public void onAdLoadSuccess() {
                hit("req_success_sdk", false);
                // adEntity is set only on a successful load; before that it is null and
                // onAdDismissed skips the recycle.
                adEntity = miVideoAd;
                AdLogger.log("adSdk mi adLoad suc " + posId);
                if (adCallBack != null) {
                    adCallBack.onAdLoad(CAdVideoMiReward.this);
                }
            }

            //激励视频加载失败,errorCode错误码，msg错误信息
            @Override
            public void onAdLoadFailed(int errorCode, String msg) {
                AdLogger.log("adSdk mi adFailed " + posId + " " + errorCode + " " + msg);
                if (adCallBack != null) {
                    adCallBack.onAdFail("adSdk mi adFailed " + posId + " " + errorCode + " " + msg);
                }
            }

            //广告请求成功，等待加载成功回调
            @Override
            public void onAdRequestSuccess() {
                AdLogger.log("adSdk mi reqSuc " + posId + " " + "onAdRequestSuccess");
            }
        });
    }

    @Override
    public void showAd(Fragment fragment) {
        // Does nothing when the fragment is null or not attached to an activity.
        if (fragment == null || fragment.getActivity() == null)
            return;
        showAd(fragment.getActivity());
    }

    @Override
    public void showAd(Activity activity) {
        if (miVideoAd != null)
            miVideoAd.showAd(activity, mRewardVideoInteractionListener);
    }

    /**
     * Field initializers run before the constructor body, so this listener exists before the
     * constructor calls loadAd.
     */
    private RewardVideoAd.RewardVideoInteractionListener mRewardVideoInteractionListener = new RewardVideoAd.RewardVideoInteractionListener() {
        //视频开始回调
        @Override
        public void onVideoStart() {
            AdLogger.log("adSdk **** mi onVideoStart: " + config.getAdType());
        }

        //视频暂停时回调
        @Override
        public void onVideoPause() {
            AdLogger.log("adSdk **** mi onVideoPause: " + config.getAdType());
        }

        //激励视频播放完成时回调
        @Override
        public void onVideoComplete() {
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onVideoComplete();
            }
        }

        //激励视频被点击时回调
        @Override
        public void onAdClick() {
            if (rewardVideoAdListener != null) {
                // No view is available from this SDK callback, so null is passed.
                rewardVideoAdListener.onAdClick(null);
            }
            hitClick("click", false, hitID);
            // Set after the click hit is recorded, using the hitID from the latest presentation.
            isClick = true;
        }

        //激励视频展出回调
        @Override
        public void onAdPresent() {
            RewardVideoState.getInstance().onPresent();
            // Joins the current time in milliseconds with the position id; for example, 1000 ms
            // and posId p1 give 1000p1.
            hitID = System.currentTimeMillis() + config.getPosId();
            hitShow(showReason, hitID);
            // Start time for the watch duration reported on close.
            exposureTime = System.currentTimeMillis();
            AdLogger.log("adSdk **** mi 曝光: "  + config.getAdType());
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onAdShow();
            }
            // Waits delayLaMs milliseconds from the loaded config, then asks the cache manager to
            // load with the exposure event type.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    AdCacheManager.getInstance().startExpToLoad(CacheEventType.exposure);
                }
            }, AdConfigData.getInstance().getConfig().delayLaMs);
        }

        //激励视频关闭回调
        @Override
        public void onAdDismissed() {
            RewardVideoState.getInstance().onDismiss();
            // Reports the time between presentation and close; presented at 1000 ms and closed at
            // 31000 ms gives 30000.
            hitVideoClose("close", false, System.currentTimeMillis() - exposureTime, hitID);
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onAdClose();
            }
            if (adEntity != null) {
                // Releases the loaded ad after it closes and after listeners are told.
                adEntity.recycle();
            }
        }

        //广告出错回调
        @Override
        public void onAdFailed(String msg) {
            AdLogger.log("adSdk mi onAdFailed " + msg);
        }

        //视频跳过回调
        @Override
        public void onVideoSkip() {
            AdLogger.log("adSdk **** mi onVideoSkip: " + config.getAdType());
        }

        //图片广告播放完成回调
        @Override
        public void onPicAdEnd() {
            AdLogger.log("adSdk **** mi onPicAdEnd: " + config.getAdType());
        }

        //激励视频奖励回调
        @Override
        public void onReward() {
            // Records the reward hit before forwarding the reward to the listener.
            hitReward("reward", false, hitID);
            AdLogger.log("adSdk **** mi onReward: " + config.getAdType());
            if (rewardVideoAdListener != null) {
                rewardVideoAdListener.onReward();
            }
        }
    };


    public CAdVideoMiReward(Activity activity, BaseAdRequestConfig config, AdRequestCallback adCallBack) {
        // No ad entity exists yet; loadAd fills adEntity when loading succeeds.
        super(null, config);
        this.activity = activity;
        this.adCallBack = adCallBack;
        // adCallBack is assigned above, so load results arriving after this call can reach it.
        loadAd();
    }
}
