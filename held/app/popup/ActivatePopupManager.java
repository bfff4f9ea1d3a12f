/*
 * Takes ad popups from arrival to display. addPopup turns an ad into an ActivatePopupInfo and
 * keeps it in popupsById. After a 300 ms quiet period, the main-thread handler calls
 * persistPopupsInBackground, which moves the batch into ActivatePopupCache and starts the display
 * loop on BackgroundExecutor. The loop takes the earliest cached popup and checks expiry, install
 * state, the gap since the last popup and the current Activity. It then posts showPopup to the
 * main thread and waits until the dialog callbacks remove the popup or clear popupShowing; the
 * flags running, popupShowing and canceled are shared between the loop and those callbacks.
 */
package app.popup;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;

import ad.info.AdData;
import common.AppContext;
import common.BackgroundExecutor;
import common.Logger;
import common.ThreadHelper;
import tracking.EventTracker;
import deeplink.DeepLinkChecker;
import packages.AppInstallChecker;
import dialog.PopupDialog;
import lifecycle.ActivityTracker;
import launch.DeepLinkLauncher;
import types.PopupType;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 逻辑控制者
 */
public class ActivatePopupManager {

    /**
     * Holds the last AdData registered for each package name; a second registration for the same
     * package replaces the first.
     */
    public final Map<String, AdData> popupsByPackage = new HashMap<>();
    /**
     * Keyed by popupId, so repeated adds within one batching window keep only the last info for
     * each id. It is read and cleared on the executor thread in persistPopupsInBackground, under
     * its own lock.
     */
    public final Map<Long, ActivatePopupInfo> popupsById = new HashMap<>();
    /**
     * Bound to the main looper, so message 1001 is handled on the main thread; the handler holds
     * this manager only weakly.
     */
    public final MainHandler mainHandler = new MainHandler(Looper.getMainLooper(), this);
    public DeepLinkChecker deepLinkChecker = new DeepLinkChecker(AppContext.getApplication());

    /**
     * The one dialog on screen, if any. showPopup dismisses it before creating the next, and
     * onOpen, onClose and onDismiss reset it.
     */
    public PopupDialog currentDialog;
    /**
     * Set by the loop just before it posts showPopup and cleared only in onClose. While it is
     * true, the loop sleeps in 300 ms steps instead of picking the next popup.
     */
    public boolean popupShowing;
    /**
     * Prevents a second loop: a start while one is running only runs the callback and returns.
     */
    public volatile boolean running;
    /**
     * Set by each persist whose batch is not empty. A loop waiting for a suitable Activity sees
     * it, resets it, and starts again from the head of the re-sorted cache.
     */
    public boolean canceled;

    public ActivatePopupManager() {
    }

    /**
     * 获取全局实例
     */
    public static ActivatePopupManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public void registerPopup(AdData adData) {
        if (adData == null) {
            return;
        }

        final String packageName = adData.getPackageName();
        if (TextUtils.isEmpty(packageName)) {
            return;
        }

        popupsByPackage.put(packageName, adData);
    }

    public AdData removePopupByPackage(String packageName) {
        return popupsByPackage.remove(packageName);
    }

    public final void dismissCurrentDialog() {
        if (currentDialog != null) {
            currentDialog.dismiss();
            currentDialog = null;
        }
    }

    /**
     * 添加广告素材
     *
     * @param adData     广告素材数据
     * @param popupTime  弹框时间
     */
    public void addPopup(AdData adData, long popupTime) {
        // Only ads for which isPopupActivate is true are queued.
        if (adData == null || !adData.isPopupActivate()) {
            return;
        }

        final ActivatePopupInfo info = ActivatePopupInfo.create(adData, popupTime);

        // Locked because persistPopupsInBackground drains the same map on the executor thread.
        synchronized (popupsById) {
            popupsById.put(info.getPopupId(), info);
        }

        // 延迟合并保存弹框数据
        mainHandler.removeMessages(1001);
        // Removing the pending message first restarts the 300 ms wait on every add. For example, a
        // burst of adds 100 ms apart yields one save, 300 ms after the last add.
        mainHandler.sendEmptyMessageDelayed(1001, 300);
    }

