/*
 * Fills an inflated native-ad layout from a CAdData: the title and description, a platform logo, a
 * pulsing action icon, and either a video, a platform-rendered view or a Glide-loaded image. A
 * four-digit platform code taken from getAdType() picks the logo and, for material type 10001, the
 * rendering path. Each rendering path calls firePrimaryCall only once its content is in place:
 * after the video caches through VideoPreloadCallback, after the platform view is attached, or
 * after the bitmap arrives through AdImageTarget. release must follow bind so the pulse animator
 * stops.
 */
package ad.nativeview

import android.animation.Animator
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.helper.PulseAnimator
import com.meltezo.adsdkgroup.model.CAdData
import com.meltezo.adsdkgroup.model.CAdDataGdtNative
import com.meltezo.adsdkgroup.model.CAdDataTTAdNative
import com.mivono.base.glide.GlideApp
import com.mivono.widget.radius.RadiusImageView
import com.mivono.widget.radius.RadiusRelativeLayout
import com.qq.e.ads.nativ.MediaView
import com.quaroza.jnhy.R

/**
 * 信息流广告
 */
class NativeAdView : AdViewBase() {
    /**
     * adData is set only by a bind that has a group. mediaView is the view that
     * VideoPreloadCallback later makes visible and binds the video into.
     */
    var adData: CAdData<*>? = null
    var mediaView: MediaView? = null
    var animator: Animator? = null
    /**
     * One listener per view, handed to bindMediaView so that video events are logged.
     */
    val mediaListener = AdMediaListener()

    /**
     * The pulse started in bind must be cancelled here or it keeps running after the view is
     * gone.
     */
    override fun release() {
        super.release()
        PulseAnimator.cancelAll(animator)
    }

    override fun bind(adData: CAdData<*>?, activity: Activity, group: ViewGroup?) {
        super.bind(adData, activity, group)
        // With no group, nothing is bound and no pulse starts.
        group ?: return
        this.adData = adData
        group.visibility = View.VISIBLE

        val container = group.findViewById<RelativeLayout>(R.id.rl_ad_container)
        val adContainer = group.findViewById<RadiusRelativeLayout>(R.id.rr_ad_layout)
        val adTitle = group.findViewById<TextView>(R.id.tv_ad_title)
        val adDesc = group.findViewById<TextView>(R.id.tv_ad_desc)
        val adImage = group.findViewById<RadiusImageView>(R.id.riv_ad_image)
        val adLogo = group.findViewById<ImageView>(R.id.iv_ad_logo)
        mediaView = group.findViewById(R.id.mv_ad_media)
        val adAction = group.findViewById<ImageView>(R.id.iv_ad_action)

        // The logo and the ad container are the clickable views passed to the video ad.
        val clickViews = arrayListOf<View?>()
        val customConViews = arrayListOf<View?>()

        clickViews.add(adLogo)
        clickViews.add(adContainer)
        customConViews.add(container)
        // The pulse starts before the adData null check, so it runs even for a null ad and still
        // has to be cancelled in release.
        animator = adAction?.let { PulseAnimator.startPulse(it) }

        adData ?: return
        adData.apply {

            adDesc?.text = getDesc()
            adTitle?.text = getTitle()

            var adType = getAdType()

            // the ad platform code is the first four digits of the ad type
            try {
                // For example, 10021234 becomes "1002" and then 1002. A type shorter than four
                // digits makes substring throw, so adType keeps its full value and falls to the
                // else branches.
                adType = adType.toString().substring(0, 4).toInt()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            adLogo?.let {
                // Codes other than these three hide the logo.
                when (adType) {
                    1002 -> {
                        it.visibility = View.VISIBLE
                        it.setImageResource(2131558406)
                    }
                    1011 -> {
                        it.visibility = View.VISIBLE
                        it.setImageResource(2131558402)
                    }
                    1021 -> {
                        it.setImageResource(2131558404)
                        it.visibility = View.VISIBLE
                    }
                    else -> {
                        it.visibility = View.GONE
                    }
                }
            }

            adImage?.let {
                // Material type 10001 is rendered by the ad platform. Any other value is shown as
                // a plain image from getImageUrl().
                if (getMaterialType() == 10001) {
                    when (adType) {
                        1011 -> {
                            // Without a media view, the video path is skipped and no primary call
                            // is made.
                            mediaView ?: return@let
                            val cAdData = this as? CAdDataGdtNative
                            val nativeUnifiedData = cAdData?.getAdEntity()
                            // Binding waits for the video to cache. VideoPreloadCallback then
                            // binds the ad and fires the primary call.
                            nativeUnifiedData?.preloadVideo(
                                object : VideoPreloadCallback(
                                    nativeUnifiedData,
                                    activity,
                                    group,
                                    clickViews,
                                    mediaView!!,
                                    this@NativeAdView
                                ) {}

                            )

                        }
                        1002 -> {
                            // If the cast fails or the entity has no adView, nothing is attached
                            // and the primary call is not fired.
                            val cAdData = this as? CAdDataTTAdNative
                            val ttAdNative = cAdData?.getAdEntity()
                            val adView = ttAdNative?.adView
                            if (adView != null) {
                                val layoutParams = RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                ).apply { addRule(RelativeLayout.CENTER_IN_PARENT) }
                                // Index 1 places the platform view after the container's first
                                // child, so rr_ad_layout must already hold at least one child.
                                adContainer?.addView(adView, 1, layoutParams)
                                firePrimaryCall()
                            }

                        }
                        else -> {

                        }
                    }
                } else {
                    mediaView?.visibility = View.GONE
                    // The primary call runs only once the bitmap arrives, through AdImageTarget.
                    GlideApp.with(activity).asBitmap().load(getImageUrl())
                        .into(AdImageTarget(adImage, this@NativeAdView))
                }
            }

            adAction?.let {
                val interactionType = getInteractionType()
                // DOWNLOAD ads get one action icon, and every other interaction type gets the
                // other.
                if (interactionType == CAdData.InteractionType.DOWNLOAD) {
                    it.setImageResource(2131558432)
                } else {
                    it.setImageResource(2131558434)
                }

            }
        }
    }
}
