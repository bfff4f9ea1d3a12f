/*
 * Checks two bridge paths end to end. A rewarded video answers the game's onVideo callback and is
 * credited on the backend. The two share commands hand WeChat requests to the SDK for chat or for
 * moments. The cooldown case depends on running straight after the first video, with no wait in
 * between.
 */
package org.cocos2dx.javascript.bridge

import com.quaroza.jnhy.global.GlobalInstance
import com.quaroza.jnhy.wxapi.WXPlatform
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.lang.reflect.Proxy

@RunWith(RobolectricTestRunner::class)
class BridgeVideoAndShareTest {

    /**
     * Gson reads JSON numbers as Double, hence the cast and toInt.
     */
    private fun balance() = (backendCall("GET", "cooperation/cash/page", GlobalInstance.accessKey)!!["balance"] as Double).toInt()

    @Test
    fun rewardedVideoAnswersAndIsReportedForItsReward() {
        GameHost.start("code-video")
        // answers = 1 makes call wait for at least one evaluated script; single then fails unless
        // exactly one of them is an onVideo answer.
        val answer = GameHost.call("callNativeVideoWithEcpm", """{"origin":"游戏主页","position":3}""", "onVideo", answers = 1)
            .single { it.startsWith("onVideo(") }
        assertTrue(answer, answer.contains("\"result\":\"succ\""))
        GameHost.call("hitPage") // let the report land
        assertTrue(com.quaroza.jnhy.Host.waitFor { balance() == 10 })
        // a second video inside the 3 s cooldown is refused and answered "fail", with no reward
        val again = GameHost.call("callNativeVideo", """{"origin":"游戏主页","position":3}""", "onVideo", answers = 1)
        assertTrue(again.toString(), again.single { it.startsWith("onVideo(") }.contains("\"result\":\"fail\""))
        // The balance staying at 10 shows the refused video was never reported.
        assertEquals(10, balance())
    }

    @Test
    fun shareSendsTheInvitePageToWeChatChatOrMoments() {
        GameHost.start("code-share")
        val sent = ArrayList<BaseReq>()
        // The proxy answers true from every boolean method and null from the rest, and keeps each
        // request passed to sendReq.
        val api = Proxy.newProxyInstance(IWXAPI::class.java.classLoader, arrayOf(IWXAPI::class.java)) { _, m, args ->
            if (m.name == "sendReq") sent.add(args[0] as BaseReq)
            if (m.returnType == Boolean::class.javaPrimitiveType) true else null
        }
        // The field is static, hence set(null, ...); it must be replaced before the share calls so
        // they reach the proxy.
        WXPlatform::class.java.getDeclaredField("api").apply { isAccessible = true }.set(null, api)
        for ((function, scene) in listOf("callNativeShare" to SendMessageToWX.Req.WXSceneSession,
                "callNativeShareMoments" to SendMessageToWX.Req.WXSceneTimeline)) {
            val answer = GameHost.call(function, null, "onShare", answers = 1)
            // any rather than single, since the call returns every script evaluated after it
            // started.
            assertTrue(answer.toString(), answer.any { it.startsWith("onShare(") && it.contains("succ") })
            assertTrue(com.quaroza.jnhy.Host.waitFor { sent.isNotEmpty() })
            // Removing the request leaves the list empty, so the next pass waits for its own
            // request.
            val req = sent.removeAt(0) as SendMessageToWX.Req
            assertEquals(scene, req.scene)
            assertTrue((req.message.mediaObject as WXWebpageObject).webpageUrl.endsWith("invite?code=${GlobalInstance.userId}"))
        }
    }
}
