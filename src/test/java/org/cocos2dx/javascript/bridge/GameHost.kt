package org.cocos2dx.javascript.bridge

import app.bootstrap.AppUtils
import com.quaroza.jnhy.Host
import com.quaroza.jnhy.business.splash.SplashViewModel
import com.quaroza.jnhy.global.GlobalInstance
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.robolectric.Robolectric

/** The game host after a login: the splash's own steps (consent, WeChat login with a code, config) against the backend stand-in. */
object GameHost {
    fun start(): AppActivity {
        Host.prepare()
        AppUtils.markUserAgreed()
        val vm = SplashViewModel().apply { login("code-bridge"); loadConfig() }
        check(Host.waitFor { !GlobalInstance.accessKey.isNullOrEmpty() && GlobalInstance.commonConfig != null }) {
            "login: ${vm.status.value} ${vm.exceptions.value} ${GlobalInstance.accessKey} ${GlobalInstance.commonConfig}"
        }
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
