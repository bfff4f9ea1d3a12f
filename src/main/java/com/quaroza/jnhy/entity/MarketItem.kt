package com.quaroza.jnhy.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * One news article; pics are image paths of which only the last segment is used.
 */
@Parcelize
data class MarketItem(
    var title: String = "",
    var content: String = "",
    var pics: List<String>? = null
) : Parcelable
