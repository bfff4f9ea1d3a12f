package org.cocos2dx.javascript

import java.lang.ref.WeakReference

/**
 * Keeps the running game host, so code without an activity at hand (the script bridge, request
 * params) can reach it.
 */
object AppActivityObserver {

    private var reference: WeakReference<AppActivity>? = null

    val cocosActivity: AppActivity?
        get() = reference?.get()

    fun onCreate(activity: AppActivity) {
        reference = WeakReference(activity)
    }

    fun onDestroy() {
        reference = null
    }
}
