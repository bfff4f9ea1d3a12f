/*
 * Draws a green arc whose length follows progress, and can animate it. Setting progress from
 * anywhere redraws the view, and playAnimation drives that same setter on every animation frame.
 */
package com.quaroza.jnhy.widget

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * The install progress ring: playAnimation sweeps the ring once from empty to full; progress
 * (0 to 1) sets how much of it is drawn.
 */
class ProgressAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 8f
        color = Color.parseColor("#FF07C160")
    }
    private val bounds = RectF()
    private var animator: ValueAnimator? = null

    var progress: Float = 0f
        set(value) {
            field = value
            invalidate()
        }

    fun playAnimation() {
        // Cancels any running sweep first, so two animators never write progress at once.
        animator?.cancel()
        animator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = 2000
            addUpdateListener { progress = it.animatedValue as Float }
            start()
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Insets by half the stroke so the stroke is not clipped at the edges. With an 8px stroke
        // on a 100px view, the arc runs from 4 to 96.
        val inset = paint.strokeWidth / 2
        bounds.set(inset, inset, width - inset, height - inset)
        // Starts at the top (-90°) and sweeps clockwise; for example, a progress of 0.25 gives a
        // 90° quarter ring.
        canvas.drawArc(bounds, -90f, 360f * progress, false, paint)
    }
}
