package com.mivono.widget.radius

import android.content.Context
import android.graphics.Outline
import android.util.AttributeSet
import android.view.View
import android.view.ViewOutlineProvider

/**
 * A view drawn with rounded corners: what it shows (its background) is clipped to [radius] pixels.
 */
open class RadiusView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    var radius: Float = 8 * resources.displayMetrics.density
        set(value) {
            field = value
            invalidateOutline()
        }

    init {
        outlineProvider = RoundOutline { radius }
        clipToOutline = true
    }
}

/** Rounded-rect outline over the whole view, with the radius read at each layout. */
internal class RoundOutline(private val radius: () -> Float) : ViewOutlineProvider() {
    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, radius())
    }
}
