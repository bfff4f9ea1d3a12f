package com.quaroza.jnhy.entity

import android.os.Parcelable

import f4.c_2

import kotlinx.parcelize.Parcelize

@Parcelize
data class SimpleVideoBean(
    var id: String = "0",
    @c_2(value = "name", alternate = ["appName"])
    var name: String = "",
    var thumb: String = "",
    @c_2(value = "url", alternate = ["videoUrl"])
    var url: String = ""
):Parcelable
