/*
 * Debounces clicks through one process-wide timestamp shared by all callers.
 */
package com.mivono.common

object ClickUtils {
    
    private var lastClickTime: Long = -1L
    
    /**
     * 防快速点击，阈值300ms
     */
    fun isRapidClick(): Boolean {
        val nowTime = System.currentTimeMillis()
        val rapid = if (lastClickTime == -1L) {
            lastClickTime = nowTime
            false
        } else {
            (nowTime - lastClickTime) <= 300L
        }
        // Stored even for rapid clicks, so tapping every 200 ms keeps returning true. The very
        // first call returns false.
        lastClickTime = nowTime
        return rapid
    }
    
}
