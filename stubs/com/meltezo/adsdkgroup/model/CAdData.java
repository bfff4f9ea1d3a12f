// Stand-in for the ad aggregator's loaded ad: wraps one network ad (the entity) with its request
// config. It renders the network's view (a plain placeholder box unless the entity brings one)
// into a container or full screen, and reports show, click and close to the app's listener on the
// main looper. renderType: 1 feed, 2 draw, 3 banner, 4 full screen.
package com.meltezo.adsdkgroup.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.loader.LoadCallback;

import java.util.Arrays;
import java.util.List;

import listener.AdEventListener;
import listener.DislikeListener;
import listener.DownloadListener;

public class CAdData<T> {
    public enum InteractionType {BROWSER, DOWNLOAD}

    protected final Handler main = new Handler(Looper.getMainLooper());
    protected final T adEntity;
    protected final BaseAdRequestConfig config;
    private final int renderType;
    private boolean cache;
    private AdEventListener adEventListener;
    private DownloadListener downloadListener;
    private DislikeListener dislikeListener;
    private View shownView;
    private Dialog screen;

    public CAdData(T adEntity, BaseAdRequestConfig config, int renderType) {
        this.adEntity = adEntity;
        this.config = config;
        this.renderType = renderType;
    }

    /** Answers the load on the main looper with this ad. */
    protected void deliver(LoadCallback<? super CAdData<?>> callback) {
        main.post(() -> {
            if (callback != null) callback.onAdLoad(this);
        });
    }

    /** The view to render; networks whose entity brings a view override this. */
    protected View getAdView(Context context) {
        return Placeholder.view(context);
    }

    public T getAdEntity() {
        return adEntity;
    }

    public BaseAdRequestConfig getConfig() {
        return config;
    }

    public int getRenderType() {
        return renderType;
    }

    public int getAdType() {
        return config.getAdType();
    }

    public String getTitle() {
        return "AD";
    }

    public String getDesc() {
        return "";
    }

    public String getImageUrl() {
        return null;
    }

    public int getMaterialType() {
        return 0;
    }

    public InteractionType getInteractionType() {
        return InteractionType.BROWSER;
    }

    public void renderTemplate(ViewGroup group) {
        renderInto(group);
    }

    public void renderDraw(ViewGroup group) {
        renderInto(group);
    }

    private void renderInto(ViewGroup group) {
        if (group == null) return;
        View view = getAdView(group.getContext());
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view.setOnClickListener(this::fireClick);
        group.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        shownView = view;
        fireShow();
    }

    /** Full screen: the ad in a dialog; dismissing it (back) closes the ad. */
    public void renderScreen(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        View view = getAdView(activity);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view.setOnClickListener(this::fireClick);
        screen = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        screen.setContentView(view);
        screen.setOnDismissListener(d -> {
            screen = null;
            main.post(() -> {
                if (adEventListener != null) adEventListener.onAdClose();
            });
        });
        screen.show();
        fireShow();
    }

    public void registerClickView(Activity activity, ViewGroup container, List<View> clickViews,
                                  List<View> creativeViews) {
        for (List<View> views : Arrays.asList(clickViews, creativeViews)) {
            if (views == null) continue;
            for (View view : views) {
                if (view != null) view.setOnClickListener(this::fireClick);
            }
        }
    }

    private void fireShow() {
        main.post(() -> {
            if (adEventListener != null) adEventListener.onAdShow();
        });
    }

    private void fireClick(View view) {
        if (adEventListener != null) adEventListener.onAdClick(view);
    }

    public void setAdEventListener(AdEventListener listener) {
        adEventListener = listener;
    }

    public void setDownLoadListener(DownloadListener listener) {
        downloadListener = listener;
    }

    public void setDislikeListener(DislikeListener listener) {
        dislikeListener = listener;
    }

    public void setCache(boolean cache) {
        this.cache = cache;
    }

    /** The placeholder has no video to resume. */
    public void resume() {
    }

    public void destroy() {
        if (screen != null) {
            screen.setOnDismissListener(null);
            screen.dismiss();
            screen = null;
        }
        if (shownView != null && shownView.getParent() instanceof ViewGroup) {
            ((ViewGroup) shownView.getParent()).removeView(shownView);
        }
        shownView = null;
    }
}
