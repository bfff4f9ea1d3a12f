/*
 * After a configuration change with a positive font scale, copies the application's current
 * scaledDensity into AutoSize, so later adapt calls follow the user's font size.
 */
package com.mivono.adapt

import android.app.Application
import android.content.ComponentCallbacks
import android.content.res.Configuration

class AutoSizeActivityCallbacks(val application: Application) :
    ComponentCallbacks {
    override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale > 0) {
            AutoSize.run {
                setScaledDensity(application.resources.displayMetrics.scaledDensity)
            }
        }
    }

    override fun onLowMemory() {}

}
