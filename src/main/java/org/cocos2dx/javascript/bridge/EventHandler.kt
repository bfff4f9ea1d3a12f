/*
 * Takes named calls from the Cocos script side and runs the matching native actions on an
 * AppActivity. onHandle moves each call onto the UI thread and hands it to onHandleInner. There, a
 * when block on the function string picks a navigation, ad, share, tracking or device action, and
 * the result goes back through the optional callback. Any exception thrown there is logged and
 * sent to the crash reporter as a CodedException with code 100. onHandleImmediately instead
 * answers on the spot with a JSON string, or empty text for an unknown name. When a rewarded video
 * completes, the reward is reported through adReport.
 */
package org.cocos2dx.javascript.bridge

import ad.reward.AdRewardRepository
import ad.reward.GetAdRewardUseCase
import app.analytics.EventReporter
import android.os.Build
import android.os.Bundle
import android.os.VibrationEffect
import android.os.Vibrator
import app.bootstrap.AppUtils
import app.bootstrap.NetworkConfig
import app.bootstrap.UrlParamsAppender
import app.glide.CacheManager
import clipboard.ClipboardHelper
import com.mivono.base.ui.NoBindActivity
import com.mivono.common.ClickUtils
import com.mivono.data_core.helper.GsonHelper
import com.mivono.extension.view.dipToPx
import app.ad.callback.VideoCompleteListener
import com.mivono.utils.ThreadUtils
import com.mivono.utils.Toast
import com.tencent.bugly.crashreport.CrashReport
import com.quaroza.jnhy.application.App
import com.quaroza.jnhy.business.invite.InviteMoneyFragment
import com.quaroza.jnhy.business.profile.AboutFragment
import com.quaroza.jnhy.business.profile.PopupLogout
import com.quaroza.jnhy.business.profile.ProfileFragment
import com.quaroza.jnhy.business.splash.LoginFragment
import com.quaroza.jnhy.business.videogroup.FakeVideoFragment
import com.quaroza.jnhy.common.component.WebFragment
import com.quaroza.jnhy.entity.CommonConfig
import com.quaroza.jnhy.entity.ResultCall
import com.quaroza.jnhy.global.GlobalInstance
import exception.CodedException
import app.helper.DeviceHelper
import app.helper.Logger
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge.CallbackFunction
import app.params.RequestParams
import app.ad.reward.RewardVideoLoader
import app.security.RequestSigner
import app.security.SecurityManager
import image.loader.ShareHelper

object EventHandler {

    //上报
    private val adReport by lazy {
        // Built only on first use, from the repository in the holder, and then called like a
        // function after a rewarded video completes.
        GetAdRewardUseCase(AdRewardRepository.AdRewardRepositoryHolder.repository)
    }

    /**
     * 清理缓存
     */
    fun clearCache(showToast: Boolean = true) {
        // Both the image disk cache and the app's cache directory are cleared; the safe call skips
        // the delete when cacheDir is null, and the click is tracked whether or not the toast
        // shows.
        CacheManager.getInstance().clearDiskCache()
        App.instance.cacheDir?.deleteRecursively()
        if (showToast) {
            Toast.show("清除成功")
        }
        EventReporter.trackClick("设置", "清除缓存")
    }

    fun logout(app: NoBindActivity) {
        GlobalInstance.logout()

        // This runs after logout has cleared the session. isAnonymousUser() is true when no usable
        // user remains: then the logout popup is shown; otherwise the login page is shown.
        if (GlobalInstance.isAnonymousUser()) {
            app.navigateFragment(PopupLogout::class.java.name, factory = {
                PopupLogout()
            })
        } else {
            app.navigateFragment(LoginFragment::class.java.name, factory = {
                LoginFragment()
            })
        }
        EventReporter.trackClick("设置", "登出")
    }

    /**
     * With a null app nothing runs and the callback is never called; runOnUiThread runs the work
     * at once when already on the UI thread and otherwise posts it.
     */
    fun onHandle(
        app: AppActivity? = null,
        function: String,
        params: Map<String, Any>?,
        callback: CallbackFunction?
    ) {
        app?.run {
            runOnUiThread {
                try {
                    onHandleInner(app, function, params, callback)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // The wrapper keeps the original exception as its cause and copies its stack
                    // trace, so the report points at the failing branch while the message names
                    // the call, e.g. "logout:" followed by the error text.
                    CodedException(100, "$function:${e.message}").run {
                        this.initCause(e)
                        stackTrace = e.stackTrace
                        CrashReport.postCatchedException(this, ThreadUtils.mainThread)
                    }
                }
            }
        }
    }

    /**
     * Code 0 maps to success and any other code to failure; a null callback makes this a no-op.
     */
    private fun commonCallback(function: CallbackFunction?, code: Int) {
        if (code == 0) {
            function?.callSuccess()
        } else {
            function?.callFail()
        }
    }

