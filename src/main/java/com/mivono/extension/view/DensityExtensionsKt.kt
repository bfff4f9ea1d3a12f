/*
 * Converts dp to pixels and gives the screen height, all from the system Resources' display
 * metrics, not an activity's.
 */
@file:JvmName("DensityExtensionsKt")

package com.mivono.extension.view

import android.content.res.Resources
import android.util.DisplayMetrics
import android.util.TypedValue

/**
 * dip转换成px
 */
inline val Float.dipToPx: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        displayMetrics
    )

inline val Int.dipToPx: Float
    get() = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this.toFloat(),
        displayMetrics
    )

/**
 * Resolved once on first use and shared by both dipToPx conversions, whereas screenHeight reads
 * the metrics on every call.
 */
val displayMetrics: DisplayMetrics by lazy {
    Resources.getSystem().displayMetrics
}

val screenHeight: Int
    get() = Resources.getSystem().displayMetrics.heightPixels
