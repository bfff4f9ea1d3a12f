/*
 * Counts started activities to tell when the app enters and leaves the foreground. The first start
 * while not in the foreground may resume ad caching, notifies the listener and records the time. A
 * stop that brings the count to zero or below notifies the listener and reports the foreground
 * duration through EventReporter.trackUse.
 */
package app.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.adsdk.AdSdkManager
import app.analytics.EventReporter
import com.ss.android.downloadlib.activity.TTDelegateActivity
import com.quaroza.jnhy.global.GlobalInstance

class SessionTracker(private val listener: ForegroundListener?) : Application.ActivityLifecycleCallbacks {

    interface ForegroundListener {
        fun onForeground()
        fun onBackground()
    }

    private var startedActivityCount = 0
    private var foreground = false
    private var foregroundStartTime: Long = 0

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        // The count is pre-incremented: going from 0 to 1 with foreground false runs the block,
        // while a second activity going from 1 to 2 does not, because foreground is already true.
        if (++startedActivityCount > 0 && !foreground) {
            if (!GlobalInstance.isRestricted()) {
                // Ad caching resumes only when the app is not restricted and both userProperty and
                // its product are non-null.
                AdSdkManager.getInstance().userProperty?.let {
                    if (it.product == null) return@let
                    AdSdkManager.getInstance().resumeAdCacheLoading()
                }
            }

            foreground = true
            listener?.onForeground()
            foregroundStartTime = System.currentTimeMillis()
        }
    }

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {
        // Counter reaching zero (or below) marks background; foreground is cleared after the
        // delegate-activity check, so its stop leaves the session in the foreground.
        if (--startedActivityCount <= 0) {
            val now = System.currentTimeMillis()
            // Stopping the download SDK's delegate activity is not reported as going to background
            if (activity.javaClass.simpleName == TTDelegateActivity::class.java.simpleName) {
                // If this delegate activity is the last to stop, the count reaches 0 but
                // foreground stays true, so the next start neither calls onForeground nor resets
                // foregroundStartTime.
                return
            }
            foreground = false
            listener?.onBackground()
            // The duration is now minus the start time; for example, starting at 1000 and stopping
            // at 61000 gives 60000 ms.
            EventReporter.trackUse(
                foregroundStartTime,
                now,
                now - foregroundStartTime
            )
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

}
