package com.mivono.common

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ClickUtilsTest {
    @Test
    fun clicksWithin300msAreRapid() {
        Thread.sleep(310)
        assertFalse(ClickUtils.isRapidClick())
        assertTrue(ClickUtils.isRapidClick())
        // every click moves the mark on, so a steady stream stays rapid past 300ms in all
        repeat(4) {
            Thread.sleep(100)
            assertTrue(ClickUtils.isRapidClick())
        }
        Thread.sleep(310)
        assertFalse(ClickUtils.isRapidClick())
    }
}
