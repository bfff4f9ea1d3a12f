/*
 * Loads a single interstitial ad and reports it as loaded only after its creative files are cached
 * locally. loadAd resets per-load state and requests one ad. The callback passes the list to
 * handleAdList on a background executor, which reports request success, hands over DSP weights and
 * calls prepareAdResources with the first ad. prepareAdResources marks each of image, video and
 * icon as ready if it is cached, or starts a download through one shared ResourceCallback that
 * sets the matching flag as files arrive. tryNotifyReady fires load success once, when all three
 * flags hold, while a failed creative download reports a load failure instead; showAd then hands
 * the stored AdData to the UI controller.
 */
package ad.interstitial;

import android.app.Activity;
import android.text.TextUtils;

import util.BackgroundExecutor;
import util.Logger;
import util.ThreadHelper;

import com.miui.zeus.mimo.sdk.InterstitialAd;

import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONArray;

import ad.info.AdData;
import error.AdError;
import constants.AdErrorCode;
import tracking.EventTracker;
import callback.AdLoadCallback;
import request.AdRequest;
import download.DownloadManager2;
import download.ResourceDownloader;
import loader.AdLoader;

public class InterstitialAdImpl {

    private static final String TAG = "InterstitialAdImpl";
    /**
     * Replaced by each loadAd call; it receives request success, load success and load failure for
     * the current load.
     */
    public InterstitialAd.InterstitialAdLoadListener loadListener;
    /**
     * Readiness flags for the three creative files; loadAd clears them, and a non-video ad, or a
     * video ad with no icon URL, gets its unused flags set true up front.
     */
    public boolean imageReady = false;
    public boolean videoReady = false;
    public boolean iconReady = false;
    /**
     * Keeps load success from being reported twice, for example when prepareAdResources and a
     * download callback both find every flag set.
     */
    public boolean readyReported = false;
    public ResourceDownloader resourceCache;
    public InterstitialUIController uiController;
    /**
     * Download listener of the current load, or null when none is registered.
     */
    public ResourceCallback resourceCallback;
    /**
     * Ad being prepared and later shown; it stays null until prepareAdResources runs.
     */
    public AdData adData;

    public InterstitialAdImpl() {
        resourceCache = DownloadManager2.getDownloader();
        uiController = new InterstitialUIController();
    }

    /**
     * Runs on the background executor thread from handleAdList, not posted through ThreadHelper.
     */
    public final void notifyRequestSuccess() {
        Logger.debug(TAG, "notifyAdRequestSuccess");
        if (loadListener != null) {
            loadListener.onAdRequestSuccess();
        }
    }

    /**
     * Posted through ThreadHelper; after the listener, a CACHE event is tracked with the ad's upId
     * and the current time.
     */
    public final void notifyLoadSuccess() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                if (loadListener != null) {
                    loadListener.onAdLoadSuccess();
                }

