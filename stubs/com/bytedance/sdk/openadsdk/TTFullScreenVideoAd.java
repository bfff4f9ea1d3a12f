// Stand-in for the CSJ (Pangle) ad SDK: a loaded full-screen video ad.
package com.bytedance.sdk.openadsdk;

public class TTFullScreenVideoAd {
    TTFullScreenVideoAd() {
    }
}
