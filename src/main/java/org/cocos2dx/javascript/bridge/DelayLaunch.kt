package org.cocos2dx.javascript.bridge

import android.os.Handler
import android.os.Looper

/**
 * Runs block on the main thread after delayMillis.
 */
fun delayLaunch(delayMillis: Long, block: () -> Unit) {
    Handler(Looper.getMainLooper()).postDelayed(block, delayMillis)
}
