/*
 * Requests a splash ad for a position and slot with a timeout, then renders it into a container.
 * The factory fills the settings, and the setters add success and failure callbacks. On load, the
 * data is kept, successCall is told, a SplashListenerAdapter is attached, and the ad is rendered.
 * On failure, the error is reported to crash reporting and failCall. Unlike AdUnit, callbacks here
 * run on whichever thread the loader uses, not posted to the UI thread.
 */
package app.ad.reward

import android.app.Activity
import android.view.ViewGroup
import app.ad.callback.AdStateListener
import com.meltezo.adsdkgroup.loader.SdkAdLoader
import com.meltezo.adsdkgroup.model.splash.CAdSplashData
import com.mivono.base.call.DCall
import com.mivono.utils.ThreadUtils
import com.tencent.bugly.crashreport.CrashReport
import error.AdErrorException
import callback.AdRequestCallback
import app.log.AdLogger

/** splash ad */

class SplashAd {
    private var activity: Activity? = null
    private var slotId: String? = null
    private var timeout: Int = 0
    private var container: ViewGroup? = null
    private var posId: Int = 0
    /**
     * Internal so SplashListenerAdapter can read it on each splash event; changing it after
     * loading changes who receives later events.
     */
    internal var listener: AdStateListener? = null
    private var failCall: DCall<String>? = null
    private var successCall: DCall<CAdSplashData<*>>? = null
    private var splashData: CAdSplashData<*>? = null

    companion object SplashAdFactory {
        fun create(
            activity: Activity,
            slotId: String?,
            timeout: Int,
            container: ViewGroup?,
            posId: Int,
            listener: AdStateListener?
        ): SplashAd {
            val splashAd = SplashAd()
            splashAd.activity = activity
            splashAd.slotId = slotId
            splashAd.timeout = timeout
            splashAd.container = container
            splashAd.posId = posId
            splashAd.listener = listener
            return splashAd
        }
    }

    fun setFailCall(callback: DCall<String>?): SplashAd {
        failCall = callback
        return this
    }

    fun setSuccessCall(callback: DCall<CAdSplashData<*>>?): SplashAd {
        successCall = callback
        return this
    }

    fun loadSplash(): SplashAd {
        SdkAdLoader.loadSplash(activity, posId, false, slotId, timeout, object : AdRequestCallback<CAdSplashData<*>> {
            override fun onAdLoad(adData: CAdSplashData<*>) {
                splashData = adData
                // successCall runs before the event listener is attached and before rendering, so
                // it sees the data before anything is shown.
                successCall?.back(adData)
                adData.setSplashAdListener(SplashListenerAdapter(this@SplashAd))
                // With a null container the ad loads and is reported as a success but is never
                // rendered.
                container?.let { adData.renderSplash(activity, it) }
            }

            override fun onAdFail(error: String) {
                AdLogger.log("AdSplash.onAdFail")
                // Every failure is reported under location "splash" with code 1001 before failCall
                // runs.
                CrashReport.postCatchedException(
                    AdErrorException("splash", 1001, error),
                    ThreadUtils.mainThread
                )
                failCall?.back(error)
            }
        })
        return this
    }
}
