package app.ads

import app.bootstrap.AppUtils
import com.quaroza.jnhy.Host

/** A returning user as SplashViewModel leaves them: agreed, signed in on the backend stand-in, config loaded. */
fun signedInWithConfig() {
    Host.prepare()
    AppUtils.markUserAgreed()
    Host.signIn()
    Host.loadConfig()
}
