package com.mivono.data_core.helper

import android.content.Context
import com.mivono.device.NetworkUtils

/**
 * Whether a network is connected now; repositories ask it before building a request.
 */
object NetworkHandler {
    fun isNetworkAvailable(context: Context): Boolean {
        NetworkUtils.refreshNetworkInfo(context)
        return NetworkUtils.isConnected()
    }
}
