// Stand-in for the CSJ (Pangle) ad SDK: a splash ad; its view is a plain placeholder box.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTSplashAd {
    private final Context context;
    private View view;

    TTSplashAd(Context context) {
        this.context = context;
    }

    public View getSplashView() {
        if (view == null) {
            view = Placeholder.view(context, "AD");
        }
        return view;
    }
}
