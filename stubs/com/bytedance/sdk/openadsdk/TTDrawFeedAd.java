// Stand-in for the CSJ (Pangle) ad SDK: a draw (full-height feed video) ad.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTDrawFeedAd extends TTFeedAd {
    TTDrawFeedAd(Context context) {
        super(context);
    }
}
