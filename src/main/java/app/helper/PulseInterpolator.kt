/*
 * Shapes each pulse cycle. The output rises from 0 to 1 along a half sine over the first third,
 * then falls back to 0 along a squared half sine over the last two thirds. Each repeat therefore
 * starts and ends at the unscaled size.
 */
package app.helper

import android.animation.TimeInterpolator
import kotlin.math.pow

class PulseInterpolator : TimeInterpolator {
    override fun getInterpolation(input: Float): Float {
        val pivot1 = 1 / 3f
        val pivot2 = 1 - pivot1

        val x = 6 * input
        val w: Float

        // Input 0 gives w = -1 and output 0. Input 1/6 gives x = 1, w = 0 and output 0.5. Input
        // just under 1/3 nears 1.
        if (x >= 0 && x < (1 - pivot2) * 6) { //第一波脉冲动画
            w = x - 6 * pivot1 / 2 - 0
            val sin = kotlin.math.sin((3.1416f / (6 * pivot1) * w).toDouble())
            return (0.5 + sin * 0.5).toFloat()
        }
        // Here w runs from -6 to -2, so the sine goes from 1 to -1. At input 0.5, x = 3 and w =
        // -5, so sin ≈ 0.707 and the result is about 0.73.
        if (x >= (1 - pivot2) * 6 && x < 6) { //第二波脉冲动画
            w = x - (3 - pivot1) * 6 / 2 - 0
            val sin = kotlin.math.sin((3.1416f / (pivot2 * 6) * w).toDouble())
            return (0.5 + sin * 0.5).pow(2.0).toFloat()
        }
        // Input 1, and any input outside 0 to 1, lands here and returns 0.
        return 0f
    }
}
