/*
 * Loads one feed ad for an ad slot and makes sure its image, and its video for video ads, are in
 * the local download cache before reporting it ready. load() sends a one-ad request through the
 * shared loader. On success, handleAdLoaded stores the ad, reports request success, then
 * prepareResources checks the cache and starts downloads for anything missing. The imageReady and
 * videoReady flags are shared between prepareResources and the ResourceCallback listener, and
 * finishIfReady reports the cached state once both are true. Showing the ad and handling
 * interaction are delegated to a FeedUIController, which reads the stored ad.
 */
package feed;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import util.Logger;
import util.ThreadHelper;

import com.miui.zeus.mimo.sdk.FeedAd;

import java.util.List;

import callback.AdLoadCallback;
import constant.AdErrorCode;
import download.DownloadManager2;
import download.ResourceDownloader;
import error.AdError;
import loader.AdLoader;
import model.AdData;
import request.AdRequest;

public class FeedAdImpl {
    /**
     * The ad picked from the load response; null until a load succeeds. The download listener
     * reads it to match finished URLs.
     */
    public AdData adInfo;
    /**
     * Each flag becomes true when its asset is cached, downloaded or not needed (no image URL, or
     * not a video ad); load() resets both so a reload waits again.
     */
    public boolean imageReady = false;
    public boolean videoReady = false;

    public FeedAd.FeedLoadListener loadListener;

    public ResourceDownloader downloader;
    /**
     * The one listener registered with the downloader while downloads are pending; null when none
     * is registered, which lets startDownload avoid adding a second one.
     */
    public ResourceCallback resourceCallback;

    public FeedUIController uiController;

    public FeedAdImpl() {
        downloader = DownloadManager2.getDownloader();
        uiController = new FeedUIController();
    }

    public void load(String upId, FeedAd.FeedLoadListener loadListener) {
        Logger.info("FeedAdImpl", "load upId=", upId);
        this.loadListener = loadListener;
        // reset
        imageReady = false;
        videoReady = false;

        AdRequest adRequest = new AdRequest();
        // Only one ad is requested, and onSuccess uses just the first element of the list.
        adRequest.adCount = 1;
        adRequest.upId = upId;
        AdLoadCallback loadCallback = new AdLoadCallback() {
            @Override
            public void onFailure(AdError adError) {
                Logger.warn("FeedAdImpl", "loadAndShow onFailure errorCode=" + adError.getErrorCode());
                notifyLoadFailed(adError);
            }

            @Override
            public void onSuccess(List<AdData> list) {
                // A null or empty list is reported as a load failure with error 2001 instead of a
                // success.
                if (list == null || list.size() == 0) {
                    notifyLoadFailed(new AdError(AdErrorCode.ERROR_2001));
                    return;
                }
                Logger.debug("FeedAdImpl", "onLoad() onSuccess()");
                handleAdLoaded(list.get(0));
            }
        };
        adRequest.callback = loadCallback;
        AdLoader.getInstance().load(adRequest);
    }

    public void setVideoMute(boolean mute) {
        uiController.setVideoMute(mute);
    }

    public void destroy() {
        if (uiController != null) {
            uiController.release();
        }
        if (resourceCallback != null) {
            downloader.removeListener(resourceCallback);
            resourceCallback = null;
        }
    }

    public View getView() {
        if (uiController != null) {
            return uiController.show(adInfo);
        }
        return null;
    }

    public void registerInteraction(Activity activity, ViewGroup adContainer, FeedAd.FeedInteractionListener interactionListener) {
        uiController.registerInteraction(activity, adContainer, adInfo, interactionListener);
    }

    /**
     * Request success is reported before any resource is ready; onAdResourceCached comes later,
     * once both flags are set.
     */
    public final void handleAdLoaded(AdData adInfo) {
        this.adInfo = adInfo;
        notifyRequestSuccess();
        prepareResources(adInfo);
    }

