/*
 * Shows an interstitial ad as a full-screen popup over a host activity's content view, filled from
 * an image template or a video template chosen by the ad data. show stores the activity, ad and
 * listener, registers application lifecycle callbacks, builds the popup once, inflates a fresh
 * template view and anchors it to the content view; on any failure it unregisters the callbacks
 * and reports a render failure. Popup show and dismiss callbacks notify the listener and record
 * view and close events. Clicks go through the feedback tracker before they are recorded and
 * reported. Lifecycle events matched by activity class name call into the video view or call
 * destroy, which tears down the video, the popup, pending handler tasks and any fullscreen flag
 * this controller set.
 */
package ad.interstitial;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import analytics.EventTracker;
import click.ClickType;
import error.AdErrorCode;
import event.AdEvent;
import feedback.FeedbackStore;
import image.BitmapOptions;
import ad.info.AdData;
import util.AppContext;
import util.Logger;
import util.ResourceIds;
import util.TemplateLayouts;
import util.ThreadHelper;
import util.ViewUtils;

import com.miui.zeus.mimo.sdk.InterstitialAd;
import com.miui.zeus.mimo.sdk.video.interstitial.InterstitialVideoView;
import com.miui.zeus.mimo.sdk.view.EventRecordRelativeLayout;

public class InterstitialUIController {
  /**
   * Bound to the main looper, so the delayed close-button task touches views on the UI thread;
   * destroy clears it of pending tasks.
   */
  private final Handler handler;
  private b.a.a.a.a.o.f.a_2 popupWindow;
  private EventRecordRelativeLayout adContainer;
  private InterstitialVideoView videoView;
  private AdData adInfo;
  /**
   * Set by the video controller callbacks; the lifecycle callbacks read it to choose whether a
   * resume or a pause of the host activity reaches the video view.
   */
  private boolean videoPlaying = false;
  /**
   * True only when renderVideoAd turned on fullscreen itself, so destroy never clears a flag the
   * host activity had already set.
   */
  private boolean windowFlagSet = false;
  private Activity activity;
  /**
   * Canonical class name of the host activity; lifecycle events from any activity instance with
   * the same class name match it.
   */
  private String activityName;
  private View adView;
  private Application.ActivityLifecycleCallbacks lifecycleCallbacks;
  private View contentView;
  private InterstitialAd.InterstitialAdInteractionListener listener;
  /**
   * Guards against adding the same callbacks to the application twice when show is called again
   * before a dismiss.
   */
  private boolean lifecycleRegistered = false;
  private final FeedbackStore<AdData> feedbackStore;
  private final b.a.a.a.a.a.a_2<AdData> feedbackTracker;
  /**
   * The feedback store and tracker share one store instance, so events the tracker handles and
   * events trackAdEvent records use the same store.
   */
  public InterstitialUIController() {
    Context ctx = AppContext.getContext();
    this.feedbackStore = new FeedbackStore<>(ctx, "mimosdk_adfeedback");
    this.feedbackTracker = new b.a.a.a.a.a.a_2<>(ctx, this.feedbackStore);
    this.handler = new Handler(Looper.getMainLooper());
  }

  /**
   * Reads the stored activity's current window attributes, so activity must be non-null when this
   * runs.
   */
  private boolean isFullscreen() {
    WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
    // 1024 is the fullscreen window flag
    return ((lp.flags & 1024) == 1024);
  }

  /**
   * Runs from the popup's dismiss callback, after the lifecycle callbacks have been removed.
   */
  private void handleDismiss() {
    Logger.debug("InterstitialUIController", "onAdDismiss");
    if (this.listener != null) {
      this.listener.onAdClosed();
    }
    this.trackAdEvent(AdEvent.CLOSE);
  }

  /**
   * Besides the VIEW event, logs a load-success event stamped with the current time, so adInfo
   * must be set before the popup appears.
   */
  private void handleShow() {
    Logger.debug("InterstitialUIController", "onAdShow");
    if (this.listener != null) {
      this.listener.onAdShow();
    }
    this.trackAdEvent(AdEvent.VIEW);
    EventTracker.trackEvent(this.adInfo.getUpId(), this.adInfo, "LOAD", "load_success",
        System.currentTimeMillis(),
        "");
  }

  /**
   * Only notifies the listener with error 3001; unlike show and dismiss, no event is recorded.
   */
  private void handleCreateFailed() {
    Logger.warn("InterstitialUIController", "onCreateFailed");
    if (this.listener != null) {
      AdErrorCode e = AdErrorCode.ERROR_3001;
      this.listener.onRenderFail(e.ERROR_CODE, e.ERROR_MSG);
    }
  }

