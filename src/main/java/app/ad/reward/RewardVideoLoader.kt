/*
 * Gates, loads and shows a rewarded video ad through an ad SDK, then reports either a completion
 * (with eCPM and ad identifiers) to a VideoCompleteListener or a failure reason string to a DCall
 * callback. A loader is built with create, optionally given setCallback, and then showVideo runs a
 * chain of checks (ads enabled, a load in flight, mock and fake modes, a three-second replay
 * cooldown) before loadAd requests the video. The loading, cooldown, request-time and in-front
 * flags live in the companion, so every loader in the process shares them. Per-instance state
 * holds the request settings and whether the current showing earned its reward.
 */
package app.ad.reward

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import app.ad.callback.VideoCompleteListener
import app.ads.AdInitializer
import app.ads.InsertAdManager
import app.adsdk.AdSdkManager
import app.config.AppFlags
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig
import com.meltezo.adsdkgroup.loader.SdkAdLoader
import com.meltezo.adsdkgroup.model.video.CAdVideoData
import com.mivono.base.call.Call
import com.mivono.base.call.DCall
import com.mivono.utils.ThreadUtils
import com.mivono.utils.Toast
import com.tencent.bugly.crashreport.CrashReport
import com.quaroza.jnhy.global.GlobalInstance
import kotlin.random.Random
import callback.AdRequestCallback
import adcallback.AdRewardListener
import error.AdErrorException

class RewardVideoLoader {
    /**
     * 目标 Activity
     */
    private var activity: Activity? = null

    /**
     * 视频位置ID
     */
    private var requestPosId = 0
    /**
     * Page label passed unchanged into the request config by loadAd.
     */
    private var adPage: String? = null
    private var limitMessage: String? = null
    private var videoComplete: VideoCompleteListener? = null
    /**
     * Ad slot position, also copied into the request config.
     */
    private var position = 0
    /**
     * Invoked when showVideo refuses a play during the replay cooldown; the call is skipped while
     * this is null.
     */
    private var loadCall: Call? = null
    /**
     * Receives failure reason strings: cooldown, timeout, SDK errors, unfinished plays and the
     * mock failure button.
     */
    private var callback: DCall<String>? = null
    /**
     * When set, receives each ad that arrives within the timeout, posted to the UI thread before
     * the ad is shown.
     */
    private var adCallback: DCall<CAdVideoData<*>>? = null

    /**
     * Written by the SDK's reward listener and read on close, so it is volatile. onAdShow clears
     * it and onReward sets it, and only a true value at close counts as a completed view.
     */
    @Volatile
    private var rewarded = false
    /**
     * Per-instance start time of the current request, used to measure how long the ad took to
     * arrive, since another loader can overwrite the shared lastRequestTime.
     */
    private var loadStartTime: Long = 0

    /**
     * Returns this so it can be chained after create.
     */
    fun setCallback(callback: DCall<String>?): RewardVideoLoader {
        this.callback = callback
        return this
    }

    /**
     * Checks run in order, and each one that stops the flow still returns this; only loadAd can
     * yield null, when no activity was given. A load older than videoTimeout counts as stale: with
     * a 5000 ms timeout, a flag raised 6000 ms ago is cleared and the request goes ahead, while
     * one raised 2000 ms ago is refused.
     */
    fun showVideo(): RewardVideoLoader? {
        if (!AdSdkManager.getInstance().isAdEnabled) {
            Toast.show("今日观看视频数已达上限，请明日再来~")
            return this
        }
        if (loading) {
            if (System.currentTimeMillis() - lastRequestTime < videoTimeout) {
                Toast.show("请勿频繁点击~")
                return this
            } else {
                loading = false
            }
        }
        if (AppFlags.isMockVideoEnabled) {
            // Mock mode needs a non-null activity or the !! throws. Its success button reports a
            // fixed eCPM of 100 and leaves the other parameters at their defaults.
            val dialog: Dialog = AlertDialog.Builder(activity!!)
                .setTitle("Mock")
                .setMessage("视频播放中...")
                .setPositiveButton("mock成功") { _: DialogInterface?, _: Int -> videoComplete?.videoComplete(100) }
                .setNegativeButton("mock失败") { _: DialogInterface?, _: Int -> callback?.back("mock失败") }
                .create()
            dialog.show()
            return this
        }
        // No ad is loaded on this path: completion fires at once with a random eCPM from 10 to 99,
        // since nextInt excludes its upper bound.
        if (GlobalInstance.isRestricted() || AppFlags.isFakeVideoEnabled) {
            videoComplete?.videoComplete(Random.nextInt(10, 100))
            return this
        }
        val curTime = System.currentTimeMillis()
        val dif = curTime - lastPlayTime
        // The cooldown counts from the last rewarded close or from setLastPlayTime, and zero means
        // no play yet. The seconds left use integer division: a dif of 1200 gives 3 - 1 = 2, and
        // 2999 gives 3 - 2 = 1.
        if (lastPlayTime != 0L && dif <= 3000) {
            Toast.show("不能频繁观看视频，请于" + (3 - dif / 1000) + "秒后重试")
            callback?.back("频繁观看视频")
            if (loadCall != null) {
                loadCall!!.call()
            }
            return this
        }
        Toast.show(limitMessage)
        return loadAd(null)
    }

