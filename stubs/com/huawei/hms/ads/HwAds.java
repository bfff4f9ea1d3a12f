// Stand-in for the Huawei ads kit entry: init is accepted and needs nothing.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    public static void init(Context context) {
    }
}
