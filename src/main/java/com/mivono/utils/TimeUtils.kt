/*
 * Formats epoch-millisecond timestamps with a pattern the caller gives.
 */
package com.mivono.utils

import android.annotation.SuppressLint

import java.text.SimpleDateFormat

object TimeUtils {

    @SuppressLint("SimpleDateFormat")
    fun formatTime(time: Long, format: String): String? {
        return try {
            // A new formatter each call, using the default locale and time zone; an invalid
            // pattern throws here and yields null.
            val df = SimpleDateFormat(format)
            df.format(time)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
            null
        }
    }
}
