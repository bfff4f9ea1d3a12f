/*
 * Checks that an event's properties carry the device's imei only when addDeviceInfo is given true
 * for a logged-in user; host state is forgotten after each test.
 */
package app.analytics

import com.quaroza.jnhy.Host
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class EventBuilderTest {
    @After
    fun forget() = Host.forget()

    @Test
    fun deviceInfoOnlyWhenAsked() {
        Host.login()
        assertFalse(EventBuilder.create("AppClick").addDeviceInfo(false).properties.has("imei"))
        assertTrue(EventBuilder.create("AppClick").addDeviceInfo(true).properties.has("imei"))
    }
}
