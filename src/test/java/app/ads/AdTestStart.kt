package app.ads

import app.bootstrap.AppUtils
import app.network.base.AccountRepository
import app.network.base.ConfigRepository
import com.mivono.data_core.functional.Either
import com.mivono.device.DeviceInfo
import com.quaroza.jnhy.Host
import com.quaroza.jnhy.global.GlobalInstance
import java.util.concurrent.Callable
import java.util.concurrent.Executors

/** A returning user as SplashViewModel leaves them: agreed, signed in on the backend stand-in, config loaded. */
fun signedInWithConfig() {
    val app = Host.prepare()
    AppUtils.markUserAgreed()
    DeviceInfo.loadAndroidId(app)
    // the repositories block: call them off the main thread, as SplashViewModel does
    val user = thread { AccountRepository.Holder.instance.loginByDevice(DeviceInfo.deviceId!!) }
    GlobalInstance.user = user
    GlobalInstance.setAccessKey(user.accessKey)
    GlobalInstance.commonConfig = thread { ConfigRepository.ConfigRepositoryHolder.instance.getConfig() }
}

private fun <T> thread(call: () -> Either<Exception, T>): T {
    val result = Executors.newSingleThreadExecutor().submit(Callable { call() }).get()
    return (result as? Either.Right)?.b ?: throw AssertionError("backend: $result")
}
