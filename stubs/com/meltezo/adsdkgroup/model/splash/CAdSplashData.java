// Stand-in for the ad aggregator's loaded splash ad: renders the network's view (a plain
// placeholder box unless the entity brings one) into the container, reports the show, and a click;
// after SHOW_MS on screen it reports the time over.
package com.meltezo.adsdkgroup.model.splash;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.loader.LoadCallback;
import com.meltezo.adsdkgroup.model.Placeholder;

import listener.SplashEventListener;

public class CAdSplashData<T> {
    static final long SHOW_MS = 5000;

    protected final Handler main = new Handler(Looper.getMainLooper());
    protected final T adEntity;
    protected final BaseAdRequestConfig config;
    private SplashEventListener listener;

    public CAdSplashData(T adEntity, BaseAdRequestConfig config) {
        this.adEntity = adEntity;
        this.config = config;
    }

    /** Answers the load on the main looper with this ad. */
    protected void deliver(LoadCallback<? super CAdSplashData<?>> callback) {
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

    public int getAdType() {
        return config.getAdType();
    }

    public void setSplashAdListener(SplashEventListener listener) {
        this.listener = listener;
    }

    public void renderSplash(Activity activity, ViewGroup container) {
        if (container == null) return;
        View view = getAdView(container.getContext());
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked();
        });
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        main.post(() -> {
            if (listener != null) listener.onAdShow();
        });
        main.postDelayed(() -> {
            if (view.isAttachedToWindow() && listener != null) listener.onAdTimeOver();
        }, SHOW_MS);
    }
}
