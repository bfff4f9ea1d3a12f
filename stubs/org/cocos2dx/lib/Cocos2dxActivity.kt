// Stand-in for the Cocos2d-x engine activity, in the project's variant built on NoBindActivity:
// no GL; a FrameLayout host (with an id, so fragments can be added to it) that the activity shows,
// holding the game view made by onCreateView().
package org.cocos2dx.lib

import android.view.View
import android.widget.FrameLayout
import com.mivono.base.ui.NoBindActivity

abstract class Cocos2dxActivity : NoBindActivity() {

    protected var mFrameLayout: FrameLayout? = null

    protected var mGLSurfaceView: Cocos2dxGLSurfaceView? = null

    override fun beforeInit() {
        super.beforeInit()
        if (mFrameLayout == null) {
            val frame = FrameLayout(this)
            frame.id = View.generateViewId()
            mFrameLayout = frame
            setContentView(frame)
            mGLSurfaceView = onCreateView()
            mGLSurfaceView?.let { frame.addView(it, -1, -1) }
        }
    }

    open fun onCreateView(): Cocos2dxGLSurfaceView? {
        return Cocos2dxGLSurfaceView(this)
    }

    fun runOnGLThread(runnable: Runnable) {
        mGLSurfaceView?.queueEvent(runnable) ?: runOnUiThread(runnable)
    }
}
