/*
 * Classifies the current connection and keeps a cached NetworkInfo for quick checks.
 * getNetworkType queries ConnectivityManager afresh on every call and maps the result to "wifi",
 * "2g", "3g", "4g" or an empty string. refreshNetworkInfo stores the active network in
 * activeNetworkInfo, which isConnected, isNetworkUnavailable and isWifiConnected read. Refresh
 * must run first, since until then those three checks all report false.
 */
package com.mivono.device

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.telephony.TelephonyManager
import android.text.TextUtils

object NetworkUtils {

    /**
     * Shared cache written here only by refreshNetworkInfo; null when it has never run or when no
     * network was active at the last refresh.
     */
    @JvmField
    var activeNetworkInfo: NetworkInfo? = null

    /**
     * 获取网络类型
     */
    fun getNetworkType(context: Context): String {
        val connectivityManager: ConnectivityManager = context.getSystemService(Context
                .CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return ""

        val networkInfo: NetworkInfo = connectivityManager.activeNetworkInfo ?: return ""
        try {
            if (networkInfo.type == ConnectivityManager.TYPE_WIFI) {
                return "wifi"
            } else {
                // A null extraInfo throws here and is caught below, giving an empty string just
                // like a blank operator name.
                val networkOperator: String = networkInfo.extraInfo.toLowerCase()
                val subtype: Int = networkInfo.subtype
                if (TextUtils.isEmpty(networkOperator)) {
                    return ""
                } else {
                    // For example, a mobile LTE subtype yields "4g", EDGE yields "2g", and any
                    // subtype not listed yields an empty string.
                    return when (subtype) {
                        TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0,
                        TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
                        TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_EVDO_A,
                        TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_HSPAP,
                        TelephonyManager.NETWORK_TYPE_EHRPD -> {
                            "3g"
                        }
                        TelephonyManager.NETWORK_TYPE_LTE -> {
                            "4g"
                        }
                        TelephonyManager.NETWORK_TYPE_GPRS,
                        TelephonyManager.NETWORK_TYPE_EDGE,
                        TelephonyManager.NETWORK_TYPE_CDMA,
                        TelephonyManager.NETWORK_TYPE_1xRTT,
                        TelephonyManager.NETWORK_TYPE_IDEN -> {
                            "2g"
                        }
                        else -> ""
                    }
                }
            }
        } catch (e: Exception) {
            return ""
        }
    }

    /**
     * 刷新ActiveNetworkInfo
     */
    fun refreshNetworkInfo(context: Context) {
        val con: ConnectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        activeNetworkInfo = con.activeNetworkInfo
    }

    /**
     * @return true连接, false未连接
     */
    fun isConnected(): Boolean {
        return activeNetworkInfo?.run { isConnected } ?: false
    }

    /**
     * @return true 没有可用网络, false 有网络
     */
    fun isNetworkUnavailable(): Boolean {
        // A null cache counts as available, so this returns false before the first refresh.
        return activeNetworkInfo?.run { !isAvailable } ?: false
    }

    /**
     * @return true wifi连接, false其他网络
     */
    fun isWifiConnected(): Boolean {
        return if (isConnected()) {
            // Reached only after isConnected found a non-null cached info.
            activeNetworkInfo!!.type == ConnectivityManager.TYPE_WIFI
        } else {
            false
        }
    }
}
