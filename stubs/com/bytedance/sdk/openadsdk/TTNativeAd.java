// Stand-in for the CSJ (Pangle) ad SDK: a native ad; its view is a plain placeholder box.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTNativeAd {
    private final Context context;
    private View adView;

    TTNativeAd(Context context) {
        this.context = context;
    }

    public View getAdView() {
        if (adView == null) {
            adView = Placeholder.view(context, "AD");
        }
        return adView;
    }
}
