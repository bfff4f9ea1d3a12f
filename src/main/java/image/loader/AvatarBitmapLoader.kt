/*
 * Produces avatar bitmaps at an exact requested size. The bitmap comes from a URL through Glide
 * with a radius transform, or from the bundled default avatar when the URL is empty or the load
 * fails; either way it is delivered through BitmapCallback. A plain Glide load into a caller's
 * target is also offered, as is writing a QR code image to a fixed file in the external cache.
 */
package image.loader

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.mivono.base.glide.GlideApp
import com.quaroza.jnhy.R
import com.quaroza.jnhy.application.App
import java.io.File
import qrcode.QrCodeGenerator
import app.glide.RadiusTransform

/**
 * 头像加载的单例封装
 */
object AvatarBitmapLoader {

    fun loadAvatar(url: String?, width: Int, height: Int, listener: BitmapCallback) {
        // No Glide request is made here: the callback fires synchronously with the scaled default
        // image.
        if (url.isNullOrEmpty()) {
            val defaultImg: Bitmap =
                BitmapFactory.decodeResource(App.instance.resources, R.drawable.avatar_default)
            listener.onBitmapReady(scaleBitmap(defaultImg, width, height))
        } else {
            // The radius transform runs inside Glide, before BitmapTarget rescales the result to
            // the requested size.
            GlideApp.with(App.instance)
                .asBitmap()
                .load(url)
                .apply(RequestOptions().transform(RadiusTransform(30)))
                .into(BitmapTarget(listener, width, height))
        }
    }

    fun loadBitmapInto(
        appContext: Context,
        url: String?,
        target: SimpleTarget<Bitmap>
    ) {
        // No transform or resizing; the caller's target receives Glide's bitmap as is.
        GlideApp.with(appContext)
            .asBitmap()
            .load(url)
            .into(target)
    }

    const val qrImageDir = "qrImage"
    const val qrImageFileName = "qrImage.jpg"

    fun generateQrImage(url: String, w: Int, h: Int): String? {
        // A zero dimension falls back to 220 px.
        val width = if (w == 0) 220 else w
        val height = if (h == 0) 220 else h
        val qrPath = App.instance.externalCacheDir?.path + File.separator + qrImageDir
        val qrDir = File(qrPath)
        if (!qrDir.exists()) {
            // mkdir creates only the last directory, not missing parents.
            qrDir.mkdir()
        }
        // Every call targets the same file path.
        val qrFile = qrPath + File.separator + qrImageFileName
        // Returns the path only when the generator reports success, else null.
        return if (QrCodeGenerator.generate(url, width, height, qrFile)) qrFile else null
    }

    fun scaleBitmap(
        bitmap: Bitmap,
        width: Int,
        height: Int
    ): Bitmap {
        val w: Int = bitmap.width
        val h: Int = bitmap.height

        // 计算缩放比例
        val matrix = Matrix()
        // Each axis is scaled separately, so aspect ratio is not kept: a 100×50 bitmap asked for
        // 200×200 gets factors 2 and 4.
        matrix.postScale(width.toFloat() / w, height.toFloat() / h)

        // 缩放 Bitmap
        return Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true)
    }

    interface BitmapCallback {
        fun onBitmapReady(bitmap: Bitmap)
    }

    private class BitmapTarget(
        private val listener: BitmapCallback,
        private val width: Int,
        private val height: Int
    ) : SimpleTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            listener.onBitmapReady(scaleBitmap(resource, width, height))
        }

        /**
         * Failed loads still reach the callback, with the default avatar scaled to the requested
         * size.
         */
        override fun onLoadFailed(errorDrawable: Drawable?) {
            super.onLoadFailed(errorDrawable)
            val defaultImg: Bitmap =
                BitmapFactory.decodeResource(App.instance.resources, R.drawable.avatar_default)
            listener.onBitmapReady(scaleBitmap(defaultImg, width, height))
        }
    }
}
