package com.quaroza.jnhy.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A channel and the app version it applies to (newCheckStrategy, agreements).
 */
@Parcelize
data class ChannelConf(
    var channel: String = "",
    var version: String = ""
) : Parcelable
