/*
 * Outlines text by keeping a second TextView, built from the same attributes, and drawing it with
 * a fill-and-stroke paint in the stroke color underneath this view's own text. Measure, layout and
 * layout params are mirrored onto that view so the two line up, and the text is copied over during
 * onMeasure. With st_enable false no outline view is created, and the class draws like a plain
 * AppCompatTextView.
 */
package com.mivono.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.mivono.base.R
import com.mivono.extension.view.dipToPx

@SuppressLint("ResourceType")
open class StrokeTextView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : AppCompatTextView(context, attributeSet, defStyle) {
    private var strokeWidth = 1.dipToPx
    private var strokeColor: Int = Color.YELLOW

    private var isEnable = true

    private var strokeView: TextView? = null

    init {
        val a = context.obtainStyledAttributes(attributeSet, R.styleable.StrokeTextView)
        strokeWidth = a.getDimension(
            R.styleable.StrokeTextView_st_stroke_width, 1.dipToPx
        )
        strokeColor = a.getColor(R.styleable.StrokeTextView_st_stroke_color, Color.YELLOW)
        isEnable = a.getBoolean(R.styleable.StrokeTextView_st_enable, true)
        a.recycle()
        // Passing the same attribute set and style gives the outline view the same XML settings,
        // such as text size and padding.
        if (isEnable) strokeView = TextView(context, attributeSet, defStyle)
    }

    fun applyStroke() {
        strokeView?.let {
            it.paint.strokeWidth = strokeWidth
            it.paint.style = Paint.Style.FILL_AND_STROKE
            it.typeface = typeface
            it.setTextColor(strokeColor)
            it.gravity = gravity
        }
    }

    override fun onDraw(canvas: Canvas) {
        if (isEnable) {
            // Stroke settings are applied again on each draw, so typeface or gravity changes made
            // on this view since the last frame are picked up.
            applyStroke()
            strokeView?.draw(canvas)
        }
        super.onDraw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (isEnable) strokeView?.layout(left, top, right, bottom)
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isEnable) {
            // Text reaches the outline view only through this check in onMeasure. When it differs,
            // it is copied and a redraw is posted.
            if (strokeView?.text ?: "" != text) {
                strokeView?.text = text
                postInvalidate()
            }
            if (isEnable) strokeView?.measure(widthMeasureSpec, heightMeasureSpec)
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun setLayoutParams(params: ViewGroup.LayoutParams?) {
        if (isEnable) strokeView?.layoutParams = params
        super.setLayoutParams(params)
    }
}
