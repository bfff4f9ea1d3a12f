/*
 * Forwards splash events to the listener of the SplashAd it wraps, reading that listener anew each
 * time. A click becomes onAdAvailable, while an error, time-over or skip is logged and becomes
 * onAdRelease. Show events are ignored.
 */
package app.ad.reward

import listener.SplashEventListener
import app.log.AdLogger

class SplashListenerAdapter(private val splashAd: SplashAd) : SplashEventListener {
    override fun onAdShow() {}

    override fun onAdClicked() {
        splashAd.listener?.onAdAvailable()
    }

    override fun onError(error: String) {
        AdLogger.log("AdSplash.onError")
        splashAd.listener?.onAdRelease()
    }

    override fun onAdTimeOver() {
        AdLogger.log("AdSplash.onAdTimeOver")
        splashAd.listener?.onAdRelease()
    }

    override fun onAdSkip() {
        AdLogger.log("AdSplash.onAdSkip")
        splashAd.listener?.onAdRelease()
    }
}
