/*
 * Turns ad clicks into actions. A click is filtered by its click area and a one-second debounce,
 * then handled on CallbackPool.EXECUTOR. For app-download ads, an installed app is opened by deep
 * link or package name, and a missing app is downloaded directly or through a market app. Other
 * ads try a deep link first and otherwise open a landing page. Each outcome is reported to the
 * ActionListener as an AdEvent. currentAd is shared by handleClick, the download callbacks and the
 * install receiver, so callbacks always report against the ad of the most recent handled click.
 */
package app.ads.click;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import action.ActionListener;
import app.ads.market.MarketReceiver;
import apps.PackageUtils;
import cache.AdCache;
import clicks.ClickArea;
import clicks.ClickType;
import common.AppConfig;
import common.CallbackPool;
import common.Logger;
import common.PathUtils;
import common.UrlUtils;
import common.WorkPool;
import deeplink.DeepLinkHelper;
import download.DownloadCallback;
import download.DownloadManager;
import download.DownloadTask;
import event.AdEvent;
import files.FileUtils;
import model.AdInfo;
import router.UrlRouter;
import tracking.AdTracker;

import com.miui.zeus.mimo.sdk.view.WebViewActivity;

public class CommonActionHandler<T extends AdInfo> {
    private static final String TAG = "CommonActionHandler";
    /**
     * Minimum gap in milliseconds between accepted clicks; shouldAcceptClick compares against it.
     */
    private static final long FAST_CLICK_SPACE = 1000L;
    public Context context;
    public ActionListener<T> actionListener;
    public DeepLinkHelper deepLinkHelper;

    /**
     * Task from the last direct download; startDownload checks it to skip, resume or replace it.
     */
    public DownloadTask downloadTask;
    /**
     * Receives market install-result broadcasts; null until registerMarketReceiver runs and set
     * back to null after unregistering.
     */
    public MarketReceiver downloadReceiver;
    public PackageInstallReceiver installReceiver;

    /**
     * Read by callbacks when they fire rather than when they were set up, so a later click changes
     * which ad earlier downloads report against.
     */
    public T currentAd;

    /**
     * 上次点击的时间戳
     */
    public long lastClickTime;

    public CommonActionHandler(Context context, ActionListener<T> actionListener) {
        // Only the application context is kept, so activities started from it need
        // FLAG_ACTIVITY_NEW_TASK, which each intent below sets.
        this.context = context.getApplicationContext();
        this.actionListener = actionListener;
        this.deepLinkHelper = new DeepLinkHelper(AppConfig.get());
    }

