package com.quaroza.jnhy.common.glide

import android.content.Context
import app.glide.CacheDirectoryFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.load.engine.cache.DiskCache
import com.bumptech.glide.module.GlideModule

/**
 * Glide's settings for the app: images are cached on disk in [imageCachePath] under the cache
 * directory. Registered by a meta-data entry in the manifest, since the app builds without Glide's
 * annotation processor.
 */
class GlideConfiguration : GlideModule {

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDiskCache(
            CacheDirectoryFactory(context, imageCachePath, DiskCache.Factory.DEFAULT_DISK_CACHE_SIZE.toLong())
        )
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
    }

    companion object {
        const val imageCachePath = "imageCache"
    }
}
