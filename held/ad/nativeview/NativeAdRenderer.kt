/*
 * Fills a native ad layout from a CAdData. bind looks up the child views inside the given group,
 * sets the title and text, and picks a badge from the first four digits of adType. It then hands
 * the media to one of two SDK paths or loads a static cover image. The pulse animation started on
 * the action hint is kept in viewAnimator so release can cancel it. On the bindGdtVideo path,
 * views are attached to the ad only after VideoCacheCallback hears that the video is cached, and
 * playback events then go to the shared NativeVideoListener.
 */
package ad.nativeview

import app.log.AdLogger
import android.animation.Animator
import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import app.helper.PulseAnimator
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.meltezo.adsdkgroup.model.CAdData
import com.meltezo.adsdkgroup.model.CAdDataGdtNative
import com.meltezo.adsdkgroup.model.CAdDataTTAdNative
import com.mivono.base.glide.GlideApp
import com.mivono.extension.view.dipToPx
import com.mivono.extension.view.loadImage
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.ads.nativ.MediaView
import com.qq.e.ads.nativ.NativeADMediaListener
import com.qq.e.ads.nativ.NativeUnifiedADData
import com.qq.e.ads.nativ.VideoPreloadListener
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.qq.e.comm.util.AdError

/**
 *
 * Description: 信息流布局
 *
 */
class NativeAdRenderer : AdViewBase() {

    private var mediaView: MediaView? = null
    private var containerLayout: RelativeLayout? = null
    private var titleView: TextView? = null
    private var descView: TextView? = null
    private var coverImage: ImageView? = null
    private var badgeView: ImageView? = null
    private var iconView: ImageView? = null
    private var actionIcon: ImageView? = null// 点击辅助图标
    private var ratingBar: RatingBar? = null
    /**
     * Holds the data from the last bind; it is stored only when group is non-null.
     */
    private var adData: CAdData<*>? = null
    private val mediaListener: NativeVideoListener = NativeVideoListener()
    /**
     * Holds the pulse started on actionIcon in bind so that release can cancel it.
     */
    private var viewAnimator: Animator? = null