    private fun onHandleInner(
        app: AppActivity,
        function: String,
        params: Map<String, Any>?,
        callback: CallbackFunction?
    ) {
        // Any name starting with navigate is dropped, with no callback, when
        // ClickUtils.isRapidClick reports true; other names skip this check.
        when {
            function.startsWith("navigate") -> {
                // 页面跳转的情况下，判断快速点击
                if (ClickUtils.isRapidClick()) {
                    return
                }
            }
        }
        // A name with no branch, like an empty branch, does nothing and leaves the callback
        // uncalled.
        when (function) {
            "navigateProfile" -> {
                app.navigateFragment(ProfileFragment::class.java.name, factory = {
                    ProfileFragment()
                })
            }

            "navigateLottery" -> {
            }

            "navigateWithdraw" -> {
            }

            "navigatePunch" -> {
            }

            "navigateInviteMoney" -> {
                app.navigateFragment(InviteMoneyFragment::class.java.name, factory = {
                    InviteMoneyFragment()
                })
            }

            "navigatePrivacy" -> {
                // The common query parameters are appended before the URL goes to WebFragment as
                // linkUrl, with the page title under title; navigateAgreement builds its page the
                // same way.
                val url = UrlParamsAppender.appendCommonParams("${NetworkConfig.BASE_URL}privacy.html")
                app.navigateFragment(WebFragment::class.java.name, factory = {
                    WebFragment().apply {
                        arguments = Bundle().apply {
                            putString("title", "隐私政策")
                            putString("linkUrl", url)
                        }
                    }
                })
            }

            "navigateAgreement" -> {
                val url = UrlParamsAppender.appendCommonParams("${NetworkConfig.BASE_URL}agreement.html")
                app.navigateFragment(WebFragment::class.java.name, factory = {
                    WebFragment().apply {
                        arguments = Bundle().apply {
                            putString("title", "用户协议")
                            putString("linkUrl", url)
                        }
                    }
                })
            }

            "navigateAbout" -> {
                app.navigateFragment(AboutFragment::class.java.name, factory = {
                    AboutFragment()
                })
            }

            "navigateOnlineService" -> {
                AppUtils.openCustomerService(app)
            }

            "navigateUnregistered" -> {
                val qqGroup = params?.get("qqGroup") ?: return
                qqGroup.toString()
            }

            "fakeVideo" -> {
                app.navigateFragment(FakeVideoFragment::class.java.name, {
                    FakeVideoFragment()
                }, Bundle())
            }

            "checkUpdate" -> {
                app.checkVersion(true)
            }

            "fakeWithdraw" -> {
                // A missing or non-integer amount, e.g. "12.5", becomes 0 before the call.
                val money: Int = params?.get("amount")?.toString()?.toIntOrNull() ?: 0
                app.sendFakeWechatWithdraw(money)
            }

            "hitClick" -> {
                // A missing key gives null, and toString on null yields the text "null", which is
                // then what gets tracked.
                val elementPage = params?.get("elementPage").toString()
                val elementName = params?.get("elementName").toString()
                EventReporter.trackClick(elementPage, elementName)
            }

            "hitPage" -> {
                val pageName = params?.get("pageName").toString()
                EventReporter.trackPageView(pageName)
            }

            //----------------------提现上报----------------------
            "withdrawReport" -> {
                SecurityManager.instance.report("withdrawal", 2)
            }

            "hideLoading" -> {
                app.hideCover()
            }

            "alertStaticAd" -> {
                // 展示静态广告
                val origin = (params?.get("origin") ?: "").toString()
                // offsetRate falls back to 0 when it is missing or cannot be parsed as a float.
                val offsetRate =
                    (params?.get("offsetRate") ?: (0f)).toString().toFloatOrNull() ?: 0f
                // The ad size is fixed at 303 by 163 dp, converted to pixels here.
                app.showStaticAd(
                    303.dipToPx.toInt(), 163.dipToPx.toInt(), origin, offsetRate
                )
            }

            "closeStaticAd" -> {
                app.closeStaticAd()
            }

            "alertInsertAd" -> {
                // alertInsertAd and alertInsertAdNow differ only in the flag passed to
                // showInsertAd.
                app.showInsertAd(false)
            }

            "alertInsertAdNow" -> {
                app.showInsertAd(true)
            }

            "logout" -> {
                logout(app)
            }

            "copyQQToClipboard" -> {
                ClipboardHelper.copy((params?.get("qq") ?: "").toString())
                Toast.show("官方QQ号已复制")
            }

            "startVibrate" -> {
                startVibrate()
            }

            "clearCache" -> {
                clearCache()
            }

            "tokenExpired" -> {
                app.handleTokenExpired()
            }

            "callNativeVideo",
            "callNativeVideoWithEcpm",
                -> {
                // A missing origin becomes the text "null"; a missing or non-integer position
                // becomes 0, so "3" gives 3 while "x" gives 0.
                val origin = params?.get("origin").toString()
                val position = params?.get("position").toString().toIntOrNull() ?: 0
                val toast = params?.get("toast") ?: "观看完视频可获得奖励…"
                // A fake video build makes a fresh default CommonConfig on every call; otherwise a
                // missing global config ends the branch with no callback.
                val currentConfig = if (GlobalInstance.isFakeVideoBuild()) {
                    // 每次都实时生成
                    (CommonConfig())
                } else {
                    GlobalInstance.commonConfig ?: return
                }

                // 请求广告
                val withEcpm = function == "callNativeVideoWithEcpm"

                // If adConf or its rewardVideo is null, the return inside the arguments exits
                // before create is called, so the script gets no callback.
                val loader = RewardVideoLoader.create(
                    app,
                    origin,
                    0,
                    object : VideoCompleteListener() {
                        override fun videoComplete(ecpm: Int, sdkVersion: String, adId: Int, hitId: String?) {
                            // "callNativeVideoWithEcpm" also hands the ecpm to the script.
                            callback?.callback(ResultCall("succ", null, null, if (withEcpm) ecpm else 0))
                            // Only a watched video is reported for its reward.
                            adReport(AdRewardRepository.AdRewardParams(RequestSigner.sign(), position))
                        }
                    },
                    currentConfig.adConf()?.rewardVideo?.toInt() ?: return,
                    toast.toString()
                )
                // The loader calls this only when the video fails or is refused.
                loader.setCallback { _ ->
                    callback?.callback(ResultCall("fail", null, null, 0))
                }
                // The video starts only after both the completion listener and the failure
                // callback are set, so either outcome reaches the script.
                loader.showVideo()
            }

            "callNativeShare" -> {
                // Success is reported right after the share is requested, without waiting for any
                // share result.
                ShareHelper.share(app, "wechat")
                callback?.callSuccess()
            }

            "callNativeShareMoments" -> {
                ShareHelper.share(app, "moment")
                callback?.callSuccess()
            }

            "navigateRank" -> {

            }
        }
    }

