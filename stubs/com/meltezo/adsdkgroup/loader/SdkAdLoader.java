// Stand-in for the ad aggregator's loader, the app's one entry for ads. The aggregator's server,
// which maps each app position to a network ad unit, is not served, so every position is served by
// CSJ (its stand-in loads placeholder ads): feed ads and splashes through the CSJ loader, rewarded
// videos through the CSJ rewarded-video loader. The position id is the CSJ code id. Positions
// listed in INTERSTITIAL_POSITIONS (the server's interstitial units, none by default) get a CSJ
// interstitial, shown full screen.
package com.meltezo.adsdkgroup.loader;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.model.CAdData;
import com.meltezo.adsdkgroup.model.CAdDataTTFeed;
import com.meltezo.adsdkgroup.model.Insert.CAdDataTTInsert;
import com.meltezo.adsdkgroup.model.splash.CAdDataTTSplash;
import com.meltezo.adsdkgroup.model.splash.CAdSplashData;
import com.meltezo.adsdkgroup.model.video.CAdVideoData;
import com.meltezo.adsdkgroup.model.video.CAdVideoTTReward;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SdkAdLoader {
    static final int FEED_AD_TYPE = 1002;
    static final int VIDEO_AD_TYPE = 1003;
    static final int SPLASH_AD_TYPE = 1001;
    static final int INSERT_AD_TYPE = 1061;

    public static final Set<Integer> INTERSTITIAL_POSITIONS = new HashSet<>();

    public static void loadAd(Activity activity, BaseAdRequestConfig config, LoadCallback<? super CAdData<?>> callback) {
        if (activity == null) {
            callback.onAdFail("request activity is null");
            return;
        }
        if (INTERSTITIAL_POSITIONS.contains(config.getAdid())) {
            config.setAdType(INSERT_AD_TYPE);
            new CAdDataTTInsert(activity, config, callback);
            return;
        }
        config.setAdType(FEED_AD_TYPE);
        AdSlot slot = new AdSlot.Builder().setCodeId(config.getPosId()).setAdCount(1).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadFeedAd(slot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                callback.onAdFail("AdType:" + FEED_AD_TYPE + " code:" + code + " msg:" + message);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads == null || ads.isEmpty()) {
                    callback.onAdFail("AdType:" + FEED_AD_TYPE + " no ad");
                } else {
                    callback.onAdLoad(new CAdDataTTFeed(ads.get(0), config));
                }
            }
        });
    }

    public static void loadVideo(Activity activity, BaseAdRequestConfig config,
                                 LoadCallback<? super CAdVideoData<?>> callback) {
        if (activity == null) {
            callback.onAdFail("loadVideo activity is null");
            return;
        }
        config.setAdType(VIDEO_AD_TYPE);
        new CAdVideoTTReward(activity, config, callback);
    }

    public static void loadSplash(Activity activity, int posId, boolean goldPosition, String adPage, int timeout,
                                  LoadCallback<? super CAdSplashData<?>> callback) {
        if (activity == null) {
            callback.onAdFail("loadSplash activity is null");
            return;
        }
        BaseAdRequestConfig config = new BaseAdRequestConfig.Builder().setRequestPosId(posId)
                .setGoldPostion(goldPosition).setAdPage(adPage).build();
        config.setAdType(SPLASH_AD_TYPE);
        AdSlot slot = new AdSlot.Builder().setCodeId(config.getPosId()).setAdCount(1).build();
        TTAdSdk.getAdManager().createAdNative(activity).loadSplashAd(slot, new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                callback.onAdFail("AdType:" + SPLASH_AD_TYPE + " code:" + code + " msg:" + message);
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                callback.onAdLoad(new CAdDataTTSplash(ad, config));
            }

            @Override
            public void onTimeout() {
                callback.onAdFail("AdType:" + SPLASH_AD_TYPE + " msg:timeout");
            }
        }, timeout);
    }
}
