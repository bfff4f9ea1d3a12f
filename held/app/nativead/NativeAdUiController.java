/*
 * Wires a native ad view to click and exposure tracking. bind stores the view and listener,
 * installs a click handler and posts an ExposureTracker on a main-looper Handler. When that
 * tracker reports the ad shown, the current activity is recorded on the AdData and a VIEW event is
 * reported; a click reports CLICK, passes the AdData to the CommonActionHandler and then notifies
 * the listener. Both events go through the "mimosdk_adfeedback" FeedbackStore with whatever
 * setAdData last stored, and release destroys the action handler and removes any pending tracker.
 */
package app.nativead;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import tracker.FeedbackStore;
import app.ads.click.CommonActionHandler;
import util.AppContext;
import util.Logger;

import com.miui.zeus.mimo.sdk.NativeAd;

import exposure.ExposureTracker;
import lifecycle.ActivityTracker;
import model.AdData;
import event.AdEvent;

public class NativeAdUiController {
    public View adView;
    public AdData adData;
    public NativeAd.NativeAdInteractionListener interactionListener;
    /**
     * Shared by trackEvent and, through its constructor, by feedbackQueue.
     */
    public FeedbackStore<AdData> feedbackCache;
    public CommonActionHandler<AdData> feedbackQueue;
    /**
     * Bound to the main looper, so the exposure tracker runs on the UI thread.
     */
    public Handler handler;
    public ExposureTracker exposureTracker;

    public NativeAdUiController() {
        Context context = AppContext.getContext();
        this.feedbackCache = new FeedbackStore<>(context, "mimosdk_adfeedback");
        this.feedbackQueue = new CommonActionHandler<>(context, this.feedbackCache);
        this.handler = new Handler(Looper.getMainLooper());
    }

    public final void bindClickListener() {
        // With a null view no click handler is installed.
        if (this.adView == null) {
            return;
        }
        this.adView.requestFocus();
        this.adView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NativeAdUiController.this.trackEvent(AdEvent.CLICK);
                // The click action is dispatched before the listener is told.
                NativeAdUiController.this.feedbackQueue.dispatchClick(NativeAdUiController.this.adData);
                if (NativeAdUiController.this.interactionListener != null) {
                    NativeAdUiController.this.interactionListener.onAdClick();
                }
            }
        });
    }

    public void bind(View view, NativeAd.NativeAdInteractionListener nativeAdInteractionListener) {
        this.adView = view;
        this.interactionListener = nativeAdInteractionListener;
        bindClickListener();
        this.exposureTracker = new ExposureTracker(this.handler, this.adView, new ExposureTracker.ExposureListener() {
            @Override
            public void onAdShow() {
                if (NativeAdUiController.this.adData != null) {
                    // Records the activity in front at exposure time; skipped when no ad data has
                    // been set.
                    NativeAdUiController.this.adData.setLaunchActivity(ActivityTracker.getInstance().getCurrentActivity());
                }
                NativeAdUiController.this.notifyShown();
            }
        });
        this.handler.removeCallbacks(this.exposureTracker);
        // The tracker first runs on a later pass of the main loop, not inside bind.
        this.handler.post(this.exposureTracker);
    }

    public final void notifyShown() {
        trackEvent(AdEvent.VIEW);
        NativeAd.NativeAdInteractionListener nativeAdInteractionListener = this.interactionListener;
        if (nativeAdInteractionListener != null) {
            nativeAdInteractionListener.onAdShow();
        }
    }

    public void release() {
        // Both steps are guarded, so release works before bind or load.
        if (this.feedbackQueue != null) {
            this.feedbackQueue.destroy();
        }
        ExposureTracker exposureTracker = this.exposureTracker;
        if (exposureTracker != null) {
            this.handler.removeCallbacks(exposureTracker);
        }
    }

    public void setAdData(AdData adData) {
        this.adData = adData;
    }

    public final void trackEvent(AdEvent adEvent) {
        // Reports with the current adData, which stays null if no load has succeeded.
        Logger.debug("NativeAdUIController", "trackAdEvent ", adEvent.name(), ",", adEvent.value());
        this.feedbackCache.report(adEvent, this.adData);
    }
}
