/*
 * Renders a template ad as an HTML page inside a container supplied by the caller, and turns page
 * events into listener calls and tracking reports. showAd stores the ad, container, listener and
 * start time, then builds the web view on the UI thread and loads the ad's H5 template into it.
 * The callbacks from createJsListener close the view or route clicks through the action handler.
 * Each outcome is reported to the feedback store and the event tracker, using the shared adData
 * and startTime fields.
 */
package ad.template;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import ad.util.AppContext;
import ad.util.Logger;
import ad.util.ThreadHelper;

import com.miui.zeus.mimo.sdk.TemplateAd;

import ad.activity.ActivityTracker;

import app.ads.click.CommonActionHandler;

import app.ads.view.AdWebView;

import ad.feedback.FeedbackStore;

import ad.track.EventTracker;

import ad.info.AdData;

import ad.event.AdEvent;

import ad.constant.AdErrorCode;

import ad.click.ClickType;

public class TemplateUIController {

    public ViewGroup container;
    public AdWebView adView;
    public TemplateAd.TemplateAdInteractionListener interactionListener;
    /**
     * Set when showAd begins, and reported with both load_success and create_view_fail.
     */
    public long startTime;
    public AdData adData;
    public CommonActionHandler<AdData> adCacheHelper;
    public FeedbackStore<AdData> feedbackReporter;

    public TemplateUIController() {
        Context context = AppContext.get();
        // The action handler is built on this same feedback store.
        feedbackReporter = new FeedbackStore<>(context, "mimosdk_adfeedback");
        adCacheHelper = new CommonActionHandler<>(context, feedbackReporter);
    }

    public void destroy() {
        Logger.debug("TemplateUIController", "destroy");
        // Releases the click handler first, then detaches and destroys the web view; each step is
        // skipped if its field was never set.
        if (adCacheHelper != null) {
            adCacheHelper.destroy();
        }
        if (container != null) {
            container.removeAllViews();
        }
        if (adView != null) {
            adView.destroy();
        }
    }

    public void showAd(final AdData ad, ViewGroup adContainer, TemplateAd.TemplateAdInteractionListener listener) {
        Logger.debug("TemplateUIController", "showAd");
        this.startTime = System.currentTimeMillis();
        this.container = adContainer;
        this.adData = ad;
        // The current activity is recorded on the ad before rendering; a null ad skips this and
        // fails later on the UI thread.
        if (ad != null) {
            this.adData.setLaunchActivity(ActivityTracker.getInstance().getCurrentActivity());
        }
        this.interactionListener = listener;

        ThreadHelper.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The container is cleared and a fresh web view is created before the checks
                    // run, so a failed render leaves the container empty.
                    container.removeAllViews();
                    adView = new AdWebView(AppContext.get());

                    if (ad == null) {
                        Logger.info("TemplateUIController", "baseAdInfo为空");
                        notifyRenderFailed(AdErrorCode.ERROR_3008);
                        return;
                    }

                    // An ad without an H5 template cannot be drawn, so it is reported as
                    // ERROR_3008, the same as a null ad.
                    if (TextUtils.isEmpty(ad.getH5Template())) {
                        Logger.info("TemplateUIController", "baseAdInfo.sdkAdDetail.h5Template信息为空");
                        notifyRenderFailed(AdErrorCode.ERROR_3008);
                        return;
                    }

                    adView.setTemplateUIControllerAdListener(createJsListener());
                    adView.loadTemplate(ad.getH5Template());
                    container.addView(adView);

                    notifyViewCreated();
                } catch (Exception e) {
                    Logger.error("TemplateUIController", "showAd exception:", e);
                    if (interactionListener != null) {
                        interactionListener.onAdRenderFailed(AdErrorCode.ERROR_3001.ERROR_CODE, AdErrorCode.ERROR_3001.ERROR_MSG);
                    }
                }

            }
        });
    }

    public final void trackAdEvent(AdEvent event) {
        Logger.debugParts("TemplateUIController", "trackAdEvent ", event.name(), ",", event.value());
        if (feedbackReporter != null) {
            feedbackReporter.trackEvent(event, adData);
        }
    }

    /**
     * Reports the create_view_fail event with the start time and then notifies the listener. It
     * reads adData, which showAd sets before scheduling the render; a null ad skips the report.
     */
    public final void notifyRenderFailed(AdErrorCode error) {
        Logger.info("TemplateUIController", "notifyLoadFailed error.code=" + error.ERROR_CODE + ",error.msg=" + error.ERROR_MSG);
        if (adData != null) {
            EventTracker.report(adData.getUpId(), adData, "LOAD","create_view_fail", startTime, "createViewFailed");
        }
        if (interactionListener != null) {
            interactionListener.onAdRenderFailed(error.ERROR_CODE, error.ERROR_MSG);
        }
    }

    public interface WebViewCallback {
        void onClick(String clickType);

        void onClose();
    }

    public final WebViewCallback createJsListener() {
        return new WebViewCallback() {

            @Override
            public void onClose() {
                // The view removal and the CLOSE event run on the UI thread, while onAdDismissed
                // is called at once on the calling thread, so the listener may hear of the
                // dismissal before the view is removed.
                ThreadHelper.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        container.removeView(adView);
                        adView = null;
                        trackAdEvent(AdEvent.CLOSE);
                    }
                });

                if (interactionListener != null) {
                    interactionListener.onAdDismissed();
                }
            }

            @Override
            public void onClick(String clickType) {

                ClickType ct = ClickType.typeOf(clickType);
                // Click types that the action handler declines are dropped with no event and no
                // listener call.
                if (!adCacheHelper.canHandleClick(adData, ct)) {
                    return;
                }

                adCacheHelper.handleAreaClick(adData, ct);
                trackAdEvent(AdEvent.CLICK);
                if (interactionListener != null) {
                    interactionListener.onAdClick();
                }
            }
        };
    }

    public final void notifyViewCreated() {
        Logger.info("TemplateUIController", "notifyViewCreated");
        trackAdEvent(AdEvent.VIEW);
        // VIEW goes to the feedback store and load_success to the event tracker, both before
        // onAdShow.
        EventTracker.report(adData.getUpId(), adData, "LOAD","load_success", startTime, "");
        if (interactionListener != null) {
            interactionListener.onAdShow();
        }
    }
}
