/*
 * Runs SplashActivity through the app's start against the local backend: the consent popup and its
 * terms pages, online reports, cloud sign-in with retries and an expired key, the splash ad and
 * WeChat sign-in. install() resets the process-wide state through Host.forget and registers a
 * splash ad slot, and launch() builds a new SplashActivity each time. Waits use until, which
 * allows 30 s, and looper time moves only through advance. Taps sleep 350 ms first so ClickUtils
 * does not drop them.
 */
package com.quaroza.jnhy.business.splash

import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.os.Process
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.bootstrap.AppInitializer
import app.bootstrap.AppUtils
import com.google.gson.JsonParser
import com.mivono.common.ClickUtils
import com.mivono.data_core.share.CoreMMKV
import com.quaroza.jnhy.Host
import com.quaroza.jnhy.R
import com.quaroza.jnhy.application.App
import com.quaroza.jnhy.business.market.MarketAgreement
import com.quaroza.jnhy.common.component.WebFragment
import com.quaroza.jnhy.entity.CommonConfig
import com.quaroza.jnhy.global.GlobalInstance
import com.quaroza.jnhy.wxapi.WXPlatform
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowProcess
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchFlowTest {

    /**
     * A device where the app was just installed: [agreed] to its terms or not, nobody signed in.
     * Robolectric keeps the app's static state from test to test; what a new process would not
     * have is cleared here.
     */
    private fun install(agreed: Boolean) {
        // prepare starts the backend and sets up the device before forget clears what earlier
        // tests left.
        Host.prepare()
        Host.forget()
        // Registers a splash ad slot on the backend; the cold-start test removes it to check the
        // path without one.
        Host.backend.adSlots["splash"] = 1001
        if (agreed) AppUtils.markUserAgreed()
    }

    /**
     * setup takes the new activity through create, start and resume, so each call gives a fresh
     * SplashActivity.
     */
    private fun launch(): ActivityController<SplashActivity> = Robolectric.buildActivity(SplashActivity::class.java).setup()

    /**
     * Null when no visible fragment of type F is attached.
     */
    private inline fun <reified F : Fragment> SplashActivity.showing(): F? =
        supportFragmentManager.fragments.firstOrNull { it is F && it.isVisible } as F?

    private fun dialogMessage(): String? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }
        ?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * The positive button is the retry; the cast fails if the latest dialog is not an AlertDialog.
     */
    private fun retry() = (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

    /** Waits on the app; Robolectric runs slowly on a busy machine. */
    private fun until(done: () -> Boolean) = Host.waitFor(30_000, done)

    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A person's tap, a moment after the last one (the app drops taps within 300 ms). */
    private fun tap(view: View) {
        Thread.sleep(350)
        view.performClick()
    }

    /** The backend's count of online reports for the signed-in user, counting this one too. */
    private fun onlineCount(): Int {
        // Needs a signed-in access key, so the !! fails before anyone has signed in.
        val request = Request.Builder().url(Host.backend.baseUrl() + "report/online")
            .header("accessKey", GlobalInstance.accessKey!!).post(RequestBody.create(null, ByteArray(0))).build()
        val body = OkHttpClient().newCall(request).execute().body()!!.string()
        // Reads data.onlineCount from the JSON reply.
        return JsonParser.parseString(body).asJsonObject["data"].asJsonObject["onlineCount"].asInt
    }

    @Test
    fun appStartSetsUpAndForegroundRestartsOnlineReport() {
        install(agreed = true)
        val splash = launch()
        assertTrue(until { splash.get().showing<LoginFragment>() != null })
        // A SmartRefreshLayout built in this activity gets a MaterialHeader and a BallPulseFooter
        // without being told to, which shows the defaults set at app start.
        val refresh = SmartRefreshLayout(splash.get())
        splash.get().binding.frame.addView(refresh)
        assertTrue(refresh.refreshHeader is MaterialHeader && refresh.refreshFooter is BallPulseFooter)

        Thread.sleep(500)
        val before = onlineCount()
        // At least 2: at least one report by the app itself plus this probe.
        assertTrue("the app reported itself online", before >= 2)
        // Stopping drops App's lifecycleState to 0 and starting sets it back to 1. The report then
        // runs again, so the count grows by at least 2: the app's new report plus this probe.
        splash.pause().stop()
        assertEquals(0, App.instance.lifecycleState)
        splash.start()
        assertEquals(1, App.instance.lifecycleState)
        Thread.sleep(800)
        assertTrue("back in the foreground the report runs again", onlineCount() >= before + 2)
    }

    @Test
    fun firstStartAsksForConsent() {
        install(agreed = false)
        var splash = launch().get()
        assertTrue(until { splash.showing<PopupAgreement>() != null })
        // Tapping action_v kills the process and leaves consent unrecorded.
        tap(splash.findViewById(R.id.action_v)!!)
        assertTrue(ShadowProcess.wasKilled(Process.myPid()))
        assertFalse(AppUtils.isUserAgreed())

        // Nothing was agreed, so a second launch shows the popup again.
        val again = launch()
        splash = again.get()
        assertTrue(until { splash.showing<PopupAgreement>() != null })
        val text = splash.findViewById<TextView>(R.id.spanText)!!
        val links = (text.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java) }
        // The two spans pair in order with the two pages. Each opens a WebFragment on a local
        // asset URL, and back closes it.
        for ((link, page) in links.zip(listOf("agreement.html", "privacy.html"))) {
            // A span's onClick skips tap(), so the wait past the tap window is done here.
            Thread.sleep(350)
            link.onClick(text)
            assertTrue(until { splash.showing<WebFragment>() != null })
            val url = shadowOf(splash.showing<WebFragment>()!!.view!!.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl
            assertTrue(url, url.startsWith("file:///android_asset/web/$page"))
            splash.onBackPressed()
            assertTrue(until { splash.showing<WebFragment>() == null })
        }
        // the app opened again over a terms page goes back to the popup, in the same layout
        Thread.sleep(350)
        links[0].onClick(text)
        assertTrue(until { splash.showing<WebFragment>() != null })
        // Delivers a relaunch intent to the same activity while the terms page is open.
        again.newIntent(Intent(splash, SplashActivity::class.java))
        assertTrue(until { splash.showing<PopupAgreement>() != null })
        // Agreeing records consent and the flow goes on to sign in.
        tap(splash.findViewById(R.id.agree)!!)
        assertTrue(AppUtils.isUserAgreed())
        assertTrue("goes on to sign in", until { !GlobalInstance.accessKey.isNullOrEmpty() })
    }

    @Test
    fun marketConsentDisagreeAnswersNo() {
        install(agreed = false)
        val splash = launch().get()
        val answers = ArrayList<Int>()
        // The callback collects the answers; disagreeing gives 0.
        val consent = MarketAgreement { answers.add(it) }
        splash.navigateFragment(MarketAgreement::class.java.name, { consent })
        advance(50)
        tap(consent.binding.disagreeButton)
        assertEquals(listOf(0), answers)
    }

    /** A report that fails on the network does not throw out of the timer's task (that would end the timer). */
    @Test
    fun failedOnlineReportKeepsTheReportTimerAlive() {
        Host.prepare()
        Host.backend.stop()
        try {
            // Runs the task directly on this thread; the test passes as long as no exception
            // escapes while the backend is down.
            SplashActivity.ReportController.GlobalReportTask().run()
        } finally {
            // The restart in finally leaves a running server for later tests even if the task
            // throws.
            Host.backend.start()
        }
    }

    @Test
    fun cloudLoginFailureRetriesAndExpiredKeySignsInAgain() {
        install(agreed = true)
        // With the backend down before launch, the cloud sign-in fails and the network hint dialog
        // shows.
        Host.backend.stop()
        launch()
        val hint = App.instance.getString(R.string.network_error_hint)
        try {
            assertTrue(until { dialogMessage() == hint })
            // Each of five retries fails again and shows the dialog again, so there is no cap on
            // retries within five.
            repeat(5) {
                retry()
                assertTrue("a retry that fails again shows the dialog again", until { dialogMessage() == hint })
            }
        } finally {
            Host.backend.start()
        }
        // With the server back, one more retry signs in and loads the config, and both the access
        // key and the config are saved to MMKV.
        retry()
        assertTrue(until { GlobalInstance.commonConfig != null })
        assertEquals(GlobalInstance.accessKey, CoreMMKV.mmkv.decodeString("accessKey"))
        assertNotNull(CoreMMKV.mmkv.decodeParcelable(CommonConfig::class.java.name, CommonConfig::class.java))

        val stale = "ak_1_expired"
        // Writes the key both to MMKV and to GlobalInstance, and clears the config, so the next
        // launch starts signed in with it.
        CoreMMKV.mmkv.encode("accessKey", stale)
        GlobalInstance.setAccessKey(stale)
        GlobalInstance.commonConfig = null
        launch()
        // The backend refuses that key, so the disconnect hint shows; the retry then signs in
        // again with a new key.
        assertTrue(until { dialogMessage() == App.instance.getString(R.string.disconnect_hint) })
        retry()
        assertTrue(until { GlobalInstance.commonConfig != null })
        assertNotEquals(stale, GlobalInstance.accessKey)
    }

    @Test
    fun coldStartShowsSplashAdThenOpensGame() {
        install(agreed = true)
        // A WeChat sign-in made before the launch, as by an earlier run of the app.
        SplashViewModel().login("earlier-sign-in")
        assertTrue(until { !GlobalInstance.user?.wxCode.isNullOrEmpty() })
        var splash = launch().get()
        // The ad view is added to the frame, and no activity starts while it shows.
        assertTrue("the splash ad shows in the frame", until { splash.binding.frame.childCount > 0 })
        assertNull(Host.startNext())
        // After 5.5 s of looper time the ad ends, the frame is hidden and AppActivity is started.
        // Two more seconds later the splash is finishing.
        advance(5500)
        assertEquals(View.INVISIBLE, splash.binding.frame.visibility)
        assertTrue(Host.startNext() is AppActivity)
        advance(2000)
        assertTrue(splash.isFinishing)

        // Without the slot, nothing is added to the frame and the game opens directly.
        Host.backend.adSlots.remove("splash")
        splash = launch().get()
        assertTrue("without a splash slot it goes on", until { Host.startNext() is AppActivity })
        assertEquals(0, splash.binding.frame.childCount)
    }

    @Test
    fun weChatSignInOpensGame() {
        install(agreed = true)
        val splash = launch().get()
        assertTrue(until { splash.showing<LoginFragment>() != null })
        // The key from the device sign-in, compared with the one after the WeChat sign-in.
        val anonymous = GlobalInstance.accessKey
        tap(splash.findViewById(R.id.wx)!!)
        // While the policy checkbox is unchecked, tapping wx starts nothing.
        assertNull("the policy box comes first", Host.startNext())
        tap(splash.findViewById(R.id.check)!!)
        assertTrue(splash.findViewById<CheckBox>(R.id.checkbox)!!.isChecked)
        tap(splash.findViewById(R.id.wx)!!)
        // startNext lets WeChatApp answer the sign-in request before it returns an activity.
        assertNotNull("WeChat answers the sign-in", Host.startNext())
        assertTrue(until { !GlobalInstance.user?.wxCode.isNullOrEmpty() })
        // The WeChat sign-in gives a different access key from the device one.
        assertNotEquals(anonymous, GlobalInstance.accessKey)
        assertTrue(until { Host.startNext() is AppActivity })
        advance(2000)
        assertTrue(splash.isFinishing)
    }
}
