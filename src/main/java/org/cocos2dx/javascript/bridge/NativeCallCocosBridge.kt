package org.cocos2dx.javascript.bridge

import com.mivono.data_core.helper.GsonHelper
import com.quaroza.jnhy.entity.ResultCall
import org.cocos2dx.javascript.AppActivityObserver
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge

/**
 * The game's way into the app. The script calls these static methods through the engine's
 * reflection bridge with a command name, its params as a JSON object and the name of the script
 * function that takes the answer; answers go back as script calls on the game thread.
 */
object NativeCallCocosBridge {

    @JvmStatic
    fun callNative(function: String, params: String?, callback: String?) {
        EventHandler.onHandle(
            AppActivityObserver.cocosActivity,
            function,
            toParams(params),
            if (callback.isNullOrEmpty()) null else CallbackFunction(callback)
        )
    }

    @JvmStatic
    fun callNativeImmediately(function: String, params: String?): String {
        return EventHandler.onHandleImmediately(AppActivityObserver.cocosActivity, function, toParams(params))
    }

    // Numbers come back as Long when whole, so "position": 3 reads as "3", not "3.0".
    @Suppress("UNCHECKED_CAST")
    private fun toParams(json: String?): Map<String, Any>? {
        if (json.isNullOrEmpty()) return null
        return try {
            GsonHelper.MapTypeAdapter().fromJson(json) as? Map<String, Any>
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    private fun evalScript(script: String) {
        AppActivityObserver.cocosActivity?.runOnGLThread {
            Cocos2dxJavascriptJavaBridge.evalString(script)
        }
    }

    /**
     * A script function of the game, called with one JSON argument.
     */
    class CallbackFunction @JvmOverloads constructor(private val name: String = "gameReload") {

        fun callback(result: Any) {
            evalScript("$name(${GsonHelper.toJson(result) ?: "null"})")
        }

        fun callSuccess() {
            callback(ResultCall("succ"))
        }

        fun callFail() {
            callback(ResultCall("fail"))
        }

        fun callGameReload() {
            evalScript("$name()")
        }
    }
}
