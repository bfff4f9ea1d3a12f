package app.security

import android.util.Base64
import com.quaroza.jnhy.global.GlobalInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RequestSignerTest {
    private fun bytes(sign: String) = Base64.decode(sign, Base64.NO_WRAP).size

    @Test
    fun signsWithTheBuiltInKeys() {
        GlobalInstance.setAccessKey("ak_10001_0f")
        // the plain key is 512-bit, the secure one 1024-bit; padding makes each sign new
        val sign = RequestSigner.sign()
        assertEquals(64, bytes(sign))
        assertNotEquals(sign, RequestSigner.sign())
        assertEquals(128, bytes(RequestSigner.sign(3, "30", "withdraw-1", true)))
        // "userId-time-type-reward-extra" longer than the 512-bit key holds gives no sign
        assertEquals("", RequestSigner.sign(extra = "x".repeat(40)))
        GlobalInstance.logout()
    }
}
