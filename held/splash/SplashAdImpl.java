/*
 * Loads one splash ad for a slot id and hands it to SplashAdUIController once its image has a
 * local path. loadAndShow clears the container, sends an AdRequest to AdLoader, and its callback
 * routes to handleLoadResult or handleLoadFailed. From a successful result only the first ad is
 * used. If its image is already cached it is shown at once; otherwise a DownloadCallback is
 * registered with the shared downloader and the download starts. The container and listener fields
 * set in loadAndShow are read by these later callbacks, and destroy unregisters any pending
 * download callback.
 */
package splash;

import android.text.TextUtils;
import android.view.ViewGroup;

import util.Logger;
import util.ThreadHelper;

import com.miui.zeus.mimo.sdk.SplashAd;

import ad.info.AdData;

import error.AdError;

import callback.AdLoadCallback;

import request.AdRequest;

import download.DownloadManager2;
import download.ResourceDownloader;

import loader.AdLoader;

import errorcode.AdErrorCode;

import java.util.List;

public class SplashAdImpl {

    public SplashAdUIController uiController = new SplashAdUIController();
    
    public SplashAd.SplashAdListener splashListener;
    public ViewGroup container;

    /**
     * Shared downloader singleton, so a listener added here stays registered until it is
     * explicitly removed, either by destroy or by the callback itself.
     */
    public ResourceDownloader resourceLoader = DownloadManager2.getInstance();
    /**
     * Listener registered by loadResource; reset to null once it handles its own URL or destroy
     * removes it.
     */
    public DownloadCallback downloadCallback;

    /**
     * 销毁
     */
    public void destroy() {
        Logger.d("SplashAdImpl", "destroy");

        if (uiController != null) {
            uiController.destroy();
        }
        // Without this removal a download finishing after destroy could still call showAd on this
        // instance.
        if (downloadCallback != null) {
            resourceLoader.removeListener(downloadCallback);
            downloadCallback = null;
        }
    }

    /**
     * 开屏广告渲染与开屏广告展示
     */
    public void loadAndShow(final ViewGroup splashContainer, String upId, SplashAd.SplashAdListener listener) {
        Logger.i("SplashAdImpl", "loadAndShow upId=", upId);
        
        // Assigned before the runnable is posted because the runnable reads this field, not the
        // parameter.
        container = splashContainer;
        // 移除开屏容器内已存在的布局
        ThreadHelper.execute(new Runnable() {
            @Override
            public void run() {
                container.removeAllViews();
            }
        });
        splashListener = listener;

        AdRequest request = new AdRequest();
        request.type = 1;
        request.upId = upId;
        request.loadCallback = new AdLoadCallback() {
            @Override
            public void onSuccess(List<AdData> ads) {
                Logger.d("SplashAdImpl", "onLoad() onSuccess()");
                handleLoadResult(ads);

            }

            @Override
            public void onFailure(AdError error) {
                Logger.w("SplashAdImpl", "loadAndShow onFailure errorCode=" + error.getCode());
                handleLoadFailed(error);
            }
        };
        AdLoader.getInstance().load(request);
    }

    public final void handleLoadFailed(AdError error) {
        notifyLoadFailed(error);
    }

    /**
     * 渲染广告
     */
    public final void showAd(AdData ad) {
        if (splashListener != null) {
            splashListener.onAdLoaded();
        }
        uiController.showAd(ad, container, splashListener);
    }

    public final void handleLoadResult(List<AdData> ads) {
        // A null or empty result is reported as ERROR_2001, the same way as a loader failure, and
        // nothing is rendered.
        if (ads == null || ads.size() == 0) {
            AdError error;
            error = new AdError(AdErrorCode.ERROR_2001);
            notifyLoadFailed(error);
            return;
        } else {
            // Any ads after the first are ignored.
            loadResource(ads.get(0));
        }
    }

    /**
     * 异常回调
     */
    public final void notifyLoadFailed(AdError error) {
        Logger.w("SplashAdImpl", "notifyLoadFailed error.code=" + error.getCode() + ",error.msg=" +error.getMessage());
        if (splashListener != null) {
            splashListener.onAdLoadFailed(error.getCode(), error.getMessage());
        }
    }

    public final void loadResource(AdData ad) {
        String url = ad.getAssetImageUrl();
        String path = resourceLoader.getCachedPath(url);

        // TextUtils.isEmpty treats both null and "" as "not cached", so either starts a download.
        if (!TextUtils.isEmpty(path)) {
            Logger.i("SplashAdImpl", "Resource is cached: ", url);
            ad.setImgLocalPath(path);
            showAd(ad);
        } else {
            Logger.i("SplashAdImpl", "Start download resource: ", url);
            
            // The ad travels with the callback, so the URL check on completion compares against
            // this ad's own image.
            downloadCallback = new DownloadCallback(ad);
            resourceLoader.addListener(downloadCallback);
            resourceLoader.startDownload(url);
        }
    }

    public class DownloadCallback implements ResourceDownloader.DownloadListener {

        public AdData ad;

        public DownloadCallback(AdData ad) {
            this.ad = ad;
        }

        @Override
        public void onDownloadSuccess(String url) {
            Logger.i("SplashAdImpl", "Resource download successful: ", url);

            if (ad == null) {
                return;
            }

            // Events for other URLs are ignored and the listener stays registered, waiting for its
            // own URL.
            if (TextUtils.equals(url, ad.getAssetImageUrl())) {
                // The path is read again from the cache, now that the download has stored it.
                ad.setImgLocalPath(resourceLoader.getCachedPath(url));
                showAd(ad);
                
                // 图片下载完成后，该对象完成使命
                resourceLoader.removeListener(this);
                downloadCallback = null;
            }
        }

        @Override
        public void onDownloadFailed(String url) {
            Logger.w("SplashAdImpl", "Resource download failed: " + url);

            if (ad == null) {
                return;
            }

            if (TextUtils.equals(url, ad.getAssetImageUrl())) {
                // A failed image download reaches the listener as ERROR_3000 through the same path
                // as a load failure.
                handleLoadFailed(new AdError(AdErrorCode.ERROR_3000));
                
                // 图片下载失败，该对象完成使命
                resourceLoader.removeListener(this);
                downloadCallback = null;
            }
        }
    }
    
}
