// Stand-in for the Cocos2d-x engine's GL surface: no GL; a plain FrameLayout where the game would
// draw. It keeps the EGL config it is given and runs queued game-thread events on the main thread.
package org.cocos2dx.lib

import android.content.Context
import android.widget.FrameLayout

open class Cocos2dxGLSurfaceView(context: Context) : FrameLayout(context) {

    private var eglConfig: IntArray? = null

    fun setEGLConfigChooser(red: Int, green: Int, blue: Int, alpha: Int, depth: Int, stencil: Int) {
        eglConfig = intArrayOf(red, green, blue, alpha, depth, stencil)
    }

    fun queueEvent(runnable: Runnable) {
        post(runnable)
    }
}
