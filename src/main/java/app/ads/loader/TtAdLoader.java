/*
 * Wraps the TT ad SDK loader for one ad position described by a BaseAdRequestConfig, covering draw
 * feed, draw express, feed, express, full-screen video and splash ads. Construction obtains the
 * SDK manager and one TTAdNative, and every request method except the splash loader uses that
 * TTAdNative. Each fetch method hands out the oldest queued ad of its kind. When that leaves the
 * queue below config.getAdCount(), it starts a background request with no callback whose results
 * are only queued. When the queue is empty, the caller's callback waits on a network load instead.
 * Slots are built lazily and cached per kind.
 */
package app.ads.loader;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.utils.Ui;

import java.util.ArrayList;
import java.util.List;

import app.adsdk.AdSdkManager;
import callback.AdRequestCallback;
import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.StringUtils;

public class TtAdLoader {

    /**
     * The SDK manager from TTAdSdk, set by initAdNative; loadSplashAd also uses it to create a
     * separate TTAdNative per call.
     */
    public TTAdManager adManager;

    /**
     * Loader shared by all feed, express and full-screen requests; created once in initAdNative.
     */
    public TTAdNative adNative;

    /**
     * Each slot field is built on first use and then reused, so a posId passed to a later build is
     * ignored. This one serves draw feed loads.
     */
    public AdSlot feedSlot;

    /**
     * Shared by buildExpressSlot and buildNativeExpressSlot: whichever runs first builds it, and
     * both draw express and ordinary express loads then use that slot.
     */
    public AdSlot expressSlot;

    /**
     * Serves requestFeedAd, not buildFeedSlot's draw feed loads.
     */
    public AdSlot bannerSlot;

    public AdSlot fullScreenSlot;

    /**
     * Each list is a queue of loaded ads not yet handed out, created on the first load callback
     * and consumed from index 0.
     */
    public List<TTFeedAd> feedAds;

    /**
     * Draw express ads; expressAds below holds ordinary express ads, so the two kinds never mix
     * even though they share a slot.
     */
    public List<TTNativeExpressAd> expressCache;

    public List<TTDrawFeedAd> drawFeedAds;

    public List<TTNativeExpressAd> expressAds;

    public BaseAdRequestConfig config;

    /**
     * Reads the context from AdSdkManager during construction to create the SDK loader.
     */
    public TtAdLoader(@NonNull BaseAdRequestConfig config) {
        this.config = config;
        initAdNative();
    }


    /**
     * draw信息流广告
     */
    public void fetchDrawFeedAd(@NonNull final AdRequestCallback<TTDrawFeedAd> callback) {
        // Serves from the queue and tops it up in the background. For example, with getAdCount()
        // of 3 and 3 queued ads, one is handed out, 2 < 3 remain, so a refill with a null callback
        // is started and its results are only queued.
        if (CollectionUtils.isNotEmpty(drawFeedAds)) {
            callback.onAdLoad(drawFeedAds.remove(0));
            if (CollectionUtils.size(drawFeedAds) < config.getAdCount()) {
                requestDrawFeedAd(config.getPosId(), null);
            }
        } else {
            // Queue empty or not yet created: the caller gets the first ad of a fresh network
            // load.
            requestDrawFeedAd(config.getPosId(), callback);
        }
    }

