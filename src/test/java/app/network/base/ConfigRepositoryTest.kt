/*
 * Runs the version check and real-name calls against the Host backend and unwraps their Either
 * results. The version test sets the backend's version pair and reads force as -1 for no update, 0
 * for optional and 1 for forced. The real-name test submits a refused and then an accepted ID and
 * queries after each whether to ask again. After each test, both backend versions return to 1.0.0.
 */
package app.network.base

import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.interceptor.Common
import com.quaroza.jnhy.Host
import com.quaroza.jnhy.entity.ShowRealName
import com.quaroza.jnhy.entity.VersionCheckEntity
import okhttp3.MediaType
import okhttp3.RequestBody
import org.cocos2dx.javascript.VersionCheckFactory
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import realname.RealNameChecker
import usecase.SubmitRealNameUseCase

@RunWith(RobolectricTestRunner::class)
class ConfigRepositoryTest {
    @After
    fun forget() {
        Host.backend.setVersion("1.0.0", "1.0.0")
        Host.forget()
    }

    /**
     * Casting to Either.Right makes the test fail with a cast error if the check answers with an
     * exception.
     */
    private fun check(): VersionCheckEntity =
        (Host.await<Either<Exception, VersionCheckEntity>> { VersionCheckFactory()(Unit, onResult = it) } as Either.Right).value

    @Test
    fun versionCheckTellsOptionalAndForcedUpdates() {
        Host.prepare()
        assertEquals(-1, check().force)
        Host.backend.setVersion("1.1.0", "1.0.0")
        assertEquals(0, check().force)
        Host.backend.setVersion("2.0.0", "1.5.0")
        val forced = check()
        assertEquals(1, forced.force)
        assertTrue(forced.downloadUrl!!.endsWith("jnhy-2.0.0.apk"))
    }

    private fun query(): ShowRealName = (Host.await<Either<Exception, ShowRealName>> {
        // as RealNameChecker.queryRealName asks, header values that are not set (null) left out
        RealNameChecker.realNameUseCase(hashMapOf("product" to "jnhy", "os" to Common.headers["os"], "imei" to null), onResult = it)
    } as Either.Right).value

    private fun submit(name: String, card: String) = Host.await<Either<Exception, ConfigRepository.RealNameResult>> {
        // the body RealNameCommitFragment sends
        val req = hashMapOf<String, Any>("userName" to name, "cardNumber" to card, "appId" to 692)
        SubmitRealNameUseCase(ConfigRepository.ConfigRepositoryHolder.instance)(
            RequestBody.create(MediaType.parse("application/json"), GsonHelper.toJson(req)!!), onResult = it)
    }

    @Test
    fun realNameIsAskedUntilAValidIdIsGiven() {
        Host.prepare()
        Host.signIn("wx-real-name")
        assertTrue(query().isShow)
        // This ID differs from the accepted one below only in its last character; it is refused
        // with code 1003, and the prompt stays on.
        val refused = (submit("张三", "110105194912310021") as Either.Left).value as ClientException
        assertEquals(1003 to "身份证号码有误", refused.code to refused.message)
        assertTrue(query().isShow)
        assertTrue((submit("张三", "11010519491231002X") as Either.Right).value.success)
        // After an accepted ID, the query answers ShowRealName(false, true) and no longer asks.
        assertEquals(ShowRealName(false, true), query())
    }
}
