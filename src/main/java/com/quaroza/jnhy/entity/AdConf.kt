package com.quaroza.jnhy.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Ad slot ids and ad network app ids, from CommonConfig.adConf().
 */
@Parcelize
data class AdConf(
    var splash: Int? = null,
    var insert: Int? = null,
    var largeImage: Int? = null,
    var staticImage: Int? = null,
    var fixedImage: Int? = null,
    var banner: Int? = null,
    var rewardVideo: Int? = null,
    var gdtAppId: String? = null,
    var ksAppId: String? = null,
    var ttAppId: String? = null
) : Parcelable