    /**
     * 开启循环展示弹框的线程
     */
    public void start() {
        startPopupLoop(null);
    }

    public void startPopupLoop(final PopupLoopCallback callback) {
        BackgroundExecutor.executor.execute(new Runnable() {
            @Override
            public void run() {
                // onStart runs before the running check, so a batch from persistPopupsInBackground
                // is saved even when another loop is already draining the cache; onFinish is
                // called on both paths.
                if (callback != null) {
                    callback.onStart();
                }

                if (running) {
                    if (callback != null) {
                        callback.onFinish();
                    }

                    return;
                }

                running = true;
                // Each pass looks at the earliest cached popup. A popup leaves the cache through
                // removePreparedPopup, either here or in onView, and the loop ends once the stored
                // count reaches 0.
                while (!ActivatePopupCache.isPreparedEmpty()) {
                    if (popupShowing) {
                        try {
                            Thread.sleep(300);
                        } catch (Exception e) {
                            Logger.logError("ActivatePopupManager", e.getMessage());
                        }

                        continue;
                    }

                    final ActivatePopupInfo popup = ActivatePopupCache.getFirstPopup();
                    // When the count says popups exist but none can be read, the store is cleared
                    // instead of being retried.
                    if (popup == null) {
                        ActivatePopupCache.clear();
                        continue;
                    }

                    // 判断弹框时间
                    final long now = System.currentTimeMillis();
                    if (isShowAllowed(popup, now)) {
                        // 判断两个弹框的间隔时间
                        long intervalMillis = popup.getPopExposedIntervalTimeMillis();
                        // The stored last time can be in the future, because onView saves now plus
                        // the exposure time. Example: with a 15 s interval and a 5 s exposure,
                        // elapsed is -5 s right after a view, so the loop sleeps 20 s; 10 s after
                        // a close, it sleeps 5 s.
                        long elapsed = now - ActivatePopupCache.getLastActivatePopupTime();
                        if (elapsed < intervalMillis) {
                            // Checks at now plus the whole interval, which is no earlier than the
                            // actual wake-up time. A popup whose install window would close during
                            // the wait is therefore dropped now rather than slept on.
                            if (isShowAllowed(popup, now + intervalMillis)) {
                                try {
                                    Thread.sleep(intervalMillis - elapsed);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                ActivatePopupCache.removePreparedPopup(popup);
                                continue;
                            }
                        }

                        // 检测当前的 Activity 是否符合条件
                        while (!canceled) {
                            // Polls every 300 ms until the current Activity has window focus and,
                            // for scene 0, is the one named by the popup; otherwise only canceled
                            // ends the wait.
                            final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
                            if (activity != null
                                    && activity.hasWindowFocus()
                                    && isEligibleForActivity(popup)) {
                                break;
                            }

                            try {
                                Thread.sleep(300);
                            } catch (InterruptedException e) {
                                Logger.logError("ActivatePopupManager", e.getMessage());
                            }
                        }

                        // A new batch arrived during the wait. The flag is consumed and the loop
                        // restarts, so the earliest popup is picked again from the updated cache.
                        if (canceled) {
                            canceled = false;
                            continue;
                        }

                        // Rechecked with the real time, because the Activity wait may have lasted
                        // past the install window.
                        if (isShowAllowed(popup, System.currentTimeMillis())) {
                            // Set before posting so that the next pass waits for this dialog; the
                            // popup stays in the cache until onView removes it.
                            popupShowing = true;
                            ThreadHelper.runOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    showPopup(popup, PopupType.typeOf(popup.getPopStyle()), System.currentTimeMillis());
                                }
                            });

                            continue;
                        }
                    }

                    // Reached when the popup has expired or its app is not installed, either at
                    // the first check or after the Activity wait.
                    ActivatePopupCache.removePreparedPopup(popup);
                }

                running = false;
                // Popups saved after the last check, by a call that still saw this loop running,
                // get a new loop.
                if (!ActivatePopupCache.isPreparedEmpty()) {
                    start();
                }
                if (callback != null) {
                    callback.onFinish();
                }
            }
        });
    }

    /**
     * Called on the main thread through ThreadHelper. The trigger event records whether the
     * current Activity matched the popup's stored class name (trigger_a) or did not (trigger_b).
     */
    public final void showPopup(@NonNull final ActivatePopupInfo popup, @NonNull final PopupType type, final long time) {
        // 弹框广告数据显示之前的埋点
        EventTracker.track(
                popup.getUpId(),
                "POPUP_WINDOW",
                isCurrentActivityMatch(popup) ? "trigger_a" : "trigger_b",
                time, "");

        // 同一时间只显示一个弹框
        dismissCurrentDialog();

        // The type comes from the popup's style and chooses the dialog; the same type decides
        // between view_a and view_b in onView.
        currentDialog = type.create();
        currentDialog.show(popup, new PopupDialog.DialogListener() {
            @Override
            public void onOpen(View view) {
                EventTracker.track(
                        popup.getUpId(),
                        "POPUP_WINDOW",
                        "open",
                        time,
                        "");

                dismissCurrentDialog();

                // 跳转到深度链接
                handleDeepLink(popup);
            }

            @Override
            public void onClose() {
                // Clearing popupShowing lets the waiting loop move on. The close time is written
                // from the executor, so the next interval counts from this moment.
                popupShowing = false;
                currentDialog = null;

                EventTracker.track(
                        popup.getUpId(),
                        "POPUP_WINDOW",
                        "close",
                        time,
                        "");

                BackgroundExecutor.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        ActivatePopupCache.setLastActivatePopupTime(System.currentTimeMillis());
                    }
                });
            }

            @Override
            public void onView() {
                EventTracker.track(
                        popup.getUpId(),
                        "POPUP_WINDOW",
                        type == PopupType.POPUP_A ? "view_a" : "view_b",
                        time,
                        "");

                BackgroundExecutor.executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        // Runs off the main thread. A shown popup leaves the cache only here. The
                        // last time is set to the end of its exposure, so the interval in the loop
                        // counts from when the popup is expected to go away.
                        ActivatePopupCache.removePreparedPopup(popup);
                        ActivatePopupCache.setLastActivatePopupTime(System.currentTimeMillis() + popup.getPopExposedTimeMillis());
                    }
                });
            }

            @Override
            public void onDismiss(View view) {
                dismissCurrentDialog();
            }
        });
    }

    /**
     * @param popup 弹出信息
     * @param now   检测的时间
     * @return 检测到此弹框是否可以显示
     */
    public final boolean isShowAllowed(@NonNull ActivatePopupInfo popup, long now) {
        //判断安装缓存时间是否已过
        if (isIntervalElapsed(popup, now)) {
            return false;
        }

        //如果未安装该App则不进行弹出
        final String packageName = popup.getPackageName();
        // A popup is shown only while its app is installed; the cheaper window check runs before
        // this one.
        if (!AppInstallChecker.isInstalled(AppContext.getContext(), packageName)) {
            return false;
        }

        return true;
    }

    /**
     * @param popup 弹出信息
     * @param now   检测的时间
     * @return 时间间隔是否已经过去
     */
    public final boolean isIntervalElapsed(@NonNull ActivatePopupInfo popup, long now) {
        // Example: with popup time T and a one-day window, this is false at T plus 23 hours. It
        // becomes true at exactly T plus one day, because the comparison is >=, and from then on
        // the popup is not allowed.
        return now - popup.getLastPopupTime() >= popup.getInstallCacheTimeMillis();
    }

    /**
     * 当前 Activity 是否符合展示条件
     *
     * @param popup   弹出信息
     * @return 是否符合
     */
    public final boolean isEligibleForActivity(@NonNull ActivatePopupInfo popup) {
        // Scene 1 shows on any Activity. Scene 0, which also covers missing or invalid scene
        // values, needs the current Activity to match.
        return popup.getPopSceneType() != 0 || isCurrentActivityMatch(popup);
    }

    /**
     * 当前的 Activity 是否匹配
     *
     * @param popup 弹框信息
     * @return 是否匹配
     */
    public final boolean isCurrentActivityMatch(@NonNull ActivatePopupInfo popup) {
        final Activity activity = ActivityTracker.getInstance().getCurrentActivity();
        if (activity == null) {
            return false;
        }

        // Compares fully qualified class names. A null stored name never matches, because a class
        // name is never null.
        if (TextUtils.equals(popup.getDownloadStartActivityClassName(), activity.getClass().getName())) {
            return true;
        }

        return false;
    }

    /**
     * 跳转到深度链接
     *
     * @param popup 弹出信息
     */
    public final void handleDeepLink(@NonNull final ActivatePopupInfo popup) {
        try {
            String deepLinkPackage = popup.getPackageName();
            String deepLink = popup.getDeeplink();
            final String val = popup.getValidationInfo();
            // tryOpen gets the first attempt, with the validation info; only when it returns false
            // does DeepLinkLauncher open the link. Any Throwable from either call is logged and
            // not thrown back into the dialog callback.
            if (!deepLinkChecker.tryOpen(val, deepLinkPackage, deepLink)) {
                DeepLinkLauncher.getInstance().open(AppContext.getContext(), deepLink, deepLinkPackage);
            }
        } catch (Throwable tr) {
            Logger.logException("ActivatePopupManager", "handleDeepLink e:", tr);
        }
    }

    /**
     * 保存卡片数据
     */
    public final void persistPopupsInBackground() {
        startPopupLoop(new PopupLoopCallback() {
            @Override
            public void onFinish() {

            }

            @Override
            public void onStart() {
                final List<ActivatePopupInfo> popups = new ArrayList<>();
                ActivatePopupInfo popup;
                // The map is copied and emptied under its lock, so adds that arrive meanwhile go
                // into the next batch and none is lost or read twice.
                synchronized (popupsById) {
                    for (Map.Entry<Long, ActivatePopupInfo> entry : popupsById.entrySet()) {
                        popup = entry.getValue();
                        if (popup == null) {
                            continue;
                        }

                        popups.add(popup);
                    }

                    // After clearing, the batch is saved with forceClear, so an id already in the
                    // cache is replaced by its newer info.
                    popupsById.clear();
                }
                // 有新的弹框数据时，取消当前正在等待展示的弹框
                canceled = !popups.isEmpty();

                // 保存到缓存中
                ActivatePopupCache.savePreparedPopups(popups, true);
            }
        });
    }

    public static class MainHandler extends Handler {

        public WeakReference<ActivatePopupManager> ownerRef;

        public MainHandler(@NonNull Looper looper, ActivatePopupManager manager) {
            super(looper);
            ownerRef = new WeakReference<>(manager);
        }

        @Override
        public void handleMessage(Message msg) {
            if (ownerRef == null) {
                return;
            }

            // The manager is held weakly, so a message that arrives after it has been collected is
            // ignored.
            final ActivatePopupManager manager = ownerRef.get();
            if (manager == null) {
                return;
            }

            switch (msg.what) {
                // 1001 is the debounced save that addPopup posts.
                case 1001:
                    manager.persistPopupsInBackground();
                    break;
            }
        }

    }

    public static class InstanceHolder {
        /**
         * Built when InstanceHolder is first used; the JVM runs class initialization once, under
         * its own lock.
         */
        public static final ActivatePopupManager INSTANCE = new ActivatePopupManager();

        public static ActivatePopupManager getInstance() {
            return INSTANCE;
        }
    }

    /**
     * onStart runs on the executor before the loop's running check. onFinish runs when the task
     * returns, whether it looped or found another loop already running.
     */
    public interface PopupLoopCallback {
        void onStart();

        void onFinish();
    }

}
