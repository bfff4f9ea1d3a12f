/*
 * Tests the rewarded video path and the Mi reward loader's callbacks. The first test calls
 * callNative as the script would and reads answers from the scripts the engine bridge recorded as
 * evaluated. It then checks that a request is refused while another loads and within the cool-down
 * after a reward. The second test builds a CAdVideoMiReward directly and drains the main looper to
 * see which callback fires.
 */
package app.ad.reward

import android.app.Activity
import android.os.Looper
import app.ads.AdInitializer
import app.ads.InsertAdManager
import app.ads.signedInWithConfig
import callback.AdRequestCallback
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig
import com.meltezo.adsdkgroup.model.video.CAdVideoMiReward
import com.quaroza.jnhy.Host
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class RewardVideoTest {
    /**
     * Each answer is evaluated as name(json), so matching the "name(" prefix picks one callback's
     * calls out of all evaluated scripts.
     */
    private fun answers(fn: String) = Cocos2dxJavascriptJavaBridge.evaluated.filter { it.startsWith("$fn(") }

    @Test
    fun gameAsksForAVideoAndGetsItsReward() {
        signedInWithConfig()
        AdInitializer.ensureSdkReady(true, "SplashActivity")
        // Clearing the loading flag and last play time means neither the loading guard nor the
        // cool-down refuses the first request.
        RewardVideoLoader.setLoading(false)
        RewardVideoLoader.setLastPlayTime(0)
        Robolectric.buildActivity(AppActivity::class.java).setup()
        val counted = InsertAdManager.videoCounter

        NativeCallCocosBridge.callNative("callNativeVideoWithEcpm", """{"origin":"game","position":3}""", "onVideoA")
        // a second tap while it loads is refused without an answer
        NativeCallCocosBridge.callNative("callNativeVideo", """{"origin":"game"}""", "onVideoB")
        assertTrue(Host.waitFor { answers("onVideoA").isNotEmpty() })
        assertTrue(answers("onVideoA").single().contains("succ"))
        assertTrue(RewardVideoLoader.isInFront())
        assertEquals(counted + 1, InsertAdManager.videoCounter)
        assertTrue(answers("onVideoB").isEmpty())

        // within 3 s of a rewarded close the next one is refused
        NativeCallCocosBridge.callNative("callNativeVideo", """{"origin":"game"}""", "onVideoC")
        assertTrue(Host.waitFor { answers("onVideoC").isNotEmpty() })
        assertTrue(answers("onVideoC").single().contains("fail"))
    }

    @Test
    fun miRewardLoadIsAnsweredOnlyAsLoaded() {
        val got = mutableListOf<String>()
        val config = BaseAdRequestConfig.Builder().setRequestPosId(7).build().apply { adType = 1097 }
        CAdVideoMiReward(Robolectric.buildActivity(Activity::class.java).get(), config, object : AdRequestCallback<Any?> {
            override fun onAdLoad(ad: Any?) { got += "load" }
            override fun onAdFail(error: String) { got += "fail" }
        })
        // Idling the main looper runs whatever the loader queued there, so the list holds every
        // callback fired by then.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("load"), got)
    }
}
