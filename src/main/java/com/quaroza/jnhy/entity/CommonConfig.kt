/*
 * Carries the remote app config: review and reporting switches, per-channel version and permission
 * rules, ad timing and skip counts, and the nested ad config. Parcelize writes only constructor
 * properties, so the adConf() accessor adds nothing to a parcel.
 */
package com.quaroza.jnhy.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The app's cloud config. hotTime is in seconds; splashAdTimeOut and videoTimeout in milliseconds.
 */
@Parcelize
data class CommonConfig(
    var marketReview: Boolean = true,
    var newCheckStrategy: ArrayList<ChannelConf>? = null,
    var permissions: List<PermissionConf>? = null,
    var agreements: List<ChannelConf>? = null,
    var channels: List<String>? = null,
    var oaidCert: String? = null,
    var onlineReport: Boolean = true,
    var hotTime: Long? = null,
    var splashAdTimeOut: Long? = null,
    var videoTimeout: Long? = null,
    var largeImageSkip: Int = 0,
    var showLargeImage: Boolean = true,
    var insertSkipTimes: Int = 0,
    var showInsertAd: Boolean = false,
    var showStaticAd: Boolean = false,
    var staticSkipTimes: Int = 0,
    var adConfig: AdConf? = null
) : Parcelable {

    /**
     * Returns adConfig as is, so it is null when none was set.
     */
    fun adConf(): AdConf? = adConfig
}
