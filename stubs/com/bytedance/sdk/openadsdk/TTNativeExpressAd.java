// Stand-in for the CSJ (Pangle) ad SDK: a template (express) ad; its view is a plain placeholder box.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

public class TTNativeExpressAd {
    private final Context context;
    private View view;

    TTNativeExpressAd(Context context) {
        this.context = context;
    }

    public View getExpressAdView() {
        if (view == null) {
            view = Placeholder.view(context, "AD");
        }
        return view;
    }
}
