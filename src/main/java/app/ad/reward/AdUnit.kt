/*
 * Loads one ad for a configured position and puts it into a caller's container, or shows it full
 * screen. The Factory fills the private settings, the fluent setters attach callbacks, and loadAd
 * builds the request. A loaded ad is stored in adData, reported to successCall on the UI thread,
 * and passed to bindAdView, which picks a renderer by renderType and registers clicks and
 * listeners. A failed load is matched against the configured position ids, sent to crash reporting
 * and reported to failCall. Callbacks are read when the result arrives, so set them before
 * loadAd's result comes back.
 */
package app.ad.reward

import app.ads.AdInitializer
import app.ads.InsertAdManager
import android.app.Activity
import android.graphics.Color
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig
import com.meltezo.adsdkgroup.loader.SdkAdLoader
import com.meltezo.adsdkgroup.model.CAdData
import com.mivono.base.call.Call
import com.mivono.base.call.DCall
import com.mivono.extension.view.dipToPx
import com.mivono.utils.ThreadUtils
import com.tencent.bugly.crashreport.CrashReport
import com.quaroza.jnhy.R
import com.quaroza.jnhy.application.App
import com.quaroza.jnhy.global.GlobalInstance
import error.AdErrorException
import listener.AdEventListener
import callback.AdRequestCallback
import listener.DislikeListener
import ad.nativeview.AdViewBase
import org.cocos2dx.javascript.AppActivity

class AdUnit {
    private var activity: Activity? = null
    private var adPage: String? = null
    private var position: Int = 0
    private var container: ViewGroup? = null
    private var posId: Int = 0
    private var width: Int = 0
    private var height: Int = 0
    private var dislikeListener: DislikeListener? = null
    private var adData: CAdData<*>? = null
    private var renderer: AdViewBase? = null
    private var successCall: DCall<CAdData<*>>? = null
    private var failCall: DCall<String>? = null
    private var closeCall: Call? = null
    /**
     * Set by each loadAd call and read later by renderByType when it asks AdInitializer for a view
     * source, so the value used is whatever the latest loadAd passed.
     */
    private var overlayMode = false

    /** When set, the container is hidden as soon as the ad closes. */
    var autoHide = false

    /**
     * The only way to fill the private settings, and nothing is checked. A null container makes
     * bindAdView return before any rendering or click registration, and a null activity makes
     * renderByType render nothing.
     */
    companion object Factory {
        fun create(
            activity: Activity?,
            adPage: String?,
            position: Int,
            container: ViewGroup?,
            posId: Int,
            width: Int,
            height: Int
        ): AdUnit {
            val unit = AdUnit()
            unit.activity = activity
            unit.adPage = adPage
            unit.position = position
            unit.container = container
            unit.posId = posId
            unit.width = width
            unit.height = height
            return unit
        }
    }

    /**
     * Tears down before notifying, so closeCall runs after the renderer is released and the ad
     * data destroyed.
     */
    private fun onCloseClicked(view: View) {
        destroyAd()
        closeCall?.call()
    }

    fun setCloseCall(callback: Call?): AdUnit {
        closeCall = callback
        return this
    }

    fun setSuccessCall(callback: DCall<CAdData<*>>): AdUnit {
        successCall = callback
        return this
    }

    fun setFailCall(callback: DCall<String>?): AdUnit {
        failCall = callback
        return this
    }

    private fun doNothing() {}

