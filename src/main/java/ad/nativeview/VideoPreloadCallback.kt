/*
 * Waits for a unified native ad's video to cache before binding it. On success it binds the ad to
 * the group with the given click views, shows the media view, binds the video with muted auto-play
 * and nativeAdView's shared listener, and then fires the primary call. A cache failure is only
 * logged, so the primary call is never fired.
 */
package ad.nativeview

import android.app.Activity
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.log.AdLogger
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.VideoPreloadListener
import com.qq.e.ads.nativ.widget.NativeAdContainer

open class VideoPreloadCallback(
    private val data: NativeUnifiedADData,
    private val activity: Activity,
    private val group: ViewGroup?,
    private val clickViews: List<View?>,
    private val view: MediaView,
    private val nativeAdView: NativeAdView
) :
    VideoPreloadListener {
    override fun onVideoCacheFailed(errorCode: Int, errorMessage: String?) {
        AdLogger.log("onVideoCacheFailed")
        Log.e("gdt_ad_mob", "onVideoCacheFailed")
    }

    override fun onVideoCached() {
        AdLogger.log("onVideoCached")
        Log.e("gdt_ad_mob", "onVideoCached")
        // If the group is not a NativeAdContainer, the cast yields null and that null is passed to
        // bindAdToView.
        data.bindAdToView(
            activity,
            group as? NativeAdContainer,
            null,
            clickViews
        )
        view.visibility = View.VISIBLE
        data.bindMediaView(
            view, VideoOption.Builder().setAutoPlayMuted(true)
                .setAutoPlayPolicy(1)
                .build(), nativeAdView.mediaListener
        )
        nativeAdView.firePrimaryCall()


    }
}
