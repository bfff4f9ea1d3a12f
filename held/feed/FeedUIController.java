/*
 * Builds and drives the on-screen view of one feed ad. It inflates the video layout and wires the
 * video view's callbacks to click handling, event tracking and the app's interaction listener.
 * registerInteraction stores the activity, container and listener, registers activity lifecycle
 * callbacks for video ads and posts an ExposureTracker on the main handler that reports when the
 * ad is shown. release() cancels the pending exposure check, tears down the click handler and
 * unregisters the lifecycle callbacks. It runs when the ad is closed, when an activity of the
 * registered class is destroyed, or when the owner calls it.
 */
package feed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import feedback.FeedbackStore;
import app.ads.click.CommonActionHandler;
import util.AppContext;
import util.Logger;
import util.ResourceIds;
import util.ViewUtils;
import tracking.EventTracker;
import exposure.ExposureTracker;
import lifecycle.ActivityTracker;
import click.ClickInfo;
import model.AdData;
import event.AdEvent;
import constant.AdErrorCode;

import com.miui.zeus.mimo.sdk.FeedAd;
import com.miui.zeus.mimo.sdk.video.feed.FeedVideoView;
import com.miui.zeus.mimo.sdk.view.EventRecordFrameLayout;

public class FeedUIController {
    public Activity activity;
    public AdData adInfo;
    public ViewGroup container;
    public View adView;
    /**
     * Guards against registering the lifecycle callbacks twice; cleared only when they are
     * unregistered.
     */
    public boolean lifecycleRegistered = false;
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    /**
     * Kept even before the video view exists, so buildView applies it to a new view; starts muted.
     */
    public boolean videoMuted = true;
    /**
     * Click handler built on the feedback store; decides whether a click counts and then acts on
     * it.
     */
    public CommonActionHandler<AdData> adCache;
    public ExposureTracker exposureTracker;
    public FeedAd.FeedInteractionListener interactionListener;
    public EventRecordFrameLayout eventFrame;
    public Handler mainHandler;
    // FeedVideoView 实例
    public FeedVideoView videoView;
    public FeedbackStore<AdData> feedbackStore;

