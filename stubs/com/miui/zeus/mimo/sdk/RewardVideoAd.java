// Stand-in for the Xiaomi Mimo ad SDK: a rewarded video. Loading always succeeds; showing "plays"
// the placeholder by running the interaction callbacks in order on the main looper.
package com.miui.zeus.mimo.sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/**
 * Unlike the real Mimo SDK, nothing is fetched over the network: any non-empty upId loads at once,
 * and showAd opens no video screen, ignoring the activity, and runs its five callbacks back to
 * back in one main-looper task.
 */
public class RewardVideoAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private boolean loaded;

    public interface RewardVideoLoadListener {
        void onAdRequestSuccess();

        void onAdLoadSuccess();

        void onAdLoadFailed(int errorCode, String msg);
    }

    public interface RewardVideoInteractionListener {
        void onAdPresent();

        void onAdClick();

        void onAdDismissed();

        void onAdFailed(String msg);

        void onVideoStart();

        void onVideoPause();

        void onVideoSkip();

        void onVideoComplete();

        void onPicAdEnd();

        void onReward();
    }

    public void loadAd(String upId, RewardVideoLoadListener listener) {
        main.post(() -> {
            if (upId == null || upId.isEmpty()) {
                listener.onAdLoadFailed(-1, "upId empty");
                return;
            }
            listener.onAdRequestSuccess();
            loaded = true;
            listener.onAdLoadSuccess();
        });
    }

    public void showAd(Activity activity, RewardVideoInteractionListener listener) {
        main.post(() -> {
            if (!loaded) {
                listener.onAdFailed("ad not loaded");
                return;
            }
            listener.onAdPresent();
            listener.onVideoStart();
            listener.onReward();
            listener.onVideoComplete();
            listener.onAdDismissed();
        });
    }

    public void recycle() {
        loaded = false;
    }
}
