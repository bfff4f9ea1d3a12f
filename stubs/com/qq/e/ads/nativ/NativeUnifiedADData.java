// Stand-in for the GDT ad SDK: one self-rendered native ad. Its "video" is a plain placeholder box
// put into the MediaView; the preload and playback events run in order on the main looper.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.widget.NativeAdContainer;

import java.util.List;

public class NativeUnifiedADData {
    private static final int DURATION = 15;
    private final Handler main = new Handler(Looper.getMainLooper());

    public void preloadVideo(VideoPreloadListener listener) {
        main.post(listener::onVideoCached);
    }

    /** No click or exposure reporting: nothing registers an ad event listener. */
    public void bindAdToView(Context context, NativeAdContainer container, FrameLayout.LayoutParams params,
                             List<View> clickViews) {
    }

    public void bindMediaView(MediaView mediaView, VideoOption option, NativeADMediaListener listener) {
        TextView box = new TextView(mediaView.getContext());
        box.setText("AD");
        box.setTextColor(Color.WHITE);
        box.setTextSize(24);
        box.setGravity(Gravity.CENTER);
        box.setBackgroundColor(Color.rgb(0x22, 0x99, 0x55));
        box.setMinimumHeight(200);
        box.setOnClickListener(v -> {
            if (listener != null) listener.onVideoClicked();
        });
        mediaView.removeAllViews();
        mediaView.addView(box, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        if (listener == null) return;
        main.post(() -> {
            listener.onVideoInit();
            listener.onVideoLoading();
            listener.onVideoReady();
            listener.onVideoLoaded(DURATION);
            listener.onVideoStart();
        });
    }
}