    /**
     * For each asset, a cached local path is stored on the ad and the asset is marked ready;
     * otherwise a download starts and the flag stays false for the listener to set. Example: image
     * cached, video ad not cached → imageReady true, videoReady false, so finishIfReady waits for
     * the video download.
     */
    public final void prepareResources(AdData adInfo) {
        String assetImageUrl = adInfo.getAssetImageUrl();
        if (!TextUtils.isEmpty(assetImageUrl)) {
            String localPath = downloader.getCachedPath(assetImageUrl);
            if (TextUtils.isEmpty(localPath)) {
                Logger.info("FeedAdImpl", "Start download resource: ", assetImageUrl);
                startDownload(assetImageUrl);
            } else {
                Logger.info("FeedAdImpl", "Resource is cached: ", assetImageUrl);
                adInfo.setImgLocalPath(localPath);
                imageReady = true;
            }
        } else {
            // No image URL means there is nothing to fetch, so the image counts as ready.
            imageReady = true;
        }

        boolean isVideoAd = adInfo.isVideoAd();
        if (isVideoAd) {
            String videoUrl = adInfo.getVideoUrl();
            String localPath = downloader.getCachedPath(videoUrl);
            if (TextUtils.isEmpty(localPath)) {
                Logger.info("FeedAdImpl", "Start download resource: ", videoUrl);
                startDownload(videoUrl);
            } else {
                Logger.info("FeedAdImpl", "Resource is cached: ", videoUrl);
                adInfo.setVideoLocalPath(localPath);
                videoReady = true;
            }
        } else {
            videoReady = true;
        }
        // Covers the case where every asset was already cached or absent, where no download
        // callback would arrive to finish the load.
        finishIfReady();
    }

    public final void startDownload(String url) {
        // Created lazily and shared by both downloads, so a second call reuses the same listener.
        if (resourceCallback == null) {
            resourceCallback = new ResourceCallback();
            downloader.addListener(resourceCallback);
        }
        downloader.download(url);
    }

    /**
     * Detaching the listener after reporting stops later results from the shared downloader from
     * reaching this ad.
     */
    public final void finishIfReady() {
        if (imageReady && videoReady) {
            postResourceCached();
            downloader.removeListener(resourceCallback);
            resourceCallback = null;
        }
    }

    /**
     * Gets results for every download on the shared downloader, so each callback compares the URL
     * with this ad's image and video URLs.
     */
    public class ResourceCallback implements ResourceDownloader.DownloadListener {
        @Override
        public void onDownloadFailed(String url) {
            Logger.warn("FeedAdImpl", "Resource download failed: " + url);
            // A failure of either of this ad's assets fails the whole load with error 3000 and
            // detaches the listener; failures for other URLs are ignored.
            if (adInfo != null && (TextUtils.equals(url, adInfo.getAssetImageUrl())
                    || TextUtils.equals(url, adInfo.getVideoUrl()))) {
                postLoadFailure(new AdError(AdErrorCode.ERROR_3000));
                downloader.removeListener(this);
                resourceCallback = null;
            }
        }

        @Override
        public void onDownloadSuccess(String url) {
            Logger.info("FeedAdImpl", "Resource download successful: ", url);
            if (adInfo != null) {
                // The local path is read back from the downloader's cache. A URL that matches
                // neither asset sets no flag.
                if (TextUtils.equals(url, adInfo.getAssetImageUrl())) {
                    imageReady = true;
                    adInfo.setImgLocalPath(downloader.getCachedPath(url));
                } else if (TextUtils.equals(url, adInfo.getVideoUrl())) {
                    videoReady = true;
                    adInfo.setVideoLocalPath(downloader.getCachedPath(url));
                }
            }
            finishIfReady();
        }
    }

    public final void notifyRequestSuccess() {
        if (loadListener != null) {
            loadListener.onAdRequestSuccess();
        }
    }

    public final void notifyResourceCached() {
        if (loadListener != null) {
            loadListener.onAdResourceCached();
        }
    }

    public final void notifyLoadFailed(AdError adError) {
        if (loadListener != null) {
            loadListener.onAdLoadFailed(adError.getErrorCode(), adError.getErrorMessage());
        }
    }

    /**
     * The listener call goes through ThreadHelper.post instead of running on the current thread;
     * notifyResourceCached then skips it when no listener is set.
     */
    public final void postResourceCached() {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                notifyResourceCached();
            }
        });
    }

    public final void postLoadFailure(AdError adError) {
        ThreadHelper.post(new Runnable() {
            @Override
            public void run() {
                notifyLoadFailed(adError);
            }
        });
    }
}
