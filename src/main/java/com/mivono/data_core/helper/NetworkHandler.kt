package com.mivono.data_core.helper

import android.content.Context
import com.mivono.device.NetworkUtils

/**
 * Reads the current network state before a request.
 */
object NetworkHandler {
    fun isNetworkAvailable(context: Context): Boolean {
        NetworkUtils.refreshNetworkInfo(context)
        return NetworkUtils.isConnected()
    }
}