    /**
     * Clicks within FAST_CLICK_SPACE of the last accepted one are dropped here; accepted ones run
     * handleClick on CallbackPool.EXECUTOR, not on the caller's thread.
     */
    public void dispatchClick(T adInfo) {
        if (!shouldAcceptClick()) {
            return;
        }
        CallbackPool.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                handleClick(adInfo);
            }
        });
    }

    /**
     * Runs the same checks as handleAreaClick without acting: false for a null ad or an area that
     * maps to CLICK_DISABLE for this ad; a null area counts as clickable.
     */
    public boolean canHandleClick(T adInfo, @Nullable ClickArea clickArea) {
        if (adInfo == null) {
            Logger.w(TAG, "adInfo is null，不可点击");
            return false;
        }

        if (clickArea != null) {
            final ClickType clickType = ClickType.typeOf(clickArea, adInfo);
            if (clickType == ClickType.CLICK_DISABLE) {
                Logger.d(TAG, (adInfo.isAppDownloadAd() ? "可下载类广告，" : "非下载类广告，") + clickArea.getDescribe() + "区域不可点击");
                return false;
            }

            return true;
        }

        return true;
    }

    /**
     * Resolves the area's ClickType and stores it on the ad before dispatching; with a null area
     * the ad keeps whatever click type it already had.
     */
    public void handleAreaClick(T adInfo, @Nullable ClickArea clickArea) {
        if (adInfo == null) {
            Logger.w(TAG, "adInfo is null，不可点击");
            return;
        }

        if (clickArea != null) {
            final ClickType clickType = ClickType.typeOf(clickArea, adInfo);

            //不可点击
            if (clickType == ClickType.CLICK_DISABLE) {
                Logger.d(TAG, (adInfo.isAppDownloadAd() ? "可下载类广告，" : "非下载类广告，") + clickArea.getDescribe() + "区域不可点击");
                return;
            }

            //默认点击方式
            if (clickType == ClickType.DEFAULT) {
                Logger.d(TAG, (adInfo.isAppDownloadAd() ? "可下载类广告，点击了" : "非下载类广告，") + clickArea.getDescribe() + (adInfo.isAppDownloadAd() ? "区域，默认下载方式" : "区域可点击"));
            } else if (clickType == ClickType.CLICK_AUTO_DOWNLOAD) {
                Logger.d(TAG, "可下载类广告，点击了" + clickArea.getDescribe() + "区域，自动下载方式");
            } else if (clickType == ClickType.CLICK_NO_AUTO_DOWNLOAD) {
                Logger.d(TAG, "可下载类广告，点击了" + clickArea.getDescribe() + "区域，非自动下载方式");
            }

            //绑定clickType
            adInfo.setClickEventType(clickType);
        } else {
            Logger.d(TAG, "点击了未知区域，默认下载方式");
        }

        dispatchClick(adInfo);
    }

    /**
     * 处理广告点击：可下载类广告已安装时启动应用，未安装时下载；
     * 其他广告优先尝试深度链接，否则打开落地页
     */
    public final void handleClick(T adInfo) {
        if (adInfo == null) {
            Logger.w(TAG, "no handle click, adInfo is null");
            return;
        }
        // Set before any branch so that download and install callbacks triggered by this click
        // report this ad.
        currentAd = adInfo;

        // Only the exact value "browser" sends the landing page to UrlRouter; any other value lets
        // network URLs open in WebViewActivity.
        boolean openInBrowser = TextUtils.equals("browser", adInfo.getJumpTargetType());
        if (adInfo.isAppDownloadAd()) {
            if (PackageUtils.isInstalled(context, adInfo.getPackageName())) {    //已下载
                // The success event depends only on whether the ad has a deeplink string: empty is
                // reported as a package-name launch, non-empty as a deep-link launch.
                if (handleDeepLink(adInfo)) {
                    actionListener.dispatch(TextUtils.isEmpty(adInfo.getDeeplink()) ?
                            AdEvent.APP_LAUNCH_SUCCESS_PACKAGENAME : AdEvent.APP_LAUNCH_SUCCESS_DEEPLINK, adInfo);
                } else {
                    // Falls back to a launch by package name when the deep-link path returns
                    // false.
                    launchApp(adInfo);
                }
                return;
            } else {   //启动下载任务
                //应用商店落地页 url，为空时直接通过下载任务下载，不为空时通过市场下载
                String landingPageUrl;
                // Float card data, when present, takes precedence over the landing page URL as the
                // market link.
                if (!TextUtils.isEmpty(adInfo.getFloatCardData())) {
                    landingPageUrl = adInfo.getFloatCardData();
                } else {
                    landingPageUrl = adInfo.getLandingPageUrl();
                }
                Logger.d(TAG, "landingPageUrl = \"" + landingPageUrl + "\"");

                // Registered before either download route starts, so the later install broadcast
                // can be matched whichever way the APK arrives.
                registerPackageReceiver();
                if (TextUtils.isEmpty(landingPageUrl)) {    //直接下载
                    startDownload(adInfo);
                    return;
                } else {    //应用市场渠道下载
                    registerMarketReceiver(adInfo.getPackageName());

                    // If the market launch is refused or throws, control falls through to
                    // openLandingPage, which reads getLandingPageUrl even when the market link
                    // came from float card data; the receivers registered above stay registered.
                    if (startMarketDownload(landingPageUrl)) {
                        return;
                    }
                }
            }
        } else if (!TextUtils.isEmpty(adInfo.getDeeplink()) && handleDeepLink(adInfo)) {
            actionListener.dispatch(AdEvent.APP_LAUNCH_SUCCESS_DEEPLINK, adInfo);
            return;
        }

        openLandingPage(adInfo, openInBrowser);
    }

    /**
     * Once the held task is finished, every later call returns at once, whatever ad is passed. A
     * held task with status 8 and an APK path is resumed; in every other case a new task is
     * created with downloadListener.
     */
    public final void startDownload(T adInfo) {
        if (downloadTask != null && downloadTask.finished) {
            return;
        }

        if (downloadTask != null && downloadTask.status == 8 &&
                FileUtils.isApkPath(downloadTask.filePath)) {
            downloadTask.resume();
        } else {
            downloadTask = DownloadManager.getInstance().createTask(context, adInfo, downloadListener);
        }
    }

    /**
     * Returns true only when the market activity was started. A non-market URL, a market app below
     * the required version, or an exception all return false, and the caller then falls back.
     */
    public final boolean startMarketDownload(String landingPageUrl) {
        if (!TextUtils.isEmpty(landingPageUrl) && isMarketScheme(landingPageUrl)
                && isMarketVersionSupported(context)) {
            try {
                Intent intent = new Intent();
                intent.setData(Uri.parse(landingPageUrl));
                // setPackage restricts intent resolution to the market app's package, so the URL
                // is never offered to other handlers.
                intent.setPackage("com.xiaomi.market");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                intent.addFlags(Intent.FLAG_ACTIVITY_MULTIPLE_TASK);

                context.getApplicationContext().startActivity(intent);
                return true;
            } catch (Exception e) {
                Logger.e(TAG, "startDownloadByMiMarket", e);
            }
        }

        return false;
    }

    /**
     * The market launch is attempted only when the installed market app's version code reaches
     * this minimum.
     */
    public boolean isMarketVersionSupported(Context context) {
        final int versionCode = PackageUtils.getVersionCode(context, "com.xiaomi.market");
        return versionCode >= 1914670;
    }

    public final boolean isMarketScheme(String url) {
        return url.startsWith("market") || url.startsWith("mimarket");
    }

    /**
     * Shared by direct downloads and the market receiver. It wraps no further listener, so only
     * this handler's events fire.
     */
    public DownloadCallback downloadListener = new DownloadListener(null);

    /**
     * Turns download and install callbacks into AdEvents for currentAd, then forwards the started,
     * progress, finished, paused and failed callbacks to the wrapped listener when one is set.
     */
    public class DownloadListener implements DownloadCallback {
        public DownloadCallback listener;

        public DownloadListener(DownloadCallback listener) {
            this.listener = listener;
        }

        @Override
        public void onDownloadStarted(DownloadTask task) {
            Logger.d(TAG, "onDownloadStarted");

            //复制广告信息并记录下载开始时间
            AdInfo copy = copyAdInfo(currentAd);
            // The download start time is set on a JSON clone, so currentAd itself is left
            // unchanged; with a null currentAd the tracker receives null.
            if (copy != null) {
                copy.setDownloadStartTime(System.currentTimeMillis());
            }
            AdTracker.getInstance().track(copy);

            actionListener.dispatch(AdEvent.APP_START_DOWNLOAD, currentAd);

            if (listener != null) {
                listener.onDownloadStarted(task);
            }
        }

        @Override
        public void onDownloadProgressUpdated(DownloadTask task, int lastPercent) {
            Logger.d(TAG, "onDownloadProgressUpdated progress=", lastPercent);
            if (listener != null) {
                listener.onDownloadProgressUpdated(task, lastPercent);
            }
        }

        @Override
        public void onDownloadFinished(DownloadTask task, String filePath) {
            Logger.d(TAG, "onDownloadFinished filePath=", filePath);
            actionListener.dispatch(AdEvent.APP_DOWNLOAD_SUCCESS, currentAd);

            if (listener != null) {
                listener.onDownloadFinished(task, filePath);
            }
            // Installation starts only for APK paths; any other file ends at APP_DOWNLOAD_SUCCESS.
            if (FileUtils.isApkPath(filePath)) {
                actionListener.dispatch(AdEvent.APP_INSTALL_START, currentAd);
                PackageUtils.installApk(context, filePath);
            }
        }

        @Override
        public void onDownloadPaused(DownloadTask task) {
            Logger.d(TAG, "onDownloadPaused");
            if (listener != null) {
                listener.onDownloadPaused(task);
            }
        }

        @Override
        public void onDownloadFailed(DownloadTask task, int httpStatusCode) {
            Logger.d(TAG, "onDownloadFailed code=", httpStatusCode);
            actionListener.dispatch(AdEvent.APP_DOWNLOAD_FAIL, currentAd);

            if (listener != null) {
                listener.onDownloadFailed(task, httpStatusCode);
            }
        }

        @Override
        public void onCancelDownload() {
            Logger.d(TAG, "onCancelDownload");
            actionListener.dispatch(AdEvent.APP_DOWNLOAD_CANCEL, currentAd);
        }

        @Override
        public void onInstallStart() {
            Logger.d(TAG, "onInstallStart");
            actionListener.dispatch(AdEvent.APP_INSTALL_START, currentAd);
        }

        /**
         * Dispatches nothing; APP_INSTALL_SUCCESS comes from PackageInstallReceiver once the
         * package broadcast arrives.
         */
        @Override
        public void onInstallSuccess() {
            Logger.d(TAG, "onInstallSuccess");
        }

        @Override
        public void onInstallFailed(int failCode) {
            Logger.w(TAG, "onInstallFailed code=" + failCode);
            actionListener.dispatch(AdEvent.APP_INSTALL_FAIL, currentAd);
        }
    }

    /**
     * A null package name counts as a failure without calling launchPackage; both paths dispatch
     * the start event first.
     */
    public final void launchApp(T adInfo) {
        actionListener.dispatch(AdEvent.APP_LAUNCH_START_PACKAGENAME, adInfo);

        if (adInfo.getPackageName() != null && PackageUtils.launchPackage(context, adInfo.getPackageName())) {
            actionListener.dispatch(AdEvent.APP_LAUNCH_SUCCESS_PACKAGENAME, adInfo);
        } else {
            actionListener.dispatch(AdEvent.APP_LAUNCH_FAIL_PACKAGENAME, adInfo);
        }
    }

    /**
     * DeepLinkHelper is tried with the validation info, package name and deeplink. If it declines,
     * the same deeplink goes to UrlRouter. Any Throwable from either yields false.
     */
    public final boolean handleDeepLink(AdInfo adInfo) {
        try {
            String deeplink = adInfo.getDeeplink();
            if (!deepLinkHelper.handle(adInfo.getValidationInfo(), adInfo.getPackageName(), deeplink)) {
                return openUrl(adInfo.getDeeplink(), adInfo.getPackageName());
            }
        } catch (Throwable e) {
            Logger.e(TAG, "handleDeepLink e:", e);
            return false;
        }

        return true;
    }

    /**
     * An empty URL dispatches nothing. http and https URLs open in WebViewActivity unless the
     * browser target was chosen; any other scheme goes to UrlRouter with no package name.
     */
    public final void openLandingPage(T adInfo, boolean openInBrowser) {
        String webUrl = adInfo.getLandingPageUrl();
        if (!TextUtils.isEmpty(webUrl)) {
            actionListener.dispatch(AdEvent.APP_H5_LAUNCH_START, adInfo);

            if (URLUtil.isNetworkUrl(webUrl) && !openInBrowser) {
                startWebActivity(context, adInfo);
            } else {
                openUrl(adInfo.getLandingPageUrl(), null);
            }
        }
    }

    public final AdInfo copyAdInfo(AdInfo adInfo) {
        if (adInfo == null) {
            return null;
        }
        return adInfo.cloneByJson();
    }

    public final boolean openUrl(String url, String packageName) {
        Logger.d(TAG, "handleOpenClick url: ", url);
        return UrlRouter.getInstance().open(context, url, packageName);
    }

    /**
     * 启动 WebView Activity 打开落地页
     */
    public final void startWebActivity(Context context, T adInfo) {
        if (adInfo == null) {
            return;
        }
        try {
            if (TextUtils.isEmpty(adInfo.getLandingPageUrl())) {
                return;
            }
            // The ad is cached under its id because only the id travels in the intent;
            // WebViewActivity can look the ad up by the "id" extra.
            AdCache.put(adInfo.getId(), adInfo);
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("id", adInfo.getId());
            intent.putExtra("config", "mimosdk_adfeedback");
            context.startActivity(intent);
            Logger.i(TAG, "startWebActivity");
        } catch (Exception e) {
            Logger.e(TAG, "showWebActivity", e);
        }
    }

    /**
     * Both receivers share one try block, so an exception while releasing the first leaves the
     * second registered.
     */
    public void destroy() {
        try {
            if (downloadReceiver != null) {
                downloadReceiver.release();
                context.unregisterReceiver(downloadReceiver);
                downloadReceiver = null;
            }
            if (installReceiver != null) {
                context.unregisterReceiver(installReceiver);
                installReceiver = null;
            }
        } catch (Exception e) {
            Logger.w(TAG, "destroy");
        }
    }

    /**
     * Example: last accepted click at 10000 and a click at 10800 gives an interval of 800, which
     * is rejected, and lastClickTime stays at 10000. A click at 11001 gives 1001, which is
     * accepted and updates the time. Rejected clicks never extend the window, and exactly 1000 is
     * rejected.
     */
    public final boolean shouldAcceptClick() {
        long currentTime = System.currentTimeMillis();
        long interval = currentTime - lastClickTime;
        if (interval > FAST_CLICK_SPACE) {
            lastClickTime = currentTime;
            return true;
        }

        return false;
    }

    public final void registerMarketReceiver(String packageName) {
        // Registers only once. Later market clicks reuse the first receiver, which keeps the
        // package name given at registration.
        if (downloadListener != null && downloadReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.xiaomi.market.DOWNLOAD_INSTALL_RESULT");
            downloadReceiver = new MarketReceiver(packageName);
            downloadReceiver.setCallback(downloadListener);
            context.registerReceiver(downloadReceiver, intentFilter);
        }
    }

    public void unregisterMarketReceiver() {
        // Unregister downloadReceiver
        try {
            if (downloadReceiver != null) {
                downloadReceiver.release();
                context.unregisterReceiver(downloadReceiver);
                downloadReceiver = null;
            }
        } catch (Exception e) {
            Logger.e(TAG, "unRegisterMarketReceiver", e);
        }
    }

    /**
     * addDataScheme("package") is needed because package-added and package-replaced broadcasts
     * carry a package: URI; without it this filter would match none of them.
     */
    public final void registerPackageReceiver() {
        if (installReceiver == null) {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
            intentFilter.addAction(Intent.ACTION_PACKAGE_REPLACED);
            intentFilter.addDataScheme("package");
            installReceiver = new PackageInstallReceiver();
            context.registerReceiver(installReceiver, intentFilter);
        }
    }

    public class PackageInstallReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null || intent.getAction() == null) return;
            String action = intent.getAction();
            switch (action) {
                case Intent.ACTION_PACKAGE_REPLACED:
                case Intent.ACTION_PACKAGE_ADDED:
                    if (intent.getData() != null) {
                        // The scheme-specific part of "package:com.example.app" is
                        // "com.example.app".
                        String packageName = intent.getData().getSchemeSpecificPart();
                        // Compared with currentAd, so after a click on another ad this install no
                        // longer matches.
                        if (TextUtils.equals(currentAd.getPackageName(), packageName)) {
                            Logger.d(TAG, "onAppInstallFinished");
                            actionListener.dispatch(AdEvent.APP_INSTALL_SUCCESS, currentAd);
                            unregisterMarketReceiver();

                            try {
                                // Unregistered through the outer context, the one used for
                                // registration, rather than the context passed to onReceive.
                                CommonActionHandler.this.context.unregisterReceiver(installReceiver);
                                installReceiver = null;
                            } catch (IllegalArgumentException e) {
                                Logger.e(TAG, "Failed to unregister receiver", e);
                            }

                            // For ads where isAA holds, the new app is opened at once through
                            // handleDeepLink; a failure is reported as APP_LAUNCH_FAIL_DEEPLINK
                            // even when no deeplink is set.
                            if (currentAd.isAA()) {
                                actionListener.dispatch(handleDeepLink(currentAd) ?
                                                TextUtils.isEmpty(currentAd.getDeeplink()) ?
                                                        AdEvent.APP_LAUNCH_SUCCESS_PACKAGENAME : AdEvent.APP_LAUNCH_SUCCESS_DEEPLINK : AdEvent.APP_LAUNCH_FAIL_DEEPLINK,
                                        currentAd);
                            }
                            cacheApkFileAsync();
                        }
                    }
                    break;
                default:
            }
        }
    }

    /**
     * On WorkPool.EXECUTOR, deletes the APK in the cache dir whose file name comes from
     * currentAd's action URL. currentAd is read when the task runs, not when it is scheduled.
     */
    public final void cacheApkFileAsync() {
        WorkPool.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                FileUtils.delete(PathUtils.getCacheDir(context) + "/" + UrlUtils.toFileName(currentAd.getActionUrl()) + ".apk");
            }
        });
    }
}