    /**
     * JvmOverloads lets Java callers use loadAd() with overlayMode defaulting to false.
     */
    @JvmOverloads
    fun loadAd(overlayMode: Boolean = false): AdUnit {
        // Under restriction no request is made, so neither successCall nor failCall ever fires.
        if (GlobalInstance.isRestricted()) return this
        this.overlayMode = overlayMode

        val loadConfig = BaseAdRequestConfig.Builder()
            .setRequestPosId(posId)
            .setGoldPostion(false)
            .setAdPage(adPage)
            .setAdWidth(width)
            .setAdHeight(height)
            .setPosition(position)
            .setParentView(container)
            .build()

        SdkAdLoader.loadAd(activity, loadConfig, object : AdRequestCallback<CAdData<*>> {
            override fun onAdLoad(adData: CAdData<*>) {
                // Stored before the activity check, so destroyAd, resumeAd and getAdData still
                // reach the ad even when binding is skipped.
                setAdData(adData)

                if (activity != null && activity?.isDestroyed == true) return

                if (successCall != null) {
                    // Only the success callback is posted to the UI thread; bindAdView below runs
                    // right away on whatever thread delivered onAdLoad.
                    ThreadUtils.runOnUiThread { successCall?.back(adData) }
                }

                bindAdView(adData)
            }

            override fun onAdFail(error: String) {
                Log.e("AdImage", "===onFail")
                val commonConf = GlobalInstance.commonConfig?.adConf()
                val staticImageId = commonConf?.staticImage
                val fixedImageId = commonConf?.fixedImage
                val insertId = commonConf?.insert
                val bannerId = commonConf?.banner
                // The first match wins. For example, if posId equals both staticImage and insert,
                // the location is "static". Position ids missing from the config never match.
                val location = when {
                    staticImageId != null && posId == staticImageId -> "static"
                    fixedImageId != null && posId == fixedImageId -> "static"
                    insertId != null && posId == insertId -> "insert"
                    bannerId != null && posId == bannerId -> "banner"
                    else -> "unknow"
                }
                // Every failed load is reported with code 1001 and the location worked out above,
                // whether or not a failCall is set.
                CrashReport.postCatchedException(
                    AdErrorException(location, 1001, error),
                    ThreadUtils.mainThread
                )

                if (failCall != null) {
                    ThreadUtils.runOnUiThread { failCall?.back(error) }
                }
            }
        })
        return this
    }

    fun bindAdView(adData: CAdData<*>) {
        val adParent = container ?: return
        val clickViews = arrayListOf<View?>()
        // imgView may be null if the layout lacks that id; it is still added and passed as both
        // click-view lists below.
        val imgView = adParent.findViewById<View>(R.id.iv_ad_image)
        // That view acts as a close button and routes through onCloseClicked, which destroys the
        // ad.
        adParent.findViewById<View>(R.id.bVideoTitle)?.setOnClickListener { view ->
            onCloseClicked(view)
        }
        clickViews.add(imgView)

        // renderType 1–3 renders inside the container. Type 4 renders full screen only when
        // lifecycleState is 1 and, for an AppActivity, only while onFronted; an insert that
        // cannot show then is queued (renderInsertAd). Any other type renders nothing but still
        // gets click and listener registration.
        when (adData.renderType) {
            1, 2, 3 -> {
                renderByType(adData)
            }

            4 -> {
                val state = App.instance.lifecycleState
                if (state != null && state == 1) {
                    if (!(activity is AppActivity) || (activity as AppActivity).onFronted) {
                        adData.renderScreen(activity)
                    } else renderInsertAd(false, adData)
                }
            }
        }

        // Runs for every renderType, after any rendering, so click, event, download and dislike
        // handling is attached even when nothing was drawn.
        adData.registerClickView(activity, container, clickViews, clickViews)
        adData.setAdEventListener(object : AdEventListener {
            override fun onAdShow() {
                Log.d("adSdkDemo", "adSdkDemo **** event: 广告曝光${System.currentTimeMillis()}")
            }

            override fun onAdClick(clickPoint: View) {
                Log.d("adSdkDemo", "adSdkDemo **** event: 广告点击")
            }

            // Unlike the close button, an SDK close only hides the container (when autoHide is
            // set) and notifies; it does not call destroyAd.
            override fun onAdClose() {
                if (autoHide) container?.visibility = View.GONE
                closeCall?.call()
            }

            override fun onAdSkip() {
                Log.d("adSdkDemo", "adSdkDemo **** event: 广告跳过")
            }

            override fun onRenderFail() {
                Log.d("adSdkDemo", "adSdkDemo **** event: 广告渲染失败")
            }

            override fun onAdComplete() {}

            override fun onADStatusChanged() {}
        })
        adData.setDownLoadListener(LogDownloadListener())
        // A dislike always hides the container, whatever autoHide says, and is then forwarded to
        // dislikeListener if one is set.
        adData.setDislikeListener(object : DislikeListener {
            override fun onSelected(value: Int, text: String) {
                Log.d("adSdkDemo", "adSdkDemo **** dislike: $text")
                container?.visibility = View.GONE
                dislikeListener?.onSelected(value, text)
            }

            override fun onCancel() {}
        })
    }

