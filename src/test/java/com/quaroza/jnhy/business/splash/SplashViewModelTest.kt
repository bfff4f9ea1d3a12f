/*
 * Checks, under Robolectric, that a device sign-in and the config loaded by SplashViewModel
 * survive a simulated restart and are cleared by logout. It also checks that each WeChat code maps
 * to exactly one user, and that a review channel makes the app restricted. Every test begins with
 * Host.prepare, and the @After step calls Host.forget.
 */
package com.quaroza.jnhy.business.splash

import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.quaroza.jnhy.Host
import com.quaroza.jnhy.global.GlobalInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashViewModelTest {
    /**
     * Runs after every test, failed ones included, so users and stored data made here do not reach
     * the next test.
     */
    @After
    fun forget() = Host.forget()

    /** A restart: the app's state is dropped and read back from the store. */
    private fun restart() {
        // Terminating first empties the in-memory state, so anything onInit exposes afterwards can
        // only come from the persistent store.
        GlobalInstance.onTerminate()
        GlobalInstance.onInit()
    }

    @Test
    fun deviceLoginAndConfigAreKeptUntilLogout() {
        Host.prepare()
        val user = Host.signIn()
        assertEquals(user.id.toString(), GlobalInstance.userId)
        assertEquals(user.accessKey, Common.headers["accessKey"])
        val vm = SplashViewModel()
        vm.loadConfig(0)
        assertTrue(Host.waitFor { vm.configLive.value != null })
        assertEquals(1007, GlobalInstance.commonConfig!!.adConf()!!.rewardVideo)
        assertFalse(GlobalInstance.isRestricted())

        // After the restart, the user, key and config must equal what was held before, which shows
        // all three were persisted.
        restart()
        assertEquals(user, GlobalInstance.user)
        assertEquals(user.accessKey, GlobalInstance.accessKey)
        assertEquals(vm.configLive.value, GlobalInstance.commonConfig)
        assertEquals(user.id, Host.signIn().id) // the same device signs in as the same user

        GlobalInstance.logout()
        restart()
        assertNull(GlobalInstance.user)
        // After logout and a restart, the key reads as an empty string, not null.
        assertEquals("", GlobalInstance.accessKey)
        assertTrue(GlobalInstance.isAnonymousUser()) // true when there is no usable user
    }

    @Test
    fun wechatLoginIsOneUserPerCode() {
        Host.prepare()
        val first = Host.signIn("wx-code-1")
        assertFalse(GlobalInstance.isAnonymousUser())
        assertEquals(first.id, Host.signIn("wx-code-1").id)
        assertNotEquals(first.id, Host.signIn("wx-code-2").id)
        assertEquals(CoreMMKV.mmkv.decodeString("accessKey", ""), GlobalInstance.accessKey)
    }

    @Test
    fun reviewChannelIsRestricted() {
        Host.prepare()
        // Adding the device's own channel to the fake backend's review list changes the next
        // config response. The finally block empties the list again so later tests see an ordinary
        // channel.
        Host.backend.reviewChannels.add(DeviceInfo.channel)
        try {
            val vm = SplashViewModel()
            vm.loadConfig(0)
            assertTrue(Host.waitFor { vm.configLive.value != null })
            // Restriction is expected even though the config's marketReview flag reads false, so
            // it does not follow from that flag alone.
            assertFalse(vm.configLive.value!!.marketReview)
            assertTrue(GlobalInstance.isRestricted())
        } finally {
            Host.backend.reviewChannels.clear()
        }
    }
}
