/*
 * Stores the last battery broadcast delivered to any registered instance in a shared companion
 * field. The companion's getters read charge status and level from that intent. Until a broadcast
 * has arrived, they fall back to the system's sticky one.
 */
package com.mivono.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import com.mivono.base.ui.BaseApplication

/**
 * Battery state for analytics: the last battery broadcast received, or else the system's sticky one.
 */
class BatteryReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_BATTERY_CHANGED) last = intent
    }

    companion object {
        private var last: Intent? = null

        /**
         * registerReceiver with a null receiver registers nothing and returns the current sticky
         * ACTION_BATTERY_CHANGED intent, or null.
         */
        private fun battery(): Intent? =
            last ?: BaseApplication.instance.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))

        val isCharging: Boolean
            get() = battery()?.getIntExtra(BatteryManager.EXTRA_STATUS, -1).let {
                it == BatteryManager.BATTERY_STATUS_CHARGING || it == BatteryManager.BATTERY_STATUS_FULL
            }

        /** Percent, or -1 when unknown. */
        val batteryLevel: Int
            get() = battery()?.let {
                val level = it.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
                val scale = it.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
                // For example, level 45 with scale 50 gives 45 * 100 / 50 = 90; integer division
                // truncates any fraction.
                if (level < 0 || scale <= 0) -1 else level * 100 / scale
            } ?: -1
    }
}
