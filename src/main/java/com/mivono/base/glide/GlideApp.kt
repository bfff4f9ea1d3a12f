package com.mivono.base.glide

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestManager

/**
 * The app's entry to Glide, as its generated API would be named.
 */
object GlideApp {
    @JvmStatic
    fun with(context: Context): RequestManager = Glide.with(context)
}
