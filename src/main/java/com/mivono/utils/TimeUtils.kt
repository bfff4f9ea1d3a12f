package com.mivono.utils

import android.annotation.SuppressLint

import java.text.SimpleDateFormat

object TimeUtils {

    @SuppressLint("SimpleDateFormat")
    fun formatTime(time: Long, format: String): String? {
        val df = SimpleDateFormat(format)
        return try {
            // A new formatter per call avoids sharing SimpleDateFormat, which is not thread-safe.
            df.format(time)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
    }
}
