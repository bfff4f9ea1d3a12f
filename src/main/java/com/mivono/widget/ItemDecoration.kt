/*
 * Draws a horizontal divider, optionally dashed, under each RecyclerView child except the last
 * attached one, and reserves the divider's height below every item. init sets up the paint once
 * from the default fields. setColor and setDashed change the paint directly. The inset setters
 * take effect on the next onDraw, which reads them on each pass.
 */
package com.mivono.widget

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.mivono.extension.view.dipToPx

class ItemDecoration : RecyclerView.ItemDecoration() {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private var dividerHeight = 1.dipToPx.toInt() // Height of the divider
    private var color: Int = Color.parseColor("#692300") // Default color
    private var startInset: Float = 10.dipToPx // Inset from the left edge
    private var endInset: Float = 10.dipToPx // Inset from the right edge
    private var dashLength: Float = 2f.dipToPx
    private var gapLength: Float = 2f.dipToPx
    private var dashed = false
    private var dashEffect: DashPathEffect? = null

    init {
        paint.apply {
            style = Paint.Style.STROKE
            strokeWidth = dividerHeight.toFloat()
            color = this@ItemDecoration.color
            // dashed starts false, so this branch does not run at construction and dashing comes
            // only from setDashed.
            if (dashed) {
                pathEffect = DashPathEffect(floatArrayOf(dashLength, gapLength, dashLength, gapLength), 0f)
            }
        }
    }

    fun setColor(color: Int) {
        this.color = color
        paint.color = this.color
    }

    fun setDashed(dashed: Boolean) {
        if (dashed) {
            // The pattern is one dash of dashLength, then one gap of gapLength, starting at phase
            // 0.
            dashEffect = DashPathEffect(floatArrayOf(dashLength, gapLength), 0f)
            paint.pathEffect = dashEffect
        } else {
            paint.pathEffect = null
        }
        this.dashed = dashed
    }

    fun setEndInset(endInset: Float) {
        this.endInset = endInset
    }

    fun setStartInset(startInset: Float) {
        this.startInset = startInset
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Add space below each item for the divider height
        outRect.bottom = dividerHeight
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        // endX is fixed for the pass from the list width, so every line spans startInset to width
        // minus endInset.
        val endX: Float = parent.width - endInset
        val path = Path()
        // Using childCount - 1 as the bound leaves out the last attached child. With 5 children,
        // lines go under indices 0 to 3; with 0 or 1 children nothing is drawn.
        for (i in 0 until parent.childCount - 1) {
            val child = parent.getChildAt(i)
            val startX: Float = startInset
            // Calculate Y position of the line at the bottom of each view
            val lineY = child.bottom.toFloat()

            // One Path is reused and reset on each iteration, so each drawPath call holds a single
            // segment.
            path.reset()
            path.moveTo(startX, lineY)
            path.lineTo(endX, lineY)

            canvas.drawPath(path, paint)
        }
    }
}
