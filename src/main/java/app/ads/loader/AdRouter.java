/*
 * A single shared router turns ad requests into TT ad SDK loads, one loader per ad position id.
 * Every load method gets or creates a TtAdLoader through getLoader. It then passes an adapter
 * callback that wraps the raw SDK ad, together with the request config and sometimes an Activity,
 * into the matching CAd* type for the caller. Failures are passed through as message strings.
 * Splash loads use the SDK listener directly and also send request_success or request_fail
 * analytics events that include the elapsed time. All public methods are synchronized on the
 * instance, which protects the loader map.
 */
package app.ads.loader;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.hit.HitProperty;
import com.meltezo.adsdkgroup.model.CAdData;
import com.meltezo.adsdkgroup.model.CAdDataTTDraw;
import com.meltezo.adsdkgroup.model.CAdDataTTDrawTemplate;
import com.meltezo.adsdkgroup.model.CAdDataTTFeed;
import com.meltezo.adsdkgroup.model.CAdDataTTTemplate;
import com.meltezo.adsdkgroup.model.splash.CAdDataTTSplash;
import com.meltezo.adsdkgroup.model.splash.CAdSplashData;
import com.meltezo.adsdkgroup.model.video.CAdVideoData;
import com.meltezo.adsdkgroup.model.video.CAdVideoTTDraw;
import com.meltezo.adsdkgroup.model.video.CAdVideoTTDrawTemplate;
import com.meltezo.adsdkgroup.model.video.CAdVideoTTFullVideo;

import java.util.HashMap;
import java.util.Map;

import app.adsdk.AdSdkManager;
import callback.AdRequestCallback;
import app.log.AdLogger;

public class AdRouter {

    /**
     * Maps each position id to its loader. Entries are created on demand in getLoader and are not
     * removed anywhere here. The map is read and written only under the instance lock.
     */
    public Map<String, TtAdLoader> loaders = new HashMap<>();

    public AdRouter() {
    }

    public static AdRouter getInstance() {
        return AdRouter.InstanceHolder.getInstance();
    }

    /**
     * Holder idiom: INSTANCE is created when getInstance first touches this class, and the JVM
     * makes that initialisation thread-safe without extra locking.
     */
    public static class InstanceHolder {

        public static final AdRouter INSTANCE = new AdRouter();

        public static AdRouter getInstance() {
            return INSTANCE;
        }

    }

    /**
     * 加载信息流广告
     *
     * @param config   广告配置
     * @param callback 回调接口
     */
    public synchronized void loadFeedAd(@NonNull final BaseAdRequestConfig config, final AdRequestCallback<CAdData> callback) {
        // The request is sent even when callback is null. Its result is simply dropped, and no
        // wrapper is built.
        getLoader(config).fetchFeedAd(new AdRequestCallback<TTFeedAd>() {
            @Override
            public void onAdLoad(TTFeedAd ad) {
                if (callback != null) {
                    CAdDataTTFeed ttAdData = new CAdDataTTFeed(ad, config);
                    callback.onAdLoad(ttAdData);
                }
            }

            @Override
            public void onAdFail(String msg) {
                if (callback != null) {
                    callback.onAdFail(msg);
                }
            }
        });

    }

    /**
     * 加载模板广告
     *
     * @param context  上下文
     * @param config   广告配置
     * @param callback 回调接口
     */
    public synchronized void loadNativeExpressAd(final Activity context, @NonNull final BaseAdRequestConfig config, final AdRequestCallback<CAdData> callback) {

        // The Activity is captured only so the template wrapper can be built with it when the ad
        // arrives.
        getLoader(config).fetchNativeExpressAd(new AdRequestCallback<TTNativeExpressAd>() {
            @Override
            public void onAdLoad(TTNativeExpressAd ad) {
                if (callback != null) {
                    CAdDataTTTemplate ttAdData = new CAdDataTTTemplate(context, ad, config);
                    callback.onAdLoad(ttAdData);
                }
            }

            @Override
            public void onAdFail(String msg) {
                if (callback != null) {
                    callback.onAdFail(msg);
                }
            }
        });

    }

