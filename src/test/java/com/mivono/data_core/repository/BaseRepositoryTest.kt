/*
 * Checks how BaseRepository.request turns failed calls into exceptions. Business error codes from
 * the backend become ServerException or ClientException, keeping their code and message. A server
 * that refuses the connection becomes ClientException 1002, while a device with no active network
 * becomes NetworkException. Each test reaches the local BackendServer through Host, and the After
 * hook resets the process-wide sign-in and settings so one test's user does not carry into the
 * next.
 */
package com.mivono.data_core.repository

import android.content.Context
import android.net.ConnectivityManager
import app.network.base.ConfigRepository
import app.withdraw.WithdrawApiLocator
import app.withdraw.WithdrawRepository
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.exceptions.NetworkException
import com.mivono.data_core.exceptions.ServerException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.helper.NetHelper
import com.quaroza.jnhy.Host
import com.quaroza.jnhy.entity.CommonConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetAddress
import java.net.ServerSocket

@RunWith(RobolectricTestRunner::class)
class BaseRepositoryTest {
    @After
    fun forget() = Host.forget()

    /**
     * The cast to Either.Left makes the test fail with a ClassCastException if the call succeeded;
     * otherwise it returns the exception the repository reported.
     */
    private fun failure(result: Either<Exception, *>) = (result as Either.Left).value

    @Test
    fun businessCodesMapToClientOrServerExceptions() {
        Host.prepare()
        // The backend answers a withdraw by this account with business code 2001, and the
        // repository keeps both that code and the backend's message in a ServerException.
        Host.signIn("wx-no-balance")
        val withdraw = WithdrawRepository.Impl()
        val poor = failure(withdraw.submitWithdraw(3)) as ServerException
        assertEquals(2001 to "余额不足", poor.code to poor.message)
        // With an amount of 99 the backend answers 1003, which ends up as ClientException, so the
        // two exception types split on the code the backend sends.
        assertEquals(1003, (failure(withdraw.submitWithdraw(99)) as ClientException).code)
        // The anonymous object uses BaseRepository's default request with a pass-through mapper.
        // An empty signature is refused with 403, which also lands as ClientException.
        val unsigned = object : BaseRepository {}.request(WithdrawApiLocator.submitWithdrawSigned("", 1), { it }, Any())
        assertEquals(403, (failure(unsigned) as ClientException).code)
    }

    @Test
    fun noServerOrNoNetworkIsANetworkError() {
        val app = Host.prepare()
        // Binds an ephemeral loopback port and closes it at once, which leaves a port with nothing
        // listening, so the call below gets its connection refused.
        val port = ServerSocket(0, 1, InetAddress.getLoopbackAddress()).use { it.localPort }
        val api = NetHelper.newRetrofit("http://127.0.0.1:$port/shua-jnhy/").create(ConfigRepository.ConfigApi::class.java)
        // A refused connection while the network is up is reported as ClientException 1002 with
        // the user-facing hint, not as NetworkException.
        val refused = failure(object : BaseRepository {}.request(api.getConfig(), { it }, CommonConfig())) as ClientException
        assertEquals(1002 to "网络请求异常，请检查或切换网络后重试", refused.code to refused.message)

        // Clears the shadow ConnectivityManager's active network, and the same config fetch
        // through the repository holder then ends as NetworkException.
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        assertTrue(failure(ConfigRepository.ConfigRepositoryHolder.instance.getConfig()) is NetworkException)
    }
}
