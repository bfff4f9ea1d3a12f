package com.quaroza.jnhy

import android.app.Activity
import android.app.Application
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import app.ads.AdInitializer
import app.bootstrap.AppInitializer
import app.bootstrap.AppUtils
import java.util.UUID
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import backend.BackendServer
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.quaroza.jnhy.business.splash.SplashActivity
import com.quaroza.jnhy.business.splash.SplashViewModel
import com.quaroza.jnhy.wxapi.WXPlatform
import com.mivono.common.ClickUtils
import com.quaroza.jnhy.entity.User
import com.quaroza.jnhy.global.GlobalInstance
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowStatFs
import org.robolectric.shadows.util.DataSource
import wechat.WeChatApp

/**
 * What the device and the network give the app under Robolectric: the backend stand-in on
 * loopback (the jnhy.backend setting points the app at it), granted permissions, an ANDROID_ID,
 * the media the app plays, free storage and the WeChat app (its sign-in stand-in).
 */
object Host {
    val backend: BackendServer by lazy {
        BackendServer().start().also { System.setProperty("jnhy.backend", it.baseUrl()) }
    }

    fun prepare(): Application {
        backend
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(*app.packageManager
            .getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions)
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        val bgm = DataSource.toDataSource(app, Uri.parse("android.resource://${app.packageName}/${R.raw.splash_bgm}"))
        ShadowMediaPlayer.addMediaInfo(bgm, ShadowMediaPlayer.MediaInfo(1000, 0))
        ShadowStatFs.registerStats(app.dataDir, 1 shl 16, 1 shl 15, 1 shl 15)
        shadowOf(app.packageManager).installPackage(WeChatApp.packageInfo())
        return app
    }

    /**
     * Signs in as the splash does before it opens the game: consent, device ids, a WeChat login
     * (a new code unless one is given, so a new user each time), the cloud config and the ad SDK.
     */
    fun login(code: String = "code-" + UUID.randomUUID()): Application {
        val app = prepare()
        AppUtils.markUserAgreed()
        if (AppInitializer.initDeviceIds()) AppInitializer.initOaid()
        signIn(code)
        loadConfig()
        AdInitializer.ensureSdkReady(true, "SplashActivity")
        return app
    }

    /** Loads the cloud config as the splash does (saved in GlobalInstance and MMKV). */
    fun loadConfig() {
        val vm = SplashViewModel()
        vm.loadConfig()
        check(waitFor { vm.configLive.value != null }) { "config" }
    }

    /**
     * Starts the next activity the app asked for, as the system would; what the app sent to WeChat
     * is answered by the WeChat stand-in first. Null when none is waiting.
     */
    fun startNext(): Activity? {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent = shadowOf(app).nextStartedActivity ?: return null
            if (WeChatApp.onStart(app, intent)) continue
            val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
            return Robolectric.buildActivity(type, intent).setup().get()
        }
    }

    /** Runs the main looper, letting background work (network, IO) land, until [done] or the timeout. */
    fun waitFor(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return true
            Thread.sleep(20)
        }
        return done()
    }

    /** Waits (as [waitFor]) for the value that [start] hands to its callback, e.g. a use case's result. */
    fun <T> await(start: (done: (T) -> Unit) -> Unit): T {
        val got = ArrayList<T>()
        start { got.add(it) }
        check(waitFor { got.isNotEmpty() }) { "no result" }
        return got[0]
    }

    /** Signs in as the splash screen does: as this device, or by WeChat with [code]. */
    fun signIn(code: String? = null): User {
        DeviceInfo.initAndroidId(RuntimeEnvironment.getApplication())
        val vm = SplashViewModel()
        if (code == null) vm.loadCloud(0) else vm.login(code)
        check(waitFor { vm.accessKey.value != null }) { "not signed in" }
        return GlobalInstance.user!!
    }

    /**
     * Forgets what earlier tests left in this process (signed-in user, MMKV values, config, the
     * online-report timer, the OAID and WeChat set-up, the last click), as on a fresh install.
     */
    fun forget() {
        CoreMMKV.mmkv.clearAll()
        GlobalInstance.logout()
        GlobalInstance.commonConfig = null
        SplashActivity.stopReportTimer()
        AppInitializer.oaidInitialized = false
        WXPlatform::class.java.getDeclaredField("api").apply { isAccessible = true }.set(null, null)
        ClickUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.set(null, -1L)
    }
}