    /**
     * 加载draw广告
     *
     * @param config   广告配置
     * @param callback 回调接口
     */
    public synchronized void loadDrawFeedAd(@NonNull final BaseAdRequestConfig config, final AdRequestCallback<CAdData> callback) {
        // Draw feed ads are wrapped as plain CAdData here. loadDrawVideoAd issues the same fetch
        // but wraps the result as video data.
        getLoader(config).fetchDrawFeedAd(new AdRequestCallback<TTDrawFeedAd>() {
            @Override
            public void onAdLoad(TTDrawFeedAd ad) {
                if (callback != null) {
                    CAdDataTTDraw ttAdData = new CAdDataTTDraw(ad, config);
                    callback.onAdLoad(ttAdData);
                }
            }

            @Override
            public void onAdFail(String msg) {
                if (callback != null) {
                    callback.onAdFail(msg);
                }
            }
        });

    }


    /**
     * 加载模板Draw广告
     *
     * @param context  上下文
     * @param config   广告配置
     * @param callback 回调接口
     */
    public synchronized void loadExpressDrawAd(final Activity context, @NonNull final BaseAdRequestConfig config, final AdRequestCallback<CAdData> callback) {
        // Uses the same express draw fetch as loadExpressDrawVideoAd. Only the wrapper type
        // returned to the caller differs.
        getLoader(config).fetchExpressDrawAd(new AdRequestCallback<TTNativeExpressAd>() {
            @Override
            public void onAdLoad(TTNativeExpressAd ad) {
                if (callback != null) {
                    CAdDataTTDrawTemplate ttAdData = new CAdDataTTDrawTemplate(context, ad, config);
                    callback.onAdLoad(ttAdData);
                }
            }

            @Override
            public void onAdFail(String msg) {
                if (callback != null) {
                    callback.onAdFail(msg);
                }
            }
        });

    }

    /**
     * 加载Draw视频广告
     *
     * @param config   广告配置
     * @param callback 回调接口
     */
    public synchronized void loadDrawVideoAd(@NonNull final BaseAdRequestConfig config, final AdRequestCallback<CAdVideoData> callback) {
        // Same SDK request as loadDrawFeedAd. The ad is wrapped in CAdVideoTTDraw so callers get a
        // CAdVideoData.
        getLoader(config).fetchDrawFeedAd(new AdRequestCallback<TTDrawFeedAd>() {
            @Override
            public void onAdLoad(TTDrawFeedAd ad) {
                if (callback != null) {
                    CAdVideoTTDraw ttAdData = new CAdVideoTTDraw(ad, config);
                    callback.onAdLoad(ttAdData);
                }
            }

            @Override
            public void onAdFail(String msg) {
                if (callback != null) {
                    callback.onAdFail(msg);
                }
            }
        });

    }

    /**
     * 加载模板Draw视频广告
     *
     * @param context  上下文
     * @param config   广告配置
     * @param callback 回调接口
     */
    public synchronized void loadExpressDrawVideoAd(final Activity context, @NonNull final BaseAdRequestConfig config, final AdRequestCallback<CAdVideoData> callback) {
        // The result is delivered as CAdVideoTTDrawTemplate, so express draw ads can be handled on
        // the video callback path.
        getLoader(config).fetchExpressDrawAd(new AdRequestCallback<TTNativeExpressAd>() {
            @Override
            public void onAdLoad(TTNativeExpressAd ad) {
                if (callback != null) {
                    CAdVideoTTDrawTemplate ttAdData = new CAdVideoTTDrawTemplate(context, ad, config);
                    callback.onAdLoad(ttAdData);
                }
            }

            @Override
            public void onAdFail(String msg) {
                if (callback != null) {
                    callback.onAdFail(msg);
                }
            }
        });

    }