  private void registerLifecycleCallbacks() {
    if (this.lifecycleRegistered) {
      return;
    }
    this.lifecycleRegistered = true;
    Application application = AppContext.getApplication();
    if (application == null) {
      Logger.warn("InterstitialUIController", "registerActivityLifecycleCallbacks application == null");
      return;
    }
    // Refreshed only when registration actually happens, so it names the activity that was current
    // at that moment.
    this.activityName = this.activity.getClass().getCanonicalName();
    // Created once and reused, so unregisterLifecycleCallbacks removes the very instance that was
    // registered.
    if (this.lifecycleCallbacks == null) {
      this.lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        public void onActivityResumed(Activity a) {
          // Calls the video view only for a video ad that is not currently playing and only when
          // the resumed activity's class matches the host.
          if (InterstitialUIController.this.videoView != null && InterstitialUIController.this.adInfo.isVideoAd() && !InterstitialUIController.this.videoPlaying && TextUtils.equals(activityName, a.getClass().getCanonicalName())) {
            InterstitialUIController.this.videoView.B();
          }
        }

        public void onActivityPaused(Activity a) {
          // Mirror of the resume case: acts only while the video is marked as playing.
          if (InterstitialUIController.this.videoView != null && InterstitialUIController.this.adInfo.isVideoAd() && InterstitialUIController.this.videoPlaying && TextUtils.equals(activityName, a.getClass().getCanonicalName())) {
            InterstitialUIController.this.videoView.x();
          }
        }

        public void onActivityStopped(Activity a) {
        }

        public void onActivityDestroyed(Activity a) {
          // Destroying the matching host activity tears down the ad, so the popup and the handler
          // do not outlive it.
          if (TextUtils.equals(activityName, a.getClass().getCanonicalName())) {
            InterstitialUIController.this.destroy();
          }
        }

        public void onActivityCreated(Activity a, Bundle b) {
        }

        public void onActivityStarted(Activity a) {
        }

        public void onActivitySaveInstanceState(Activity a, Bundle b) {
        }
      };
    }
    application.registerActivityLifecycleCallbacks(this.lifecycleCallbacks);
  }

  /**
   * The registered flag is reset only when callbacks exist and the application is available;
   * otherwise the next show skips registration.
   */
  public void unregisterLifecycleCallbacks() {
    Application application = AppContext.getApplication();
    if (application == null) {
      Logger.warn("InterstitialUIController", "unRegisterActivityLifecycleCallbacks application == null");
      return;
    }
    if (this.lifecycleCallbacks != null) {
      application.unregisterActivityLifecycleCallbacks(this.lifecycleCallbacks);
      this.lifecycleRegistered = false;
    }
  }

  private void closeAd() {
    Logger.debug("InterstitialUIController", "closeAd");
    // Nothing happens when no popup was ever built or when h() returns false.
    if (this.popupWindow == null || !this.popupWindow.h()) {
      return;
    }
    this.popupWindow.cancel();
  }

  /**
   * Both the activity and the ad data are required; either one null reports a render failure
   * before any state is changed.
   */
  public void show(Activity act, AdData adInfo, InterstitialAd.InterstitialAdInteractionListener listener) {
    if (adInfo == null || act == null) {
      Logger.warn("InterstitialUIController", "adinfo is null = " + (adInfo == null) + ", activity is null = " + (act == null));
      this.handleCreateFailed();
      return;
    }
    String msg;
    if(adInfo==null){
      msg="";
    }else {
      msg=adInfo.getUpId();
    }
    Logger.debugJoined("InterstitialUIController", "show adInfo.upId=",msg);

    // Cleared when the host activity changes, so destroy removes fullscreen only if a show on
    // this activity turned it on.
    if (this.activity != act) {
      this.windowFlagSet = false;
    }
    this.activity = act;
    // Registration comes before rendering, so a failure below must unregister again, which each
    // failure path does.
    this.registerLifecycleCallbacks();
    this.adInfo = adInfo;
    this.adInfo.setLaunchActivity(act);
    this.listener = listener;
    try {
      this.setupAd();
      // Looked up on every show, so the popup is anchored to this show's activity.
      this.contentView = act.findViewById(android.R.id.content);
      // The ad view is null when an image ad has no local image path, which ends in the failure
      // path below.
      if (this.contentView != null && this.adView != null) {
        popupWindow.b(this.adView);
        popupWindow.d(this.contentView, Gravity.CENTER, 0, 0);
        // Returning here skips the failure handling that follows.
        return;
      }
      this.unregisterLifecycleCallbacks();
      this.handleCreateFailed();
    } catch (Exception ex) {
      this.unregisterLifecycleCallbacks();
      this.handleCreateFailed();
      Logger.error("InterstitialUIController", "onCreateFailed", ex);
    }
  }

  private void onAdClicked(View view) {
    ClickType clickType = ViewUtils.getClickType(view);
    // When the tracker's q check returns false, the click is ignored entirely: nothing is
    // recorded, the popup stays open and the listener is not told.
    if (!this.feedbackTracker.q(this.adInfo, clickType)) {
      return;
    }
    Logger.debug("InterstitialUIController", "onAdClicked");
    this.feedbackTracker.g(this.adInfo, clickType);
    this.trackAdEvent(AdEvent.CLICK);
    // Image ads close on click; video ads stay open so playback can continue.
    if (this.popupWindow.h() && !this.adInfo.isVideoAd()) {
      this.popupWindow.cancel();
    }
    if (this.listener != null) {
      this.listener.onAdClick();
    }
  }

  private void setClickListenerOn(View view, View.OnClickListener listener) {
    if (view != null) {
      view.setOnClickListener(listener);
    }
  }

  private void trackAdEvent(AdEvent event) {
    Logger.debugJoined("InterstitialUIController", "trackAdEvent ",  event.name(), ",", event.value());
    // Clicks carry the container's view event info, so adContainer must already be set by the
    // render task before any click arrives.
    if (event == AdEvent.CLICK) {
      this.feedbackStore.trackWithViewInfo(event, this.adInfo, this.adContainer.getViewEventInfo());
      return;
    }
    this.feedbackStore.track(event, this.adInfo);
  }

  private void setupAd() {
    // The popup must exist first, because renderVideoAd's task and the click path use it.
    this.createPopupWindow();
    this.createAdView();
  }

  private void createAdView() {
    // Maps the ad's template type to a layout resource, then inflates it with the application
    // context rather than the activity.
    int templateType = TemplateLayouts.getLayoutId(adInfo.getTemplateType());
    adView = ViewUtils.inflate(AppContext.getContext(), templateType);
    if (adInfo.isVideoAd()) {
      this.renderVideoAd();
    } else {
      this.renderImageAd();
    }
  }

  /**
   * Built once per controller and reused by later shows. The -1 sizes are MATCH_PARENT, and
   * touches outside do not dismiss it.
   */
  private void createPopupWindow() {
    if (this.popupWindow == null) {
      this.popupWindow = new b.a.a.a.a.o.f.a_2(AppContext.getContext());
      this.popupWindow.setHeight(-1);
      this.popupWindow.setWidth(-1);
      this.popupWindow.setOutsideDismiss(false);
      // Callback a drives the show path; callback b removes the lifecycle callbacks before
      // notifying the dismiss.
      this.popupWindow.setOnWindowListener(new b.a.a.a.a.o.f.a_2.b_2() {
        @Override
        public void a(b.a.a.a.a.o.f.a_2 view) {
          handleShow();
        }

        @Override
        public void b(b.a.a.a.a.o.f.a_2 view) {
          unregisterLifecycleCallbacks();
          handleDismiss();
        }
      });
    }
  }

  /**
   * Safe to call more than once in sequence, since each step checks for null or for popup state
   * before acting.
   */
  public void destroy() {
    Logger.debug("InterstitialUIController", "destroy");
    this.videoPlaying = false;
    if (this.videoView != null) {
      this.videoView.A();
    }

    if (this.popupWindow != null && this.popupWindow.h()) {
      this.popupWindow.dismiss();
    }
    if (this.feedbackTracker != null) {
      this.feedbackTracker.m();
    }

    if (this.handler != null) {
      // Drops a close-button task still waiting on its delay, so it cannot run against a torn-down
      // ad.
      this.handler.removeCallbacksAndMessages(null);
    }
    // Restore the window if fullscreen was turned on for the video ad
    if (this.windowFlagSet && this.activity != null) {
      this.activity.getWindow().clearFlags(1024);
    }
    // With the activity cleared, the next show always sees a different activity and resets
    // windowFlagSet.
    this.activity = null;
  }

  /**
   * Each view gets its own listener; all of them route to onAdClicked, which reads the click type
   * from the clicked view.
   */
  public View.OnClickListener createClickListener() {
    return new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        onAdClicked(v);
      }
    };
  }

  private void renderImageAd() {
    Logger.debug("InterstitialUIController", "handleImageAd");
    // The path is captured once here; the posted task decodes it later with the options from
    // BitmapOptions.
    final String imagePath = this.adInfo.getImgLocalPath();
    // An empty local path leaves no ad view, so show reports a render failure, and no close
    // button is scheduled.
    if (!TextUtils.isEmpty(imagePath)) {
      // Each lookup passes the click type for its element; views not found in the template are
      // skipped by the null checks below.
      ThreadHelper.post(new Runnable() {
        @Override
        public void run() {
          adContainer = (EventRecordRelativeLayout) ViewUtils.findTrackedView(adView,
              ResourceIds.getId("mimo_interstitial_ad_container"), ClickType.TYPE_OTHER);
          ImageView pictureContainer = (ImageView) ViewUtils.findTrackedView(adView,
              ResourceIds.getId("mimo_interstitial_ad_picture_view"), ClickType.TYPE_PICTURE);
          TextView adMarkView = (TextView) ViewUtils.findTrackedView(adView,
              ResourceIds.getId("mimo_interstitial_tv_adMark"), ClickType.TYPE_ADMARK);
          TextView downloadButton = (TextView) ViewUtils.findTrackedView(adView,
              ResourceIds.getId("mimo_interstitial_download_btn"), ClickType.TYPE_BUTTON);
          TextView summary = (TextView) ViewUtils.findTrackedView(adView,
              ResourceIds.getId("mimo_interstitial_summary"), ClickType.TYPE_SUMMARY);
          TextView brand = (TextView) ViewUtils.findTrackedView(adView,
              ResourceIds.getId("mimo_interstitial_brand"), ClickType.TYPE_BRAND);
          if (pictureContainer != null) {
            Bitmap picBitmap = BitmapFactory.decodeFile(imagePath, BitmapOptions.create());
            pictureContainer.setImageBitmap(picBitmap);
          }

          if (adMarkView != null) {
            adMarkView.setText(adInfo.getAdMark());
          }

          if (downloadButton != null) {
            downloadButton.setText(adInfo.getButtonName());
            ViewUtils.decorateButton(downloadButton);
          }

          if (summary != null) {
            summary.setText(adInfo.getSummary());
          }
          if (brand != null) {
            brand.setText(adInfo.getBrand());
          }
          // The container and every bound element share the same click handling, so a tap anywhere
          // in the ad counts as a click.
          setClickListenerOn(adContainer, createClickListener());
          setClickListenerOn(pictureContainer, createClickListener());
          setClickListenerOn(adMarkView,
              createClickListener());
          setClickListenerOn(downloadButton,
              createClickListener());
          setClickListenerOn(summary, createClickListener());
          setClickListenerOn(brand, createClickListener());
        }
      });
      // Show the close button only after the configured delay in seconds
      this.handler.postDelayed(new Runnable() {
        @Override
        public void run() {
          // The task reads the field when it runs, so it binds to whatever ad view is current at
          // that time.
          if (adView == null) {
            return;
          }
          ImageView closeImg = (ImageView) ViewUtils.findView(adView,
              ResourceIds.getId("mimo_interstitial_close_img"));
          // 0 is View.VISIBLE; the close image is expected in every image template, since it is
          // used without a null check.
          closeImg.setVisibility(0);
          closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
              closeAd();
            }
          });
        }
      }, this.adInfo.getInterstitialAdCloseButtonDelay() * 1000);
    } else {
      // Clearing the view makes show take its failure path instead of showing an empty popup.
      this.adView = null;
    }
  }

  /**
   * Video ads get no timed close button; closing comes through the media controller's a()
   * callback.
   */
  private void renderVideoAd() {
    Logger.debug("InterstitialUIController", "handleVideoAd");
    ThreadHelper.post(new Runnable() {
      @Override
      public void run() {
        adContainer = (EventRecordRelativeLayout) ViewUtils.findView(adView,
            ResourceIds.getId("mimo_interstitial_ad_container"));
        videoView = (InterstitialVideoView) ViewUtils.findView(adView,
            ResourceIds.getId("mimo_interstitial_videoview"));
        // Fullscreen is forced only when the window is not already fullscreen, and windowFlagSet
        // records that this controller did it.
        if (!isFullscreen()) {
          windowFlagSet = true;
          activity.getWindow().setFlags(1024, 1024);
        }
        videoView.setAdInfo(adInfo);
        videoView.setInterstitialMediaController(new InterstitialVideoView.d() {
          @Override
          public void a() {
            closeAd();
          }

          @Override
          public void a(View view) {
            onAdClicked(view);
          }

          // Clearing videoPlaying here means a later resume of the host activity reaches the video
          // view again.
          @Override
          public void onVideoEnd() {
            videoPlaying = false;
            popupWindow.f();
            if (listener != null) {
              listener.onVideoEnd();
            }
          }

          @Override
          public void onVideoResume() {
            videoPlaying = true;
            if (listener != null) {
              listener.onVideoResume();
            }
          }

          @Override
          public void onVideoPause() {
            videoPlaying = false;
            if (listener != null) {
              listener.onVideoPause();
            }
          }

          @Override
          public void onVideoStart() {
            videoPlaying = true;
            if (listener != null) {
              listener.onVideoStart();
            }
          }
        });
        // Called only after the media controller is attached, so video callbacks are in place
        // first.
        popupWindow.c();
      }
    });
  }
}