    /**
     * References are not cleared, so a second call passes the same renderer and ad data to release
     * and destroy again.
     */
    fun destroyAd() {
        renderer?.release()
        adData?.destroy()
    }

    /**
     * The return inside let leaves renderByType itself when adData is null. The renderer is stored
     * so destroyAd can release it later, and the style from applyAdStyle is applied only when the
     * view unit fires its primary callback. Only a NullPointerException is caught; other
     * exceptions propagate.
     */
    fun renderByType(adData: CAdData<*>?) {
        try {
            activity?.let { parentActivity ->
                adData ?: return
                val viewUnit = AdInitializer.getAdSource(adData.renderType, overlayMode)
                viewUnit?.setPrimaryCall {
                    applyAdStyle(adData)
                }
                viewUnit?.setSecondaryCall { doNothing() }
                renderer = viewUnit
                viewUnit?.bind(adData, parentActivity, container)
            }
        } catch (throwable: NullPointerException) {
            throwable.printStackTrace()
        }
    }

    /**
     * Positions matching staticImage or fixedImage get a white background, and only for adType
     * 1007 or 1014. Every other position gets 10dp padding on all four sides. For example, a
     * banner posId gets padding, while a static posId with adType 1007 gets the white background.
     */
    fun applyAdStyle(adData: CAdData<*>) {
        val commonConf = GlobalInstance.commonConfig?.adConf()
        val staticImageId = commonConf?.staticImage
        val fixedImageId = commonConf?.fixedImage
        val isStatic = (staticImageId != null && posId == staticImageId) ||
            (fixedImageId != null && posId == fixedImageId)

        if (isStatic) {
            if (adData.adType == 1007 || adData.adType == 1014) {
                container?.setBackgroundColor(Color.WHITE)
            }
        } else {
            val padding = 10.dipToPx.toInt()
            container?.setPadding(padding, padding, padding, padding)
        }
    }

    /**
     * Acts only for the configured insert position with lifecycleState 1. In an AppActivity that
     * is fronted and has no reward video in front, the ad shows full screen. If it cannot show,
     * accurate false queues this unit with InsertAdManager, while accurate true drops it. Outside
     * an AppActivity the ad shows unless a reward video is in front, and is never queued.
     * bindAdView always passes false.
     */
    fun renderInsertAd(accurate: Boolean, adData: CAdData<*>?) {
        // When the config or its insert id is null, the comparison is false and nothing is shown.
        val isInsert = posId == GlobalInstance.commonConfig?.adConf()?.insert
        if (isInsert && adData != null) {
            val state = App.instance.lifecycleState
            if (state != null && state == 1) {
                if (activity is AppActivity) {
                    if ((activity as AppActivity).onFronted && !RewardVideoLoader.isInFront()) {
                        adData.renderScreen(activity)
                    } else if (!accurate) {
                        // Cannot show now: hand the unit over to be shown later
                        InsertAdManager.enqueueInsert(this)
                    }
                } else if (!RewardVideoLoader.isInFront()) {
                    adData.renderScreen(activity)
                }
            }
        }
    }

    fun setAdData(adData: CAdData<*>?) {
        this.adData = adData
    }

    /**
     * getAdData returns whatever loadAd or setAdData stored last, and resumeAd forwards to it,
     * doing nothing before a load.
     */
    fun getAdData(): CAdData<*>? = adData
    fun resumeAd() { adData?.resume() }
}