                // adData is read when the runnable runs, so the event is tracked for the ad held
                // at that moment.
                if (getAdData(InterstitialAdImpl.this) != null) {
                    EventTracker.trackEvent(getAdData(InterstitialAdImpl.this).getUpId(), getAdData(InterstitialAdImpl.this), "CACHE", null, System.currentTimeMillis(), null);
                }
            }
        });
    }

    /**
     * Calls the listener on the caller's thread; the download-failure path arrives here through
     * postLoadFailed instead.
     */
    public final void notifyLoadFailed(AdError adError) {
        if (loadListener != null) {
            loadListener.onAdLoadFailed(adError.getErrorCode(), adError.getErrorMessage());
        }
    }

    // Reports success only once image, video and icon are all available locally
    public final synchronized void tryNotifyReady() {
        // Example: a video ad with its image cached, an empty icon URL and its video still
        // downloading leaves videoReady false, so nothing fires here; the video's download success
        // sets videoReady and calls this again, which then reports success.
        if (imageReady && videoReady && iconReady && !readyReported) {
            // Set before notifying, and under the lock, so a second caller sees it and returns.
            readyReported = true;
            notifyLoadSuccess();
            // Detaching the listener stops later download callbacks from touching this load.
            resourceCache.removeListener(resourceCallback);
            resourceCallback = null;
        }
    }

    /**
     * Uses whatever adData holds, which is null before any ad has been prepared.
     */
    public void showAd(Activity activity, InterstitialAd.InterstitialAdInteractionListener interactionListener) {
        uiController.show(activity, adData, interactionListener);
    }

    public final void prepareAdResources(AdData adData) {
        // Stored first so that the ResourceCallback created by startDownload is bound to this ad.
        this.adData = adData;
        String imageUrl = adData.getAssetImageUrl();
        String imagePath = resourceCache.getCachedPath(imageUrl);
        // A null or empty cached path means the image is not cached yet.
        if (!TextUtils.isEmpty(imagePath)) {
            Logger.info(TAG, "Resource is cached: ", imageUrl);
            adData.setImgLocalPath(imagePath);
            imageReady = true;
        } else {
            Logger.info(TAG, "Start download resource: ", imageUrl);
            startDownload(imageUrl);
        }

        if (adData.isVideoAd()) {
            String videoUrl = adData.getVideoUrl();
            String videoPath = resourceCache.getCachedPath(videoUrl);
            if (!TextUtils.isEmpty(videoPath)) {
                Logger.info(TAG, "Resource is cached: ", videoUrl);
                adData.setVideoLocalPath(videoPath);
                videoReady = true;
            } else {
                Logger.info(TAG, "Start download resource: ", videoUrl);
                startDownload(videoUrl);
            }


            String iconUrl = adData.getIconUrl();
            // With no icon URL there is nothing to wait for, so the icon counts as ready.
            if (!TextUtils.isEmpty(iconUrl)) {
                String iconPath = resourceCache.getCachedPath(iconUrl);
                if (TextUtils.isEmpty(iconPath)) {
                    Logger.info(TAG, "Start download resource: ", iconUrl);
                    startDownload(iconUrl);
                } else {
                    Logger.info(TAG, "Resource is cached: ", iconUrl);
                    adData.setIconLocalPath(iconPath);
                    iconReady = true;
                }
            } else {
                iconReady = true;
            }
        } else {
            // A non-video ad needs only its image.
            iconReady = true;
            videoReady = true;
        }

        // Covers the case where every file was already cached and no download callback will
        // follow.
        tryNotifyReady();
    }

    public final void startDownload(String url) {
        // One listener serves every download of this load. It is removed and cleared once all
        // resources are ready, a resource fails or a new load starts.
        if (resourceCallback == null) {
            resourceCallback = new ResourceCallback(adData);
            resourceCache.addListener(resourceCallback);
        }

        resourceCache.download(url);
    }

    // 加载广告
    public void loadAd(String adUnitId, InterstitialAd.InterstitialAdLoadListener listener) {
        // Cleared so readiness from a previous ad cannot count toward this one.
        imageReady = false;
        videoReady = false;
        iconReady = false;
        readyReported = false;
        // The previous load's listener is dropped so its late callbacks cannot change this load's
        // flags.
        if (resourceCallback != null) {
            resourceCache.removeListener(resourceCallback);
            resourceCallback = null;
        }
        this.loadListener = listener;
        AdRequest adRequest = new AdRequest();
        // One ad is requested; handleAdList uses only the first entry anyway.
        adRequest.adCount = 1;
        adRequest.adUnitId = adUnitId;
        // 加载广告
        adRequest.callback = new AdLoadCallback() {

            @Override
            public void onLoadFailed(AdError error) {
                forwardLoadFailed(InterstitialAdImpl.this, error);
            }

            @Override
            public void onLoadSuccess(List<AdData> adDataList) {
                forwardAdList(InterstitialAdImpl.this, adDataList);
            }
        };
        AdLoader.getInstance().load(adRequest);
    }

    public final void handleAdList(final List<AdData> adDataList) {
        // Moves list handling off the thread that delivered the load result.
        BackgroundExecutor.executor.submit(new Runnable() {
            @Override
            public void run() {
                // A null or empty list is reported as a load failure with ERROR_2001.
                if (adDataList == null || adDataList.size() == 0) {
                    forwardLoadFailed(InterstitialAdImpl.this, new AdError(AdErrorCode.ERROR_2001));
                    return;
                }
                forwardRequestSuccess(InterstitialAdImpl.this);
                forwardDspWeight(InterstitialAdImpl.this, adDataList.get(0));
                forwardAdData(InterstitialAdImpl.this, adDataList.get(0));
            }
        });
    }

    // Hands the DSP weights to the mediation adapter's listener through reflection
    public final void reportDspWeight(AdData adData) {
        // With no weights there is nothing to pass on.
        if (adData.getDspWeight() == null) {
            Logger.debug(TAG, "callBackDataToMediation:  jsonArray is null");
            return;
        }

        try {
            // Only listeners whose class string contains one of the two adapter names are handled;
            // any other listener is skipped.
            if (loadListener.getClass().toString().contains("MiMoAdFullScreenInterstitialAdapter") || loadListener.getClass().toString().contains("MiMoAdInterstitialAdapter")) {
                // setDspWeight(JSONArray) is looked up on the named listener class and invoked on
                // loadListener; any reflection failure is logged and the load goes on.
                Method setDspWeightMethod = Class.forName("com.xiaomi.ad.mediation.mimo.MediationInterstitialAdLoadListener").getMethod("setDspWeight", JSONArray.class);
                setDspWeightMethod.setAccessible(true);
                setDspWeightMethod.invoke(loadListener, adData.getDspWeight());
            }
        } catch (Exception e) {
            Logger.error(TAG, "callBackDataToMediation:", e);
        }

    }

    public void release() {
        // Only the UI controller is torn down here.
        uiController.destroy();
    }

    /**
     * Download listener bound to one AdData; it matches each finished URL against that ad's image,
     * video and icon URLs, in that order.
     */
    public class ResourceCallback implements ResourceDownloader.DownloadListener {
        public AdData adData;

        public ResourceCallback(AdData adData) {
            this.adData = adData;
        }

        @Override
        public void onDownloadSuccess(String url) {
            Logger.info(TAG, "Resource download successful: ", url);
            // A URL matching none of the three leaves the flags unchanged.
            if (adData != null) {
                if (TextUtils.equals(url, adData.getAssetImageUrl())) {
                    imageReady = true;
                    adData.setImgLocalPath(resourceCache.getCachedPath(url));
                } else if (TextUtils.equals(url, adData.getVideoUrl())) {
                    videoReady = true;
                    getAdData(InterstitialAdImpl.this).setVideoLocalPath(resourceCache.getCachedPath(url));
                } else if (TextUtils.equals(url, getAdData(InterstitialAdImpl.this).getIconUrl())) {
                    iconReady = true;
                    getAdData(InterstitialAdImpl.this).setIconLocalPath(resourceCache.getCachedPath(url));
                }
            }

            // Called for every finished URL; tryNotifyReady's flag checks decide whether anything
            // is reported.
            checkResourcesReady(InterstitialAdImpl.this);
        }

        @Override
        public void onDownloadFailed(String url) {
            Logger.warn(TAG, "Resource download failed: " + url);
            // A failed image, video or icon of this ad aborts the load
            if (adData == null || !(TextUtils.equals(url, adData.getAssetImageUrl())
                    || TextUtils.equals(url, adData.getVideoUrl()) || TextUtils.equals(url, adData.getIconUrl()))) {
                return;
            }
            // The failure is posted through ThreadHelper, unlike the empty-list failure, which
            // calls the listener directly.
            forwardPostLoadFailed(InterstitialAdImpl.this, new AdError(AdErrorCode.ERROR_3000));
            // Detaching and clearing the listener stops further callbacks and makes the next
            // startDownload register a fresh one.
            getResourceCache(InterstitialAdImpl.this).removeListener(this);
            setResourceCallback(InterstitialAdImpl.this, null);
        }
    }

    public final void postLoadFailed(final AdError adError) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                forwardLoadFailed(InterstitialAdImpl.this, adError);
            }
        });
    }

    /**
     * The static helpers from here on only forward to, read or write the instance's members; each
     * setter returns the value it stored.
     */
    public static void checkResourcesReady(InterstitialAdImpl interstitialAdImpl) {
        interstitialAdImpl.tryNotifyReady();
    }


    public static void forwardPostLoadFailed(InterstitialAdImpl interstitialAdImpl, AdError adError) {
        interstitialAdImpl.postLoadFailed(adError);
    }

    public static void forwardAdData(InterstitialAdImpl interstitialAdImpl, AdData adData) {
        interstitialAdImpl.prepareAdResources(adData);
    }

    public static ResourceCallback setResourceCallback(InterstitialAdImpl interstitialAdImpl, ResourceCallback resourceCallback) {
        interstitialAdImpl.resourceCallback = resourceCallback;
        return resourceCallback;
    }

    public static boolean setImageReady(InterstitialAdImpl interstitialAdImpl, boolean imageReady) {
        interstitialAdImpl.imageReady = imageReady;
        return imageReady;
    }

    public static boolean setVideoReady(InterstitialAdImpl interstitialAdImpl, boolean videoReady) {
        interstitialAdImpl.videoReady = videoReady;
        return videoReady;
    }

    public static ResourceDownloader getResourceCache(InterstitialAdImpl interstitialAdImpl) {
        return interstitialAdImpl.resourceCache;
    }

    public static AdData getAdData(InterstitialAdImpl interstitialAdImpl) {
        return interstitialAdImpl.adData;
    }

    public static boolean setIconReady(InterstitialAdImpl interstitialAdImpl, boolean iconReady) {
        interstitialAdImpl.iconReady = iconReady;
        return iconReady;
    }

    public static InterstitialAd.InterstitialAdLoadListener getLoadListener(InterstitialAdImpl interstitialAdImpl) {
        return interstitialAdImpl.loadListener;
    }

    public static void forwardLoadFailed(InterstitialAdImpl interstitialAdImpl, AdError adError) {
        interstitialAdImpl.notifyLoadFailed(adError);
    }

    public static void forwardAdList(InterstitialAdImpl interstitialAdImpl, List<AdData> list) {
        interstitialAdImpl.handleAdList(list);
    }

    public static void forwardRequestSuccess(InterstitialAdImpl interstitialAdImpl) {
        interstitialAdImpl.notifyRequestSuccess();
    }

    public static void forwardDspWeight(InterstitialAdImpl interstitialAdImpl, AdData adData) {
        interstitialAdImpl.reportDspWeight(adData);
    }
}
