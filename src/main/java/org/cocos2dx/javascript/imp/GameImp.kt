package org.cocos2dx.javascript.imp

/**
 * Game-side requests to the host.
 */
interface GameImp {
    fun hideLoading()
}
