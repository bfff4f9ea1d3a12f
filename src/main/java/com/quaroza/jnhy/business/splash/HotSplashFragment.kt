/*
 * Shows a splash ad page with a timer job that removes the page if no ad appears before the
 * timeout. initView starts the timer and then loadSplashAd, which removes the page or stops early
 * when it is restricted or has no ad id. Otherwise it creates and loads the ad. A shown ad cancels
 * the timer, while failure, availability or release remove the page.
 */
package com.quaroza.jnhy.business.splash

import app.ad.callback.AdStateListener
import app.ad.reward.SplashAd
import app.ads.AdInitializer
import app.analytics.EventReporter
import androidx.lifecycle.lifecycleScope
import com.meltezo.adsdkgroup.model.splash.CAdSplashData
import com.mivono.base.ui.BaseFragment
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.ActivitySplashBinding
import com.quaroza.jnhy.global.GlobalInstance
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HotSplashFragment : BaseFragment<ActivitySplashBinding>() {

    private var splashJob: Job? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_splash
    }

    override fun initView() {
        // The timeout is in milliseconds for delay and falls back to 5200 when no common config is
        // loaded.
        val timeOut = GlobalInstance.commonConfig?.splashAdTimeOut ?: 5200L
        // Closes the splash when no ad has shown before the timeout
        splashJob = lifecycleScope.launch {
            delay(timeOut)
            remove()
        }
        EventReporter.trackPageView("hotSplash")
        loadSplashAd()
    }

    private fun loadSplashAd() {
        if (GlobalInstance.isRestricted()) {
            remove()
            return
        } else {
            AdInitializer.ensureSdkReady(
                false,
                HotSplashFragment::class.java.name
            )
        }
        // Without a config or a splash id the load stops here, and the timer job later removes the
        // page.
        val adId = GlobalInstance.commonConfig?.adConf()?.splash?.toInt() ?: return
        SplashAd.create(
            requireActivity(),
            "hotSplash",
            0,
            binding.frame,
            adId,
            object : AdStateListener() {
                // Both availability and release callbacks close the splash page.
                override fun onAdAvailable() {
                    remove()
                }

                override fun onAdRelease() {
                    remove()
                }
            }
        ).apply {
            // Success cancels the timer so the shown ad is not cut off, while failure cancels it
            // and removes the page at once.
            setSuccessCall { onAdShow(it) }
            setFailCall { onAdFailed(it) }
            loadSplash()
        }
    }

    override fun onBackPressed(): Boolean {
        // Back presses are consumed, so back cannot leave the splash.
        return true
    }

    private fun onAdShow(data: CAdSplashData<*>) {
        splashJob?.cancel()
        EventReporter.trackPageView("热启动开屏广告")
    }

    private fun onAdFailed(code: String) {
        splashJob?.cancel()
        remove()
    }

}
