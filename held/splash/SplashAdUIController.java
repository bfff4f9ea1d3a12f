/*
 * Renders a loaded splash ad into the host container and runs it until it is dismissed. showAd
 * stores the ad, container and listener, then through ThreadHelper inflates the layout, fills it
 * from AdData, binds click handlers and calls showSplash, which fades the container in and starts
 * a guard timer. The skip view, an accepted ad click and the guard timer all lead to
 * notifyAdViewDismiss, which the dismissed flag limits to one run per showAd. Events go to
 * FeedbackStore and EventTracker, while the listener hears about show, click, dismiss and failure.
 */
package splash;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import ad.info.AdData;

import app.ads.click.CommonActionHandler;

import util.AppContext;
import util.Durations;
import util.Logger;
import util.ResourceIds;
import util.ThreadHelper;
import util.ViewUtils;

import com.miui.zeus.mimo.sdk.SplashAd;
import com.miui.zeus.mimo.sdk.view.EventRecordFrameLayout;

import image.ImageOptions;

import task.SafeRunnable;

import activity.ActivityTracker;

import feedback.FeedbackStore;

import tracker.EventTracker;

import click.ClickType;

import event.AdEvent;

import errorcode.AdErrorCode;

public class SplashAdUIController {

    /**
     * Integer division truncates; with a BASE of 1000 the fade lasts 250 ms and the guard 5000 ms,
     * twenty fades long. Both are used as milliseconds by the animation and by postDelayed.
     */
    public final static int fadeDuration = Durations.BASE / 4;
    public final static int guardTimeout = Durations.BASE * 5;

    public SplashAd.SplashAdListener listener;

    public EventRecordFrameLayout adView;
    public ViewGroup container;
    public AdData ad;
    public long showTime;
    /**
     * Set by the first dismissal and reset by each showAd call.
     */
    public boolean dismissed;
    /**
     * One fixed instance, so cancelGuard can remove exactly this posted callback by identity; when
     * it runs it dismisses the ad as if it had been skipped.
     */
    public Runnable guardRunnable = new SafeRunnable("SplashAdUIController", "Splash time guard exception:") {
        @Override
        public void execute() throws Exception {
            notifyAdViewDismiss();
        }
    };

    public FeedbackStore<AdData> feedbackTracker;
    public CommonActionHandler<AdData> clickChecker;

    public SplashAdUIController() {
        Context context = AppContext.getContext();
        // The click handler shares this store, so feedback and click handling work on the same
        // records.
        feedbackTracker = new FeedbackStore<>(context, "mimosdk_adfeedback");
        clickChecker = new CommonActionHandler<>(context, feedbackTracker);
    }

    public void destroy() {
        if (clickChecker != null) {
            clickChecker.destroy();
        }
        if (container != null) {
            container.removeAllViews();
        }
        // Cancelling the guard keeps a pending timeout from later dismissing and notifying the
        // listener after destroy.
        cancelGuard();
    }

    public final void showSplash(View anchor) {
        Logger.d("SplashAdUIController", "showSplash");
        
        // The guard is scheduled as the fade-in begins, so the timeout counts from display rather
        // than from loading.
        scheduleGuard();
        container.setVisibility(View.VISIBLE);
        AlphaAnimation animation = new AlphaAnimation(0, 1);
        animation.setDuration(fadeDuration);
        anchor.startAnimation(animation);
    }

    public final void bindClick(View view, View.OnClickListener listener) {
        if (view == null) {
            return;
        }
        view.setOnClickListener(listener);
    }

    /**
     * 数据填充
     */
    public void showAd(AdData adData, ViewGroup adContainer, SplashAd.SplashAdListener adListener) {
        Logger.d("SplashAdUIController", "showAd");

        // Used as the start time in both EventTracker load events.
        showTime = System.currentTimeMillis();
        this.listener = adListener;
        this.container = adContainer;
        this.ad = adData;
        // Cleared so the dismissal for this ad is not blocked by an earlier one.
        this.dismissed = false;
        this.ad.setLaunchActivity(ActivityTracker.getInstance().getTopActivity());
        
        ThreadHelper.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        try {
                            adView = (EventRecordFrameLayout) ViewUtils.inflate(container.getContext(),
                                    ResourceIds.getLayout("mimo_splash_view_ad"));
                            container.addView(adView);

                            // ERROR_3000 is the same code SplashAdImpl uses for a failed image
                            // download.
                            String localImagePath = ad.getImgLocalPath();
                            if (TextUtils.isEmpty(localImagePath)) {
                                notifyLoadFailed(AdErrorCode.ERROR_3000);
                                return;
                            }

                            // A lookup may return null when the layout lacks that view; the null
                            // checks below and bindClick both tolerate it.
                            final ImageView splashBack = (ImageView) ViewUtils.findViewWithType(adView,
                                    ResourceIds.getId("mimo_splash_background"), ClickType.TYPE_PICTURE);
                            final TextView adMark = (TextView) ViewUtils.findViewWithType(adView,
                                    ResourceIds.getId("mimo_splash_tv_adMark"), ClickType.TYPE_ADMARK);
                            final TextView splashText = (TextView) ViewUtils.findViewWithType(adView,
                                    ResourceIds.getId("mimo_splash_title"), ClickType.TYPE_BUTTON);
                            TextView splashSummary = (TextView) ViewUtils.findViewWithType(adView,
                                    ResourceIds.getId("mimo_splash_summary"), ClickType.TYPE_SUMMARY);

                            ViewGroup splashCustomArea = (ViewGroup) ViewUtils.findViewWithType(adView,
                                    ResourceIds.getId("mimo_splash_custom_area"), ClickType.TYPE_OTHER);

                            ImageView splashNext = (ImageView) ViewUtils.findViewWithType(adView,
                                    ResourceIds.getId("mimo_splash_next"), ClickType.TYPE_FORWARD);
                            final TextView splashSkip = (TextView) ViewUtils.findView(adView, ResourceIds.getId("mimo_splash_skip"));

                            if (splashBack != null) {
                                // If decodeFile cannot decode the file it returns null, and
                                // setImageBitmap(null) leaves the image empty instead of failing.
                                Bitmap bitmap = BitmapFactory.decodeFile(localImagePath, ImageOptions.create());
                                splashBack.setImageBitmap(bitmap);
                            }
                            if (adMark != null) {
                                adMark.setText(ad.getAdMark());
                            }
                            if (splashText != null) {
                                splashText.setText(ad.getButtonName());
                                ViewUtils.setButtonStyle(splashText);
                            }
                            if (splashSummary != null) {
                                splashSummary.setText(ad.getSummary());
                            }

                            // 绑定跳转事件
                            bindClick(splashBack, createClickListener());
                            bindClick(adMark, createClickListener());
                            bindClick(splashText, createClickListener());
                            bindClick(splashSummary, createClickListener());
                            bindClick(splashCustomArea, createClickListener());
                            bindClick(splashNext, createClickListener());

                            // Skip is tracked as CLOSE, not CLICK, and dismisses without going
                            // through the click checker.
                            bindClick(splashSkip, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    trackAdEvent(AdEvent.CLOSE);
                                    notifyAdViewDismiss();
                                }
                            });

