package org.cocos2dx.javascript

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import org.cocos2dx.lib.Cocos2dxGLSurfaceView

/**
 * The Cocos template's hook for third-party game SDKs: the host forwards its lifecycle here. This
 * game plugs no such SDK in, so it only keeps the context and game view it is given.
 */
class SDKWrapper private constructor() {

    private var context: Context? = null

    private var glSurfaceView: Cocos2dxGLSurfaceView? = null

    fun init(context: Context) {
        this.context = context
    }

    fun setGLSurfaceView(view: Cocos2dxGLSurfaceView, context: Context) {
        this.glSurfaceView = view
        this.context = context
    }

    fun onResume() {}

    fun onPause() {}

    fun onDestroy() {
        glSurfaceView = null
        context = null
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {}

    fun onNewIntent(intent: Intent?) {}

    fun onRestart() {}

    fun onStop() {}

    fun onBackPressed() {}

    fun onConfigurationChanged(newConfig: Configuration) {}

    fun onRestoreInstanceState(savedInstanceState: Bundle) {}

    fun onSaveInstanceState(outState: Bundle) {}

    fun onStart() {}

    companion object {
        private val wrapper by lazy { SDKWrapper() }

        @JvmStatic
        fun getInstance(): SDKWrapper = wrapper
    }
}
