package ad.nativeview

import android.graphics.Bitmap
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.mivono.widget.radius.RadiusImageView

/**
 * Sets the bitmap, then reports the native ad as bound; a failed load never fires the primary call.
 */
class AdImageTarget(private val view: RadiusImageView, private val nativeAdView: NativeAdView) :
    SimpleTarget<Bitmap>() {
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        this.view.setImageBitmap(resource)
        nativeAdView.firePrimaryCall()
    }
}