                            // Fade-in and guard start before the VIEW event and onAdShow are
                            // reported.
                            showSplash(container);
                            trackAdEvent(AdEvent.VIEW);
                            notifyViewCreated();

                        } catch (Exception e) {
                            // Any exception while rendering reports ERROR_3001 and then also
                            // onAdRenderFailed, so the listener receives two callbacks.
                            Logger.e("SplashAdUIController", "showAd Exception:", e);
                            notifyLoadFailed(AdErrorCode.ERROR_3001);
                            if (listener != null) {
                                listener.onAdRenderFailed();
                            }
                        }
                    }
                });
    }

    public final void trackAdEvent(AdEvent event) {
        Logger.i("SplashAdUIController", "trackAdEvent ", event.name(), ",",event.value());
        if (event == AdEvent.CLICK) {
            // Only clicks carry the event info recorded by adView; adView exists by then because
            // the clicked views live inside it.
            feedbackTracker.trackWithInfo(event, ad, adView.getViewEventInfo());
        } else {
            feedbackTracker.track(event, ad);
        }
    }

    public final void notifyLoadFailed(AdErrorCode error) {
        Logger.w("SplashAdUIController", "notifyLoadFailed error.code=" + error.ERROR_CODE + ",error.msg=" +error.ERROR_MSG);
        // Reads ad, so this relies on showAd having set it first.
        EventTracker.trackEvent(ad.getUpId(), ad, "LOAD",
                "create_view_fail", showTime, "createViewFailed");

        if (listener != null) {
            listener.onAdLoadFailed(error.ERROR_CODE, error.ERROR_MSG);
        }
    }

    public final void dismissSplash() {
        Logger.d("SplashAdUIController", "dismissSplash");
        
        // The guard is cancelled first so it cannot fire during or after the fade-out.
        cancelGuard();
        AlphaAnimation animation = new AlphaAnimation(1, 0);
        animation.setDuration(fadeDuration);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                // Views stay visible for the whole fade and are removed and hidden only once it
                // ends.
                container.removeAllViews();
                container.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        container.startAnimation(animation);
    }

    

    public final View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickType clickType = ViewUtils.getClickType(v);
                // A click the checker rejects is neither tracked nor dismisses the splash.
                if (!clickChecker.canHandleClick(ad, clickType)) {
                    return;
                }
                Logger.d("SplashAdUIController", "onClick");

                // The order is tracking, then handling the click, then notifying the listener,
                // which also dismisses the splash.
                trackAdEvent(AdEvent.CLICK);
                clickChecker.handleAreaClick(ad, clickType);
                notifyAdClicked();
            }
        };
    }

    public final void notifyAdClicked() {
        Logger.d("SplashAdUIController", "notifyAdClicked");
        
        if (listener != null) {
            listener.onAdClick();
        }
        // An accepted click ends the splash, so onAdClick is followed by onAdDismissed.
        notifyAdViewDismiss();
    }

    public final void notifyAdViewDismiss() {
        Logger.d("SplashAdUIController", "notifyAdViewDismiss");
        
        // Skip, click and the guard all end here. The first of them fades out the splash and
        // reports onAdDismissed; later ones do nothing.
        if (dismissed) {
            return;
        }
        // The flag is set before fading out and notifying, so a call re-entered from the listener
        // returns at once.
        dismissed = true;
        dismissSplash();
        if (listener != null) {
            listener.onAdDismissed();
        }
    }

    public final void notifyViewCreated() {
        Logger.d("SplashAdUIController", "notifyCreateViewSuccess");
        
        // An empty detail string marks success, in contrast to the failure event in
        // notifyLoadFailed.
        EventTracker.trackEvent(ad.getUpId(), ad, "LOAD",
                "load_success", showTime, "");
        if (listener != null) {
            listener.onAdShow();
        }
    }

    public final void scheduleGuard() {
        // Posted to the main handler, so the timeout dismissal runs on the main thread.
        AppContext.getMainHandler().postDelayed(guardRunnable, guardTimeout);
    }

    public final void cancelGuard() {
        AppContext.getMainHandler().removeCallbacks(guardRunnable);
    }
}
