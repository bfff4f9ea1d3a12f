/*
 * Lets layouts bind url and placeHolder attributes on an ImageView, either one optional, and loads
 * the url through Glide with the placeholder shown until it arrives.
 */
package com.mivono.base.adapter

import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.mivono.base.glide.GlideApp

object CommonBindingAdapter {
    @BindingAdapter(value = ["url", "placeHolder"], requireAll = false)
    @JvmStatic
    fun loadImage(view: ImageView, url: String?, placeHolder: Drawable?) {
        GlideApp.with(view.context)
                .load(url)
                .placeholder(placeHolder)
                .into(view)
    }
}