    /**
     * 调用 SDK 加载视频
     */
    fun loadAd(parent: ViewGroup?): RewardVideoLoader? {
        if (activity == null) return null
        val requestConfig = BaseAdRequestConfig.Builder()
            .setRequestPosId(requestPosId)
            .setGoldPostion(false)
            .setAdPage(adPage)
            .setPosition(position)
            .build()
        // Set before the SDK call so that a second showVideo from any loader is refused until a
        // failure, a close or the timeout clears it.
        loading = true
        Log.e("AdVideo", "load: adValid===:" + AdInitializer.isSdkInitialized())
        lastRequestTime = System.currentTimeMillis()
        loadStartTime = lastRequestTime
        SdkAdLoader.loadVideo(activity, requestConfig, object : AdRequestCallback<CAdVideoData<*>> {
            override fun onAdLoad(cAdData: CAdVideoData<*>) {
                val curTime = System.currentTimeMillis()
                val deltaTime = curTime - loadStartTime
                // An ad arriving after the timeout is dropped without being shown: with a timeout
                // of 5000, an ad that arrives 5200 ms after the request reports a timeout and
                // frees the loading flag.
                if (deltaTime > videoTimeout) {
                    callback?.back("加载超时")
                    Log.e("AdVideo", "onAdLoad: 加载超时")
                    loading = false
                    return
                }
                if (adCallback != null) {
                    ThreadUtils.runOnUiThread { adCallback?.back(cAdData) }
                }
                Log.e("AdVideo", "===== adType" + cAdData.adType)
                // Only renderType 1 is shown and given a reward listener here.
                if (cAdData.renderType == 1) {
                    // The video covers the app until it comes back to the front (setPaused(false)).
                    paused = true
                    cAdData.showAd(activity)
                    cAdData.setRewardAdListener(object : AdRewardListener {
                        override fun onDownloading(current: Long, total: Long) {
                            Log.e("AdVideo", "==onDownLoading")
                        }

                        override fun onSkippedVideo() {}
                        override fun onAdClick(view: View) {}
                        // Closing always ends the load. A rewarded view reports the eCPM truncated
                        // to Int with the SDK version and the ad's adid and hid, then starts the
                        // replay cooldown and bumps the shared video counter. An unrewarded close
                        // reports an unfinished play instead.
                        override fun onAdClose() {
                            Log.e("AdVideo", "==onAdClose")
                            loading = false
                            if (videoComplete != null && rewarded) {
                                if (videoComplete != null) {
                                    videoComplete!!.videoComplete(
                                        cAdData.ecpm.toInt(),
                                        AdSdkManager.getInstance().sdkVersion,
                                        cAdData.config.adid,
                                        cAdData.config.hid
                                    )
                                }
                                lastPlayTime = System.currentTimeMillis()
                                InsertAdManager.incrementVideoCounter()
                            } else if (!rewarded) {
                                callback?.back("未完成播放")
                            }
                        }

                        // Clears any reward left from an earlier showing so that it cannot carry
                        // over.
                        override fun onAdShow() {
                            rewarded = false
                        }

                        override fun onDownloadFinished() {
                            Log.e("AdVideo", "==onDownloadFinished")
                        }

                        override fun onDownloadStart() {
                            Log.e("AdVideo", "==onDownloadStart")
                        }

                        override fun onInstalled() {
                            Log.e("AdVideo", "==onInstalled")
                        }

                        override fun onReward() {
                            rewarded = true
                        }

                        override fun onVideoComplete() {}
                    })
                }
            }

            override fun onAdFail(error: String) {
                Log.e("AdVideo", "==onAdFail")
                // Posted to crash reporting as a caught exception with code 1000. The error text
                // goes to callback on the UI thread, and loading is cleared so the next showVideo
                // is not blocked.
                CrashReport.postCatchedException(AdErrorException("video", 1000, error), ThreadUtils.mainThread)
                if (callback != null) {
                    ThreadUtils.runOnUiThread { callback?.back(error) }
                }
                loading = false
            }
        })
        return this
    }

    /**
     * This state is shared by every loader in the process, so one in-flight load or one cooldown
     * blocks showVideo on all of them.
     */
    companion object {
        private var loading = false
        private var lastPlayTime: Long = 0
        private var lastRequestTime: Long = 0
        private var paused = false
        /**
         * 当前是否加载中
         */
        fun isLoading(): Boolean {
            return loading
        }

        /**
         * Read once from the common config, falling back to 5000 ms when the config or its value
         * is null; later config changes are not picked up.
         */
        val videoTimeout : Long by lazy {
            GlobalInstance.commonConfig?.videoTimeout?: 5000L
        }

        /**
         * Touching the property forces the lazy read as soon as the companion initializes.
         */
        init {
            // 类加载时即读取超时配置
            videoTimeout
        }

        /**
         * Whether a shown reward video is in front of the app (set on show, cleared on resume).
         */
        fun isInFront(): Boolean {
            return paused
        }

        /**
         * loadAd only ever sets this to true, so the caller must clear it.
         */
        fun setPaused(paused: Boolean) {
            this.paused = paused
        }

        /**
         * 设置加载状态
         */
        fun setLoading(loading: Boolean) {
            this.loading = loading
        }

        /**
         * 记录上次完成观看视频的时间
         */
        fun setLastPlayTime(time: Long) {
            // Restarts, from the given timestamp, the three-second replay cooldown that showVideo
            // checks.
            lastPlayTime = time
        }

        /**
         * [RewardVideoLoader] 构造方法
         */
        fun create(
            activity: Activity?,
            adPage: String?,
            position: Int,
            videoCompleteListener: VideoCompleteListener?,
            requestPosId: Int,
            limitMessage: String?,
        ): RewardVideoLoader {
            // Fields are copied without checks: a null activity makes loadAd return null and makes
            // the mock path throw.
            val loader = RewardVideoLoader()
            loader.activity = activity
            loader.adPage = adPage
            loader.position = position
            loader.videoComplete = videoCompleteListener
            loader.limitMessage = limitMessage
            loader.requestPosId = requestPosId
            return loader
        }
    }
}
