/*
 * Sets an activity's display density so that the screen width spans 375 density units. The first
 * adapt call stores the application's original density and scaledDensity and registers a
 * font-change callback; later calls reuse the stored values.
 */
package com.mivono.adapt

import android.app.Activity
import android.app.Application
import android.util.DisplayMetrics

object AutoSize {

    fun adapt(activity: Activity, application: Application) {
        val displayMetrics = application.resources.displayMetrics

        // A zero density marks the first call, so the originals are captured and the callback is
        // registered only once.
        if (density == 0f) {
            density = displayMetrics.density
            scaledDensity = displayMetrics.scaledDensity
            application.registerComponentCallbacks(AutoSizeActivityCallbacks(application))
        }
        // Example: widthPixels 1080 gives 2.88. With originals 3.0 and 3.3, the ratio 1.1 gives a
        // scaled density of 3.168, and densityDpi becomes 160 × 2.88 = 460.8, truncated to 460.
        val targetDensity = displayMetrics.widthPixels / 375f
        val targetScaledDensity = targetDensity * (scaledDensity / density)

        val activityDisplayMetrics = activity.resources.displayMetrics
        activityDisplayMetrics.density = targetDensity
        activityDisplayMetrics.scaledDensity = targetScaledDensity
        activityDisplayMetrics.densityDpi = (DisplayMetrics.DENSITY_DEFAULT * targetDensity).toInt()
    }


    private var scaledDensity = 0f
    private var density = 0f

    @JvmStatic
    fun setScaledDensity(scaledDensity: Float) {
        AutoSize.scaledDensity = scaledDensity
    }
}