    override fun bind(adData: CAdData<*>?, activity: Activity, group: ViewGroup?) {
        super.bind(adData, activity, group)
        // With a null group, no view is looked up or shown and adData is not stored.
        group?.run {
            this@NativeAdRenderer.adData = adData
            visibility = View.VISIBLE
            containerLayout = findViewById(R.id.ad_container)
            titleView = findViewById(R.id.ad_title)
            descView = findViewById(R.id.ad_desc)
            coverImage = findViewById(R.id.ad_cover)
            iconView = findViewById(R.id.ad_icon)
            badgeView = findViewById(R.id.image_ad_badge)
            ratingBar = findViewById(R.id.rating_bar)
            mediaView = findViewById(R.id.adMediaView)
            actionIcon = findViewById(R.id.iotAdActionHint)
            actionIcon?.run {
                viewAnimator = PulseAnimator.startPulse(this)
            }
            // With null adData, the views found above stay unfilled, but the pulse has already
            // started.
            adData?.run {
                descView?.text = desc
                titleView?.text = title
                var ad_style = adType
                try {
                    // Keeps the first four characters of adType's decimal text, so 10115 becomes
                    // "1011" and then 1011. A value with fewer than four characters makes
                    // substring throw. The catch then leaves ad_style equal to adType, so 102
                    // stays 102 and falls to the else branches below.
                    ad_style = ad_style.toString().substring(0, 4).toInt()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Only these three prefixes show the badge, each with its own image; any other
                // prefix hides it.
                when (ad_style) {
                    1021 -> {
                        badgeView?.setImageResource(R.drawable.iot_ic_ylh_gray)
                        badgeView?.visibility = View.VISIBLE
                    }
                    1011 -> {
                        badgeView?.visibility = View.VISIBLE
                        badgeView?.setImageResource(R.drawable.iot_ic_gdt_gray)
                    }
                    1002 -> {
                        badgeView?.visibility = View.VISIBLE
                        badgeView?.setImageResource(R.drawable.iot_ic_csj_gray)
                    }
                    else -> badgeView?.visibility = View.GONE
                }
                //素材
                val templateType = materialType
                //信息流可用
                val isFeedAd = templateType == 10001
                // An SDK path builds the media only when materialType is 10001 and the prefix is
                // 1011 or 1002. With 10001 and any other prefix, nothing here fills either the
                // media area or the cover.
                if (isFeedAd) {
                    when (ad_style) {
                        1011 -> {//gdt
                            bindGdtVideo(this, activity, group)
                        }
                        1002 -> {
                            bindTTAd(this)
                        }
                    }
                } else {
                    // On the image path, the media view is hidden and the cover is loaded from
                    // imageUrl as a bitmap.
                    mediaView?.visibility = View.GONE
                    GlideApp.with(activity)
                        .asBitmap()
                        .load(imageUrl)
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onResourceReady(
                                resource: Bitmap,
                                transition: Transition<in Bitmap>?
                            ) {
                                coverImage?.setImageBitmap(resource)
                                // The primary call fires only after the bitmap arrives; neither
                                // SDK path in this class fires it.
                                firePrimaryCall()
                            }
                        })
                }
                // The hint icon shows the download image for DOWNLOAD and the jump image for every
                // other interaction type.
                when (interactionType) {
                    CAdData.InteractionType.DOWNLOAD -> {
                        actionIcon?.setImageResource(R.drawable.iot_click_down)
                    }
                    else -> {
                        actionIcon?.setImageResource(R.drawable.iot_click_jump)
                    }
                }
            }
        }
    }


    /**
     * Does nothing unless the layout has adMediaView and data is a CAdDataGdtNative that holds a
     * NativeUnifiedADData. Views are only collected here; the preload callback binds them once the
     * video is cached.
     */
    private fun bindGdtVideo(data: CAdData<*>?, activity: Activity, group: ViewGroup?) {
        mediaView?.let { media ->
            val adEntity = (data as? CAdDataGdtNative)?.getAdEntity<NativeUnifiedADData>()
            adEntity?.run {
                // Entries may be null when findViewById found no matching view, which the View?
                // element type allows.
                val clickableViews: MutableList<View?> = ArrayList()
                val nonClickableViews: MutableList<View?> = ArrayList()
                clickableViews.add(badgeView) // 对于具有点击跳转功能的控件且希望在组件渲染时即可点击的控件，可添加到 clickableViews 中
                clickableViews.add(coverImage)
                clickableViews.add(mediaView)
                clickableViews.add(iconView)
                nonClickableViews.add(containerLayout) // 对于没有点击跳转功能的控件，可添加到 nonClickableViews 中
                ratingBar?.rating = appScore.toFloat()
                iconView?.run {
                    loadImage(iconUrl, 12)
                }
                preloadVideo(
                    VideoCacheCallback(
                        this,
                        activity,
                        group,
                        clickableViews,
                        nonClickableViews,
                        media,
                        this@NativeAdRenderer
                    )
                )
            }
        }
    }

    /**
     * Works only for a CAdDataTTAdNative that holds a TTNativeAd. Its adView goes into
     * containerLayout at child index 1, sized 356 by 234 dp, with a 12 dp top margin and centred
     * horizontally. ViewGroup.addView throws if the container has no child yet, because index 1
     * would then exceed the child count.
     */
    private fun bindTTAd(data: CAdData<*>?) {
        val adEntity = (data as? CAdDataTTAdNative)?.getAdEntity<TTNativeAd>()
        adEntity?.run {
            val layoutParams = RelativeLayout.LayoutParams(
                dipToPx(356).toInt(),
                dipToPx(234).toInt()
            )
            layoutParams.topMargin = dipToPx(12).toInt()
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL)
            containerLayout?.addView(
                adView,
                1,
                layoutParams
            )
            // Rating and icon are filled from the ad in the same way as on the other SDK path.
            ratingBar?.rating = appScore.toFloat()
            iconView?.run {
                loadImage(icon.imageUrl, 12)
            }
        }
    }

    /**
     * Cancels the pulse after the base release; the views and adData stay referenced.
     */
    override fun release() {
        super.release()
        PulseAnimator.cancelAll(viewAnimator)
    }

    /**
     * One instance, mediaListener, is passed for every media view this renderer binds. It logs
     * init, ready, start, loading, error and loaded, and ignores the other events.
     */
    class NativeVideoListener : NativeADMediaListener {
        override fun onVideoInit() {
            AdLogger.log("onVideoInit")
        }

        override fun onVideoClicked() {
        }

        override fun onVideoReady() {
            AdLogger.log("onVideoReady")
        }

        override fun onVideoStart() {
            AdLogger.log("onVideoStart")
        }

        override fun onVideoPause() {
        }

        override fun onVideoResume() {
        }

        override fun onVideoCompleted() {
        }

        override fun onVideoStop() {
        }

        override fun onVideoLoading() {
            AdLogger.log("onVideoLoading")
        }

        override fun onVideoError(adError: AdError?) {
            AdLogger.log("onVideoError")
        }

        override fun onVideoLoaded(progress: Int) {
            AdLogger.log("onVideoLoaded")
        }

    }

    // 视频缓存监听
    class VideoCacheCallback(
        private val adEntity: NativeUnifiedADData,
        private val activity: Activity,
        private val group: ViewGroup?,
        private val clickableViews: MutableList<View?>,
        private val nonClickableViews: MutableList<View?>,
        private val mediaView: MediaView,
        private val renderer: NativeAdRenderer,
    ) : VideoPreloadListener {
        /**
         * Runs when preloadVideo reports the video as cached. The ad is bound to group, which is
         * passed as null if group is not a NativeAdContainer. The media view is then shown and
         * given muted autoplay with the renderer's listener.
         */
        override fun onVideoCached() {
            AdLogger.log("onVideoCached")
            Log.e("gdt_ad_mob", "onVideoCached")
            adEntity.bindAdToView(activity, group as? NativeAdContainer, null, clickableViews, nonClickableViews)
            mediaView.visibility = View.VISIBLE
            adEntity.bindMediaView(
                mediaView,
                VideoOption.Builder()
                    .setAutoPlayMuted(true)
                    .setAutoPlayPolicy(1)
                    .build(),
                renderer.mediaListener
            )
        }

        /**
         * Only logs: the media view is not made visible and no views are bound to the ad, so the
         * texts and badge stay as bind set them.
         */
        override fun onVideoCacheFailed(errorCode: Int, message: String?) {
            AdLogger.log("onVideoCacheFailed")
            Log.e("gdt_ad_mob", "onVideoCacheFailed")
        }
    }
}
