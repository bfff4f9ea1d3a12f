/*
 * Checks how the ad SDK manager starts from the loaded config. Its singleton fields are reset by
 * reflection to mimic a fresh process, and ensureSdkReady is called first with marketReview false,
 * then true. The channel, cold-boot flag, controller class and per-network app ids are then read
 * back, some through private fields.
 */
package app.ads

import android.app.Activity
import app.adsdk.AdSdkManager
import com.quaroza.jnhy.global.GlobalInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdStartTest {
    private val sdk = AdSdkManager.getInstance()

    /**
     * Reads a private field of the singleton by name.
     */
    private fun field(name: String): Any? =
        AdSdkManager::class.java.getDeclaredField(name).apply { isAccessible = true }.get(sdk)

    @Test
    fun sdkStartsFromTheConfigUnlessRestricted() {
        // a fresh process: the SDK manager is a process-wide singleton
        for (name in listOf("context", "userProperty")) {
            AdSdkManager::class.java.getDeclaredField(name).apply { isAccessible = true }.set(sdk, null)
        }
        signedInWithConfig()
        GlobalInstance.commonConfig!!.marketReview = false
        AdInitializer.ensureSdkReady(true, "SplashActivity")
        // With marketReview false the SDK stays uninitialised; setting it true and asking again
        // starts it.
        assertFalse(AdInitializer.isSdkInitialized())

        GlobalInstance.commonConfig!!.marketReview = true
        AdInitializer.ensureSdkReady(true, "SplashActivity")
        assertTrue(AdInitializer.isSdkInitialized())
        assertEquals(GlobalInstance.accessKey, sdk.channel)
        assertTrue(sdk.userProperty.isColdBoot)
        assertEquals("FullAuthController", field("customController")!!.javaClass.simpleName)
        assertEquals(listOf("gdt-692", "ks-692", "tt-692"), listOf("gdtAppId", "ksAppId", "ttAppId").map(::field))

        // coming to the front resumes the ad cache (SessionTracker)
        ShadowLog.clear()
        Robolectric.buildActivity(Activity::class.java).setup()
        // ShadowLog is cleared first, so a matching message can only come from this new activity's
        // resume.
        assertTrue(ShadowLog.getLogsForTag("adsdkgroup").any { it.msg.startsWith("cache refill on resume") })

        // the host may clear the user property
        sdk.userProperty = null
    }
}