    public final void requestDrawFeedAd(String posId, final AdRequestCallback<TTDrawFeedAd> callback) {
        // A missing position id fails at once without reaching the SDK; a background refill, which
        // has a null callback, reports nothing.
        if (StringUtils.isEmpty(posId)) {
            if (callback != null) {
                callback.onAdFail("tt adId isEmpty");
            }
            return;
        }
        // buildFeedSlot asks for one ad per load.
        adNative.loadDrawFeedAd(buildFeedSlot(posId), new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String message) {
                // The SDK error code is dropped; only the message reaches the caller.
                if (callback != null) {
                    callback.onAdFail("tt loadDrawFeedAd fail !!!" + message);
                }
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> list) {
                // The queue is first created on this path, so a fetch before any load sees null
                // and goes straight to the network.
                if (drawFeedAds == null) {
                    drawFeedAds = new ArrayList<>();
                }
                if (CollectionUtils.isNotEmpty(list)) {
                    // All returned ads are queued before the head is handed out, so extras stay
                    // for later fetches; a refill with no callback keeps every ad.
                    drawFeedAds.addAll(list);
                    if (callback != null) {
                        callback.onAdLoad(drawFeedAds.remove(0));
                    }
                } else {
                    if (callback != null) {
                        callback.onAdFail("no tt drawFeedAd !!!");
                    }
                }
            }
        });
    }


    /**
     * draw 模板信息流广告
     */
    public void fetchExpressDrawAd(@NonNull final AdRequestCallback<TTNativeExpressAd> callback) {
        // Same queue-then-refill scheme as fetchDrawFeedAd, on the draw express queue.
        if (CollectionUtils.isNotEmpty(expressCache)) {
            callback.onAdLoad(expressCache.remove(0));
            if (CollectionUtils.size(expressCache) < config.getAdCount()) {
                requestExpressDrawAd(config.getPosId(), null);
            }
        } else {
            requestExpressDrawAd(config.getPosId(), callback);
        }
    }

    public final void requestExpressDrawAd(String posId, final AdRequestCallback<TTNativeExpressAd> callback) {
        if (StringUtils.isEmpty(posId)) {
            if (callback != null) {
                callback.onAdFail("tt adId isEmpty");
            }
            return;
        }
        // The express slot asks for getAdCount() ads sized getAdWidth() by getAdHight() for both
        // express view and image.
        adNative.loadExpressDrawFeedAd(buildExpressSlot(posId), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onAdFail("tt loadDrawFeedAd fail !!!" + message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (expressCache == null) {
                    expressCache = new ArrayList<>();
                }
                if (CollectionUtils.isNotEmpty(list)) {
                    expressCache.addAll(list);
                    if (callback != null) {
                        callback.onAdLoad(expressCache.remove(0));
                    }
                } else {
                    if (callback != null) {
                        callback.onAdFail("no tt drawFeedAd !!!");
                    }
                }
            }
        });
    }


    /**
     * 横幅信息流广告
     */
    public final void requestFeedAd(String posId, final AdRequestCallback<TTFeedAd> callback) {
        if (StringUtils.isEmpty(posId)) {
            if (callback != null) {
                callback.onAdFail("tt adId isEmpty");
            }
            return;
        }
        // Feed ads load with the banner slot, which asks for a 160 by 80 image and getAdCount()
        // ads.
        adNative.loadFeedAd(buildBannerSlot(posId), new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onAdFail("tt loadFeedAd fail !!!" + message);
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                if (feedAds == null) {
                    feedAds = new ArrayList<>();
                }
                if (CollectionUtils.isNotEmpty(list)) {
                    feedAds.addAll(list);
                    if (callback != null) {
                        callback.onAdLoad(feedAds.remove(0));
                    }
                } else {
                    if (callback != null) {
                        callback.onAdFail("no tt FeedAd !!!");
                    }
                }
            }
        });
    }


    /**
     * 横幅信息流广告
     */
    public synchronized void fetchFeedAd(@NonNull final AdRequestCallback<TTFeedAd> callback) {
        // Synchronized on this loader instance, like fetchNativeExpressAd but unlike the two draw
        // fetch methods.
        if (CollectionUtils.isNotEmpty(feedAds)) {
            callback.onAdLoad(feedAds.remove(0));
            if (CollectionUtils.size(feedAds) < config.getAdCount()) {
                requestFeedAd(config.getPosId(), null);
            }
        } else {
            requestFeedAd(config.getPosId(), callback);
        }
    }


    /**
     * 模板广告
     */
    public final void requestNativeExpressAd(String posId, final AdRequestCallback<TTNativeExpressAd> callback) {
        if (StringUtils.isEmpty(posId)) {
            if (callback != null) {
                callback.onAdFail("tt adId isEmpty");
            }
            return;
        }
        // Results go to expressAds, kept apart from the draw express queue expressCache.
        adNative.loadNativeExpressAd(buildNativeExpressSlot(posId), new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onAdFail("tt loadFeedAd fail !!!" + message);
                }
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (expressAds == null) {
                    expressAds = new ArrayList<>();
                }
                if (CollectionUtils.isNotEmpty(list)) {
                    expressAds.addAll(list);
                    if (callback != null) {
                        callback.onAdLoad(expressAds.remove(0));
                    }
                } else {
                    if (callback != null) {
                        callback.onAdFail("no tt FeedAd !!!");
                    }
                }
            }
        });
    }


    /**
     * 模板广告
     */
    public synchronized void fetchNativeExpressAd(@NonNull final AdRequestCallback<TTNativeExpressAd> callback) {
        if (CollectionUtils.isNotEmpty(expressAds)) {
            callback.onAdLoad(expressAds.remove(0));
            if (CollectionUtils.size(expressAds) < config.getAdCount()) {
                requestNativeExpressAd(config.getPosId(), null);
            }
        } else {
            requestNativeExpressAd(config.getPosId(), callback);
        }
    }


    public void requestFullScreenVideoAd(final AdRequestCallback<TTFullScreenVideoAd> callback) {
        // Full-screen video keeps no queue: each call is a fresh load using the configured
        // position id, and the single ad goes straight to the callback.
        String posId = config.getPosId();
        if (StringUtils.isEmpty(posId)) {
            if (callback != null) {
                callback.onAdFail("tt adId isEmpty");
            }
            return;
        }

        adNative.loadFullScreenVideoAd(buildFullScreenSlot(posId), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (callback != null) {
                    callback.onAdFail("tt loadFullScreenVideoAd fail !!!" + message);
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                if (callback != null) {
                    callback.onAdLoad(ad);
                }
            }

            // Both cache notifications are ignored; the ad is delivered only through
            // onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoCached() {

            }

            @Override
            public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {

            }
        });
    }


    /**
     * 开屏广告加载
     */


    public void loadSplashAd(String posId, @NonNull TTAdNative.SplashAdListener splashAdListener) {
        // Splash ads use a freshly created TTAdNative and a slot built on every call, so no splash
        // slot is cached and the posId argument always applies.
        TTAdNative ttAdNative = adManager.createAdNative(AdSdkManager.getInstance().getContext());
        // Asks for one ad sized to the display width by the display height minus 90 dp.
        AdSlot adSlot = new AdSlot.Builder()
            .setCodeId(posId) //广告位id
            .setSupportDeepLink(true) //支持跳转落地页
            .setImageAcceptedSize(Ui.getDisplayWidth(AdSdkManager.getInstance().getContext()), (Ui
                .getDisplayHeight(AdSdkManager.getInstance().getContext()) - Ui.dpToPx(90)))
            .setAdCount(1)
            .build();
        // 2000 is passed as the SDK's load timeout.
        ttAdNative.loadSplashAd(
            adSlot,
            splashAdListener,
            2000);
    }


    /**
     * 构建容器
     */

    public final AdSlot buildFeedSlot(String posId) {
        // Requests one ad per load at full screen size.
        if (feedSlot == null) {
            feedSlot = new AdSlot.Builder()
                    .setCodeId(posId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(Ui.getScreenWidth(), Ui.getScreenHeight())
                    .setAdCount(1)
                    .build();
        }
        return feedSlot;
    }

    public final AdSlot buildExpressSlot(String posId) {
        if (expressSlot == null) {
            expressSlot = new AdSlot.Builder()
                    .setCodeId(posId)
                    .setSupportDeepLink(true)
                    .setAdCount(config.getAdCount())
                    .setExpressViewAcceptedSize(config.getAdWidth(), config.getAdHight())
                    .setImageAcceptedSize(config.getAdWidth(), config.getAdHight())
                    .build();
        }
        return expressSlot;
    }


    public final AdSlot buildBannerSlot(String posId) {
        if (bannerSlot == null) {
            bannerSlot = new AdSlot.Builder()
                    .setCodeId(posId)
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(160, 80)
                    .setAdCount(config.getAdCount())
                    .build();
        }
        return bannerSlot;
    }

    public final AdSlot buildFullScreenSlot(String posId) {
        if (fullScreenSlot == null) {
            // 将广告类型统一为四位数
            int adType = config.getAdType();
            // Reduces five- or six-digit types to four digits. For example, 101600 / 100 = 1016
            // and 10160 / 10 = 1016. A seven-digit 1016001 becomes 10160 after the first step and
            // 1016 after the second.
            if (adType > 100000) {
                adType = adType / 100;
            }
            if (adType > 10000) {
                adType = adType / 10;
            }
            // Only type 1016 also sets a full-screen express view size; other types get image size
            // and vertical orientation only.
            if (config != null && adType == 1016) {

                fullScreenSlot = new AdSlot.Builder()
                        .setCodeId(posId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(Ui.getScreenWidth(), Ui.getScreenHeight())
                        .setExpressViewAcceptedSize(Ui.getScreenWidth(), Ui.getScreenHeight())
                        .setOrientation(TTAdConstant.VERTICAL)
                        .build();

            } else {
                fullScreenSlot = new AdSlot.Builder()
                        .setCodeId(posId)
                        .setSupportDeepLink(true)
                        .setImageAcceptedSize(Ui.getScreenWidth(), Ui.getScreenHeight())
                        .setOrientation(TTAdConstant.VERTICAL)
                        .build();
            }
        }
        return fullScreenSlot;
    }


    public final AdSlot buildNativeExpressSlot(String posId) {
        // Checks and fills the same expressSlot field as buildExpressSlot with identical settings,
        // so either builder may supply the slot.
        if (expressSlot == null) {
            expressSlot = new AdSlot.Builder()
                    .setCodeId(posId)
                    .setSupportDeepLink(true)
                    .setAdCount(config.getAdCount())
                    .setExpressViewAcceptedSize(config.getAdWidth(), config.getAdHight())
                    .setImageAcceptedSize(config.getAdWidth(), config.getAdHight())
                    .build();
        }
        return expressSlot;
    }

    /**
     * 初始化 TTAdNative
     */
    public final void initAdNative() {
        // Each step is skipped once done, so repeated calls keep the existing manager and loader.
        if (adManager == null) {
            initAdManager(AdSdkManager.getInstance().getContext());
        }
        if (adNative == null) {
            adNative = adManager.createAdNative(AdSdkManager.getInstance().getContext());
        }
    }


    public final synchronized void initAdManager(Context context) {
        adManager = TTAdSdk.getAdManager();
    }


    public TTAdNative getAdNative() {
        return adNative;
    }
}
