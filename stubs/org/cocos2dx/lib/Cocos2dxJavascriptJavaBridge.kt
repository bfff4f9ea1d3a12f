// Stand-in for the Cocos2d-x engine's JS bridge: there is no script engine, so every script handed
// to evalString is recorded, in order, for the game side (or a test) to read.
package org.cocos2dx.lib

object Cocos2dxJavascriptJavaBridge {

    private val scripts = ArrayList<String>()

    val evaluated: List<String>
        get() = synchronized(scripts) { ArrayList(scripts) }

    @JvmStatic
    fun evalString(script: String): Int {
        synchronized(scripts) { scripts.add(script) }
        return 0
    }
}
