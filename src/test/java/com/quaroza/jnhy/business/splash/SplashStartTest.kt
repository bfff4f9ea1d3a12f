package com.quaroza.jnhy.business.splash

import com.quaroza.jnhy.Host
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashStartTest {
    @Test
    fun firstStartAsksForConsent() {
        Host.prepare()
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(Host.waitFor { splash.supportFragmentManager.fragments.any { it is PopupAgreement && it.isVisible } })
    }
}