    /**
     * The click handler and event tracking share one feedback store under the given key. The
     * handler is bound to the main looper, so exposure checks run on the UI thread.
     */
    public FeedUIController() {
        Context context = AppContext.getContext();
        feedbackStore = new FeedbackStore<>(context, "mimosdk_adfeedback");
        adCache = new CommonActionHandler<>(context, feedbackStore);
        mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Stores the ad, records the current activity on it, builds the view and tracks a VIEW event.
     * Any exception is logged and reported as a render failure, but adView is still returned, so
     * it may be null or a view left from an earlier call.
     */
    public View show(AdData adInfo) {
        if (adInfo == null) {
            Logger.warn("FeedUIController", "adinfo is null");
            notifyCreateFailed();
            return null;
        }
        try {
            this.adInfo = adInfo;
            adInfo.setLaunchActivity(ActivityTracker.getInstance().getCurrentActivity());
            buildView();
            trackAdEvent(AdEvent.VIEW);
        } catch (Exception e) {
            Logger.error("FeedUIController", "show() exception:", e);
            notifyCreateFailed();
        }
        return adView;
    }

    /**
     * Layout and view ids are looked up by resource name at run time. The casts assume the layout
     * holds an EventRecordFrameLayout and a FeedVideoView under those ids.
     */
    public final void buildView() {
        int layoutId = ResourceIds.getLayoutId("mimo_feed_video");
        adView = ViewUtils.inflate(AppContext.getContext(), layoutId);
        eventFrame = (EventRecordFrameLayout) ViewUtils.findView(adView, ResourceIds.getId("mimo_feed_erlayout"));
        videoView = (FeedVideoView) ViewUtils.findView(adView, ResourceIds.getId("mimo_feed_video"));
        // Applies the stored mute state, so a setVideoMute call made before show still takes
        // effect.
        videoView.setVideoMute(videoMuted);
        videoView.F(adInfo);
        videoView.setInteractionListener(new FeedVideoView.f_2() {
            @Override
            public void a() {
                notifyAdDismissed();
            }

            @Override
            public void a(View v) {
                // A click counts only when the handler accepts this ad and click info. It then
                // acts on the click, tracks CLICK and tells the listener.
                ClickInfo clickInfo = ViewUtils.getClickInfo(v);
                if (adCache.canHandleClick(adInfo, clickInfo)) {
                    Logger.debug("FeedUIController", "onAdClicked");
                    adCache.handleAreaClick(adInfo, clickInfo);
                    trackAdEvent(AdEvent.CLICK);
                    if (interactionListener != null) {
                        interactionListener.onAdClick();
                    }
                }
            }

            @Override
            public void onVideoPause() {
                if (interactionListener != null) {
                    interactionListener.onVideoPause();
                }
            }

            @Override
            public void onVideoResume() {
                if (interactionListener != null) {
                    interactionListener.onVideoResume();
                }
            }

            @Override
            public void onVideoStart() {
                if (interactionListener != null) {
                    interactionListener.onVideoStart();
                }
            }
        });
    }

    public void registerInteraction(Activity activity, ViewGroup container, AdData adInfo,
                                    FeedAd.FeedInteractionListener interactionListener) {
        // A later call replaces the stored ad, activity, container and listener.
        Logger.info("FeedUIController", "registerInteraction adInfo.upId=", (adInfo == null ? "" : adInfo.getUpId()));
        this.adInfo = adInfo;
        this.activity = activity;
        this.container = container;
        this.interactionListener = interactionListener;
        registerLifecycleCallbacks();
        // Drops any exposure check still pending from an earlier registration before posting a new
        // one, so only the newest container is watched.
        mainHandler.removeCallbacks(exposureTracker);
        exposureTracker = new ExposureTracker(mainHandler, container, new ExposureTracker.ExposureListener() {
            @Override
            public void onAdShow() {
                notifyViewShown();
            }
        });
        mainHandler.post(exposureTracker);
    }

    public final void trackAdEvent(AdEvent event) {
        Logger.info("FeedUIController", "trackAdEvent ", event.name(), ",", event.value());
        // Clicks also record the frame's view event info, so buildView must have run before a
        // CLICK is tracked.
        if (event == AdEvent.CLICK) {
            feedbackStore.trackClickEvent(event, adInfo, eventFrame.getViewEventInfo());
        } else {
            feedbackStore.trackEvent(event, adInfo);
        }
    }

    public void setVideoMute(boolean mute) {
        if (videoView != null) {
            videoView.setVideoMute(mute);
        }
        // Stored so that a view built later by buildView starts with this state.
        videoMuted = mute;
    }

    /**
     * Leaves adView, videoView and the listener in place. Only the click handler, the pending
     * exposure check, the lifecycle callbacks and the activity reference are dropped.
     */
    public void release() {
        if (adCache != null) {
            adCache.destroy();
        }
        if (exposureTracker != null) {
            mainHandler.removeCallbacks(exposureTracker);
        }
        unregisterLifecycleCallbacks();
        activity = null;
    }

    public final void notifyViewShown() {
        Logger.debug("FeedUIController", "notifyViewShown");
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
        // Records a "load_success" monitor event with the current time after the listener is told;
        // adInfo must be set by this point.
        EventTracker.trackMonitorEvent(adInfo.getUpId(), adInfo, "LOAD", "load_success", System.currentTimeMillis(), "");
    }

    public final void notifyAdDismissed() {
        Logger.debug("FeedUIController", "onAdDismiss");
        if (interactionListener != null) {
            interactionListener.onAdClosed();
        }
        if (container != null) {
            // Clears the container given to registerInteraction, which removes the ad view if it
            // was added there.
            container.removeAllViews();
        }
        trackAdEvent(AdEvent.CLOSE);
        release();
    }

    public final void notifyCreateFailed() {
        Logger.warn("FeedUIController", "onCreateFailed");
        if (interactionListener != null) {
            interactionListener.onRenderFail(AdErrorCode.ERROR_3001.ERROR_CODE, AdErrorCode.ERROR_3001.ERROR_MSG);
        }
    }

    /**
     * Registers only once and skips ads that are not video ads; a null ad passes this check. The
     * callbacks match activities by canonical class name, so any instance of the registered
     * activity's class triggers them.
     */
    public final void registerLifecycleCallbacks() {
        if (lifecycleRegistered) {
            return;
        }
        if (adInfo != null && !adInfo.isVideoAd()) {
            return;
        }
        lifecycleRegistered = true;
        Application application = AppContext.getApplication();
        if (application == null) {
            Logger.warn("FeedUIController", "registerActivityLifecycleCallbacks application == null");
            return;
        }
        // Captured once at registration; each callback compares the event's activity against this
        // name.
        final String activityName = activity.getClass().getCanonicalName();
        if (lifecycleCallbacks == null) {
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(Activity a, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity a) {
                }

                @Override
                public void onActivityResumed(Activity a) {
                    if (videoView != null && adInfo.isVideoAd()) {
                        if (TextUtils.equals(activityName, a.getClass().getCanonicalName())) {
                            videoView.B();
                        }
                    }
                }

                @Override
                public void onActivityPaused(Activity a) {
                    if (videoView != null && adInfo.isVideoAd()) {
                        if (TextUtils.equals(activityName, a.getClass().getCanonicalName())) {
                            videoView.x();
                        }
                    }
                }

                @Override
                public void onActivityStopped(Activity a) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity a, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity a) {
                    // Destroying a matching activity releases the controller, which also
                    // unregisters these callbacks.
                    if (TextUtils.equals(activityName, a.getClass().getCanonicalName())) {
                        release();
                    }
                }
            };
        }
        application.registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public void unregisterLifecycleCallbacks() {
        Application application = AppContext.getApplication();
        if (application == null) {
            Logger.warn("FeedUIController", "unRegisterActivityLifecycleCallbacks application == null");
            return;
        }
        // Resetting the flag lets a later registerInteraction register the callbacks again.
        if (lifecycleCallbacks != null) {
            application.unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
            lifecycleRegistered = false;
        }
    }
}
