/*
 * Image loading through the generated GlideApp, and detaching a view from its parent.
 */
@file:JvmName("ViewExtensionsKt")

package com.mivono.extension.view

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.mivono.base.glide.GlideApp

fun ImageView.loadImage(what: Any, radius: Int = 0) {
    // radius is in dp and is converted to pixels for the corner transform; zero or negative loads
    // without rounding.
    if (radius > 0)
        GlideApp.with(this.context).load(what).transform(RoundedCorners(radius.dipToPx.toInt())).into(this)
    else GlideApp.with(this.context).load(what).into(this)
}

/**
 * Does nothing when the parent is null or not a ViewGroup.
 */
inline fun View.removeFromParent() {
    try {
        (parent as? ViewGroup)?.removeView(this)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
