/*
 * Drives the background drawable's level from progress: every setter stores its value, recomputes
 * level = progress / max * levelMax and redraws.
 */
package com.mivono.widget

import android.content.Context
import android.view.View
import com.mivono.extension.clamp

class ImageProgressBar(context: Context) : View(context) {

    var max: Float = 0f
        set(value) {
            field = maxOf(value, 0f)
            updateLevel()
        }
    var progress: Float = 0f
        set(value) {
            field = value.clamp(0f, max)
            updateLevel()
        }
    var levelMax: Int = 0
        set(value) {
            field = value
            updateLevel()
        }

    private fun updateLevel() {
        val level = (progress / max * levelMax).toInt()
        // Progress is not clamped again when max shrinks, so progress 50 with max 20 gives 2.5 ×
        // levelMax, which this check skips.
        if (level in 0..levelMax) {
            background.level = level
        }
        invalidate()
    }

}
