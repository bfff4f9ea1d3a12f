package app.network.base

import app.bootstrap.AppInitializer
import app.network.CommonApi
import app.security.SecurityManager
import app.withdraw.WithdrawRepository
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.functional.Either
import com.quaroza.jnhy.Host
import com.quaroza.jnhy.business.splash.SplashActivity
import com.quaroza.jnhy.entity.CommonConfig
import com.quaroza.jnhy.global.GlobalInstance
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog
import usecase.UnregisterUseCase

@RunWith(RobolectricTestRunner::class)
class AccountRepositoryTest {
    @After
    fun forget() {
        SplashActivity.stopReportTimer()
        AppInitializer.oaidInitialized = false
        GlobalInstance.commonConfig = null
        SecurityManager.instance.setDeviceId("")
        Host.forget()
    }

    @Test
    fun onlineRegisterAndLoginAreReported() {
        Host.prepare()
        Host.signIn("wx-reports")
        // the online timer starts once the OAID is read and a config is there; it reports at once
        AppInitializer.oaidInitialized = true
        GlobalInstance.commonConfig = CommonConfig()
        SplashActivity.stopReportTimer() // a timer an earlier start left running reports only a minute on
        SplashActivity.startReportTimer()
        // each report answers the count so far: above this test's own once the timer's has landed
        var sent = 0.0
        fun online() = (CommonApi.getProxy().commonApi.reportOnline().execute().body()!!.data as Map<*, *>)["onlineCount"] as Double
        assertTrue(Host.waitFor { online() > ++sent })

        // as AppActivity's ReportRunnable does once the risk SDK has a device id
        SecurityManager.instance.setDeviceId("did-reports")
        SecurityManager.instance.report("register", 3)
        SecurityManager.instance.report("login", 1)
        assertTrue(Host.waitFor { ShadowLog.getLogsForTag("BytedanceSecurity").count { it.msg == "report: 上报成功" } == 2 })
    }

    @Test
    fun deletedAccountsKeyExpires() {
        Host.prepare()
        val user = Host.signIn()
        val deleted = Host.await<Either<Exception, Any>> { UnregisterUseCase(AccountRepository.Holder.instance)(Unit, onResult = it) }
        assertTrue(deleted is Either.Right)
        val expired = (WithdrawRepository.Impl().fetchPage() as Either.Left).value as ClientException
        assertEquals(401, expired.code)
        GlobalInstance.logout()
        assertNull(GlobalInstance.user)
        assertNotEquals(user.id, Host.signIn().id) // the device starts over as a new user
    }
}
