package org.cocos2dx.javascript.bridge

import com.quaroza.jnhy.Host
import com.quaroza.jnhy.global.GlobalInstance
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.robolectric.Robolectric

/** The game host after a login: the splash's own steps (consent, WeChat login with a code, config) against the backend stand-in. */
object GameHost {
    fun start(code: String = "code-bridge"): AppActivity {
        Host.login(code)
        // the user has passed the real-name check before (an adult)
        backendCall("POST", "realname/submit", GlobalInstance.accessKey, "userName=张三&cardNumber=11010519491231002X")
        return Robolectric.buildActivity(AppActivity::class.java).setup().get().also { Host.waitFor(300) { false } }
    }

    /** The engine's call of a command; returns the scripts evaluated in answer once [answers] of them arrived. */
    fun call(function: String, params: String? = null, callback: String? = null, answers: Int = 0): List<String> {
        val before = Cocos2dxJavascriptJavaBridge.evaluated.size
        NativeCallCocosBridge.callNative(function, params, callback)
        Host.waitFor { Cocos2dxJavascriptJavaBridge.evaluated.size - before >= answers }
        return Cocos2dxJavascriptJavaBridge.evaluated.drop(before)
    }
}

/** Another client of the backend stand-in (a friend's phone): answers the "data" of the reply. */
fun backendCall(method: String, path: String, accessKey: String? = null, form: String? = null): Map<*, *>? {
    val http = java.net.URL(Host.backend.baseUrl() + path).openConnection() as java.net.HttpURLConnection
    http.requestMethod = method
    accessKey?.let { http.setRequestProperty("accessKey", it) }
    http.setRequestProperty("sign", "friend-sign")
    if (form != null) {
        http.doOutput = true
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        http.outputStream.use { it.write(form.toByteArray()) }
    }
    val reply = http.inputStream.use { com.google.gson.Gson().fromJson(it.reader(), Map::class.java) }
    return reply["data"] as? Map<*, *>
}

/** A friend signs in with [code], binds to [masterId] and watches [videos] rewarded videos; answers the friend's access key. */
fun friend(code: String, masterId: String = "", videos: Int = 0): String {
    val key = backendCall("POST", "user/login/wechat", form = "code=$code")!!["accessKey"] as String
    if (masterId.isNotEmpty()) backendCall("GET", "friend/bound?masterId=$masterId", key)
    repeat(videos) { backendCall("GET", "look/ad/video?position=1", key) }
    return key
}