    /**
     * 加载全屏视频广告
     *
     * @param config   广告配置
     * @param callback 回调接口
     */
    public synchronized void loadFullScreenVideoAd(@NonNull final BaseAdRequestConfig config, final AdRequestCallback<CAdVideoData> callback) {
        // Full-screen video is the only load that goes through requestFullScreenVideoAd. Its
        // result is wrapped as CAdVideoTTFullVideo.
        getLoader(config).requestFullScreenVideoAd(new AdRequestCallback<TTFullScreenVideoAd>() {
            @Override
            public void onAdLoad(TTFullScreenVideoAd ad) {
                if (callback != null) {
                    CAdVideoTTFullVideo ttAdData = new CAdVideoTTFullVideo(ad, config);
                    callback.onAdLoad(ttAdData);
                }
            }

            @Override
            public void onAdFail(String msg) {
                if (callback != null) {
                    callback.onAdFail(msg);
                }
            }
        });

    }


    /**
     * 加载开屏广告
     *
     * @param config   广告配置
     * @param callback 回调接口
     */
    public synchronized void loadSplashAd(@NonNull final BaseAdRequestConfig config, final AdRequestCallback<CAdSplashData> callback) {
        AdLogger.log("adSdk **** splash TT load " + config.getAdid());

        // Taken before the request, so each event's "minus" field is the elapsed time in
        // milliseconds. For example, a start at 1000 and an error at 1350 report 350.
        final long startTime = System.currentTimeMillis();
        // The splash load passes the position id and an SDK listener, not an AdRequestCallback
        // adapter.
        getLoader(config).loadSplashAd(config.getPosId(), new TTAdNative.SplashAdListener() {
            @Override
            public void onError(int code, String message) {
                AdLogger.log("adSdk **** splash TT load error" + config.getAdid());
                // The failure event carries the SDK message and code in element_page. For example,
                // code 40001 with "no ad" gives "msg:no ad,code:40001".
                HitProperty.hit("AdData")
                        .put("ad_action", "splash_ad_request_fail")
                        .put("product", AdSdkManager.getInstance().getUserProperty().getProduct())
                        .put("minus", System.currentTimeMillis() - startTime)
                        .put("element_page", "msg:" + message + ",code:" + code)
                        .put("ad_type", config.getAdType())
                        .send();
                // Unlike the other load methods, callback is used here without a null check, so a
                // non-null callback is a precondition for splash loads.
                callback.onAdFail("AdType:" + config.getAdType() + "  msg:" + message + "@" + config.getAdid());
            }

            @Override
            public void onSplashAdLoad(TTSplashAd ad) {
                AdLogger.log("adSdk **** splash TT load success" + config.getAdid());
                HitProperty.hit("AdData")
                        .put("ad_action", "splash_ad_request_success")
                        .put("product", AdSdkManager.getInstance().getUserProperty().getProduct())
                        .put("minus", System.currentTimeMillis() - startTime)
                        .put("ad_type", config.getAdType())
                        .send();

                // Success is reported only after the analytics event has been built and sent.
                callback.onAdLoad(new CAdDataTTSplash(ad, config));
            }

            @Override
            public void onTimeout() {
                AdLogger.log("adSdk **** splash TT load timeout" + config.getAdid());
                // A timeout is recorded under the same fail action as an error. The two are told
                // apart only by element_page being "timeout".
                HitProperty.hit("AdData")
                        .put("ad_action", "splash_ad_request_fail")
                        .put("product", AdSdkManager.getInstance().getUserProperty().getProduct())
                        .put("minus", System.currentTimeMillis() - startTime)
                        .put("element_page", "timeout")
                        .put("ad_type", config.getAdType())
                        .send();
                callback.onAdFail("AdType:" + config.getAdType() + "  msg:timeout@" + config.getAdid());
            }
        });

    }

    /**
     * Reentrant with the synchronized load methods that call it. The loader is built from the
     * first config seen for a position id; later configs with the same id reuse that loader.
     */
    public synchronized TtAdLoader getLoader(@NonNull BaseAdRequestConfig config) {
        String adUnitId = config.getPosId();
        TtAdLoader loader = this.loaders.get(adUnitId);
        if (loader == null) {
            loader = new TtAdLoader(config);
            this.loaders.put(adUnitId, loader);
        }

        return loader;
    }

}
