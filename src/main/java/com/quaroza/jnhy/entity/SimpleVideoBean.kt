/*
 * Parcelable video item with id, name, thumbnail and url, all non-null strings with defaults.
 */
package com.quaroza.jnhy.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleVideoBean(
    var id: String = "0",
    @SerializedName(value = "name", alternate = ["appName"])
    var name: String = "",
    var thumb: String = "",
    @SerializedName(value = "url", alternate = ["videoUrl"])
    var url: String = ""
):Parcelable