    private fun startVibrate() {
        val vibrator: Vibrator? = DeviceHelper.getVibrator(App.instance)
        // The pattern alternates wait and vibrate times in milliseconds: no wait, 100 on, 100 off,
        // 100 on.
        val pattern: LongArray = longArrayOf(0, 100, 100, 100)
        // 每个振动强度元素对应 pattern 之中对应位置的等待、启动的时长的振动强度
        val amplitudes: IntArray = intArrayOf(200, 100, 250, 100)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Repeat index -1 plays the waveform once, lasting 0+100+100+100 = 300 ms.
            val effect: VibrationEffect = VibrationEffect.createWaveform(pattern, amplitudes, -1)
            vibrator?.vibrate(effect)
        } else {
            // Before Android O, repeat index 0 loops the pattern from its start until cancelled,
            // and the amplitudes are not used.
            vibrator?.vibrate(pattern, 0)
        }

        // This delayed cancel is what stops the looping older-API vibration after 1500 ms; on
        // newer APIs the one-shot waveform has already ended.
        delayLaunch(1500) {
            vibrator?.cancel()
        }
    }

    /**
     * Unlike onHandle, this runs on the caller's thread, does not use app, and returns its answer
     * directly.
     */
    fun onHandleImmediately(
        app: AppActivity? = null,
        function: String,
        params: Map<String, Any>?
    ): String {
        return when (function) {
            "listUserInfo" -> {//用户信息
                // The values come from string templates, so a missing user puts the text "null" in
                // both fields.
                GsonHelper.toJson(
                    mapOf(
                        "nickname" to "${GlobalInstance.user?.nickName}",
                        "avatar" to "${GlobalInstance.user?.photoUrl}"
                    )
                ) ?: ""
            }

            "getBlackBox" -> {
                """{"blackBox":""}"""
            }

            "getSign" -> {
                val value = params?.get("value") ?: 0
                // A non-integer value such as "1.5" or "abc" becomes 0, as does a missing value.
                val type = value.toString().toIntOrNull() ?: 0
                val reward = params?.get("reward") ?: 0
                val rewardText = reward.toString()
                val extra = params?.get("extra") ?: ""
                val extraText = extra.toString()
                // The extra text goes into the signature and, through isNotEmpty, also tells the
                // signer whether one was given; e.g. value "2", reward 10 and no extra sign with
                // (2, "10", "", false).
                val sign = RequestSigner.sign(type, rewardText, extraText, extraText.isNotEmpty())
                """{"sign":"${sign}"}"""
            }

            "listDeviceInfo" -> {//设备信息
                Logger.log("获取信息")
                // The common request parameters are serialized as one JSON object, and a null
                // result from toJson becomes empty text.
                val map = RequestParams()
                map.putCommonParams()
                GsonHelper.toJson(map.getParams()) ?: ""
            }

            else -> ""
        }
    }
}
