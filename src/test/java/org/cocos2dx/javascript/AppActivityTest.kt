/*
 * Exercises AppActivity end to end against Host's fake backend: cold and background-restart
 * launches, version checks and the update download, the real-name form and limits for minors, the
 * hot splash, the back key and an expired token. Most tests sign in with Host.login and start the
 * screen through launch(). Because the work finishes asynchronously, they then poll with
 * Host.waitFor or advance the main looper with idle. tap waits out the app's click guard before
 * each click.
 */
package org.cocos2dx.javascript

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.ads.AdInitializer
import app.ads.InsertAdManager
import app.network.base.AccountRepository
import app.network.base.ConfigRepository
import com.mivono.data_core.functional.Either
import com.mivono.data_core.share.CoreMMKV
import com.quaroza.jnhy.Host
import com.quaroza.jnhy.R
import com.quaroza.jnhy.application.App
import com.quaroza.jnhy.business.realname.RealNameCommitFragment
import com.quaroza.jnhy.business.realname.RealNameMinorTips
import com.quaroza.jnhy.business.realname.RealNameTips
import com.quaroza.jnhy.business.splash.HotSplashFragment
import com.quaroza.jnhy.business.splash.LoginFragment
import com.quaroza.jnhy.business.update.OverlayUpdate
import com.quaroza.jnhy.business.update.OverlayUpdateMust
import com.quaroza.jnhy.entity.CommonConfig
import com.quaroza.jnhy.global.GlobalInstance
import okhttp3.MediaType
import okhttp3.RequestBody
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import realname.RealNameChecker
import java.io.File
import java.time.DayOfWeek
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.temporal.TemporalAdjusters
import java.util.SimpleTimeZone
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
class AppActivityTest {

    /**
     * Resets the fake backend to an up-to-date version so no update overlay appears in the next
     * test.
     */
    @After
    fun noUpdate() = Host.backend.setVersion("1.0.0", "1.0.0")

    /**
     * setup drives the activity through create, start and resume, so launch returns a running
     * screen.
     */
    private fun launch() = Robolectric.buildActivity(AppActivity::class.java).setup().get()

    /**
     * Advances the paused main looper's clock by ms and runs everything due in that span, so
     * delayed posts fire without real waiting.
     */
    private fun idle(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private inline fun <reified T : Fragment> AppActivity.shown(): T? =
        supportFragmentManager.fragments.filterIsInstance<T>().firstOrNull { it.isVisible }

    /** A tap a person makes: the app drops taps within 300 ms of the last one. */
    private fun tap(v: View) {
        // 350 ms leaves 50 ms of margin over the 300 ms guard.
        Thread.sleep(350)
        v.performClick()
    }

    private fun toast() = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    /**
     * Counts the scripts evaluated through the bridge whose text begins with the name and an
     * opening parenthesis. Tests compare counts before and after an action, so earlier calls do
     * not matter.
     */
    private fun scripts(name: String) = Cocos2dxJavascriptJavaBridge.evaluated.count { it.startsWith("$name(") }

    /** Stores an adult's real name for the signed-in user, so no real-name page opens. */
    private fun verifiedAdult() {
        val body = RequestBody.create(MediaType.parse("application/json"),
            """{"userName":"张三","cardNumber":"11010519491231002X"}""")
        // Calls the repository directly and requires a Right result, so a test relying on this
        // fails early if the fake backend rejects the card.
        assertTrue(ConfigRepository.ConfigRepositoryHolder.instance.submitRealName(body) is Either.Right)
    }

    @Test
    fun normalStartShowsCoverNotifiesResetsCountAndReports() {
        val app = Host.login()
        // A past day forces the new-day path on launch. The test sees this path as the video
        // counter reset to 0 and recentDay rewritten.
        CoreMMKV.mmkv.encode("recentDay", "2000-0-1")
        InsertAdManager.videoCounter = 5
        val before = scripts("updateDeviceInfo")
        val game = launch()
        val frame = game.findViewById<FrameLayout>(game.containerId)!!
        val cover = (0 until frame.childCount).map { frame.getChildAt(it) }.single { it is ImageView }
        assertEquals(0, InsertAdManager.videoCounter)
        assertTrue(CoreMMKV.mmkv.decodeString("recentDay") != "2000-0-1")
        val notices = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The launch must have posted notification id 12.
        assertNotNull(shadowOf(notices).getNotification(12))
        // normal start: the permissions are asked 3 s later, then the game hears of the device
        idle(1000)
        // At 1 s the delayed step has not run, so the count is unchanged. At 4 s in total it has
        // run exactly once.
        assertEquals(before, scripts("updateDeviceInfo"))
        idle(3000)
        assertTrue(CoreMMKV.mmkv.decodeLong("lastRequestLocation", 0L) > 0)
        assertEquals(before + 1, scripts("updateDeviceInfo"))
        game.hideCover()
        idle(300)
        assertNull(cover.parent)
        // the register (new user) and login reports, once the risk SDK has a device id
        assertTrue(Host.waitFor { ShadowLog.getLogsForTag("BytedanceSecurity").count { it.msg == "report: 上报成功" } >= 2 })
    }

    @Test
    fun abnormalStartRereadsConfigAsksPermissionsAndStartsAds() {
        Host.login()
        val saved = GlobalInstance.commonConfig
        // the process was restarted in the background: no config in memory
        GlobalInstance.commonConfig = null
        // Lifecycle state 0, together with the null config, makes the launch take the
        // abnormal-start path.
        App.instance.lifecycleState = 0
        val before = scripts("updateDeviceInfo")
        launch()
        assertEquals(saved, GlobalInstance.commonConfig)
        assertTrue(AdInitializer.isSdkInitialized())
        // On this path, the permissions and the device-info call arrive within 600 ms rather than
        // after the 3 s delay of a normal start.
        idle(600)
        assertTrue(CoreMMKV.mmkv.decodeLong("lastRequestLocation", 0L) > 0)
        assertEquals(before + 1, scripts("updateDeviceInfo"))
    }

    @Test
    fun versionCheckOffersUpdateDownloadsAndInstalls() {
        Host.login()
        verifiedAdult()
        // With these versions the fake backend offers an optional update, shown as OverlayUpdate.
        Host.backend.setVersion("1.1.0", "1.0.0")
        val game = launch()
        assertTrue(Host.waitFor { game.shown<OverlayUpdate>() != null })
        // With these versions, checkVersion must show the forced OverlayUpdateMust instead.
        Host.backend.setVersion("1.2.0", "1.2.0")
        game.checkVersion()
        assertTrue(Host.waitFor { game.shown<OverlayUpdateMust>() != null })
        val must = game.shown<OverlayUpdateMust>()!!.requireView()
        // On the forced overlay, the close icon starts the download. The test then allows up to 20
        // s for the install intent.
        tap(must.findViewById<View>(R.id.closeIcon)!!)
        assertTrue(Host.waitFor(20_000) { shadowOf(game).peekNextStartedActivity()?.action == Intent.ACTION_VIEW })
        val install = shadowOf(game).nextStartedActivity
        assertEquals("application/vnd.android.package-archive", install.type)
        assertEquals("com.quaroza.jnhy.fileprovider", install.data!!.authority)
        assertEquals(100, must.findViewById<ProgressBar>(R.id.progressBar)!!.progress)
        // The fake download body is a plain string, saved under filesDir with the version in the
        // file name.
        assertEquals("apk download/jnhy-1.2.0.apk", File(game.filesDir, "jnhy-1.2.0.apk").readText())
        // up to date: nothing opens; asked from the game, a tip
        Host.backend.setVersion("1.0.0", "1.0.0")
        val fragments = game.supportFragmentManager.fragments.size
        ShadowToast.reset()
        game.checkVersion()
        // waitFor returns false when its condition never holds within the time given, so this
        // asserts that no fragment was added for 1.5 s.
        assertFalse(Host.waitFor(1500) { game.supportFragmentManager.fragments.size != fragments })
        assertNull(ShadowToast.getLatestToast())
        // Passing true makes an up-to-date result show a tip toast.
        game.checkVersion(true)
        assertTrue(Host.waitFor { ShadowToast.getLatestToast() != null })
    }

    @Test
    fun realNameFormRefusesBadNumbersStopsMinorsAndSubmitsAdults() {
        Host.login()
        RealNameTips.isShowTips = false
        val game = launch()
        // With isShowTips off, the launch is expected to show RealNameMinorTips first, and its
        // confirm opens the form.
        assertTrue(Host.waitFor { game.shown<RealNameMinorTips>() != null })
        tap(game.shown<RealNameMinorTips>()!!.requireView().findViewById<View>(R.id.tips_confirm)!!)
        assertTrue(Host.waitFor { game.shown<RealNameCommitFragment>() != null })
        val form = game.shown<RealNameCommitFragment>()!!.requireView()
        val submit = form.findViewById<View>(R.id.title_text)!!
        val name = form.findViewById<EditText>(R.id.et_name)!!
        // a name holding a blocked word (assets words.txt, read in the background) is cleared
        assertTrue(Host.waitFor { name.setText("客服张三"); name.text.isEmpty() })
        name.setText("张三")
        val card = form.findViewById<EditText>(R.id.name_input)!!
        // The valid check character for this base is X (worked in checkChar), so the final 1 makes
        // the number invalid. The form stays open and no toast text appears.
        card.setText("110105194912310021")
        ShadowToast.reset()
        tap(submit)
        assertEquals("", toast())
        assertNotNull(game.shown<RealNameCommitFragment>())
        // a minor is stopped with the time-limit tips before anything is sent
        card.setText("11010520150101001X".let { it.dropLast(1) + checkChar(it) })
        tap(submit)
        assertTrue(Host.waitFor { game.shown<RealNameTips>() != null })
        game.remove()
        idle(100)
        card.setText("11010519491231002X")
        // a name that does not go with the number is refused: the form stays
        Host.backend.mismatchedCards.add("11010519491231002X")
        tap(submit)
        assertTrue(Host.waitFor { toast() == "姓名与身份证号不一致" })
        idle(2100)
        // The form is checked after 2.1 s of looper time, past the toast, and is still shown.
        assertNotNull(game.shown<RealNameCommitFragment>())
        Host.backend.mismatchedCards.clear()
        tap(submit)
        assertTrue(Host.waitFor { toast() == "实名认证成功" })
        idle(2100)
        // After success the form is gone within 2.1 s, and a later query does not reopen the minor
        // tips.
        assertTrue(game.supportFragmentManager.fragments.none { it is RealNameCommitFragment })
        RealNameChecker.queryRealName(game)
        assertFalse(Host.waitFor(1500) { game.supportFragmentManager.fragments.any { it is RealNameMinorTips } })
    }

    @Test
    fun minorIsStoppedOnAWeekdayEvening() {
        Host.login()
        verifiedAdult()
        val game = launch()
        RealNameTips.isShowTips = true
        val zone = TimeZone.getDefault()
        // the device's clock reads the coming Wednesday, 20:30
        val now = System.currentTimeMillis()
        val wednesday = LocalDateTime.ofEpochSecond(now / 1000, 0, ZoneOffset.UTC)
            .with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY)).withHour(20).withMinute(30)
        // The raw offset is the gap between the target and now, so the local clock reads the
        // target. next() lies 1 to 7 days ahead, at most 604,800,000 ms, which fits in an Int.
        TimeZone.setDefault(SimpleTimeZone((wednesday.toEpochSecond(ZoneOffset.UTC) * 1000 - now).toInt(), "Wednesday"))
        try {
            // The zone restored in finally keeps other tests on the real clock. checkRealName is
            // expected to return true for a minor at this hour.
            assertTrue(RealNameChecker.checkRealName("11010520150101001X".let { it.dropLast(1) + checkChar(it) }, game))
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /**
     * Computes the check character of an 18-character ID number: the first 17 digits are weighted
     * and summed, and the sum mod 11 indexes the table. For 11010519491231002X the sum is 167, and
     * 167 mod 11 = 2, which gives X, so that number is valid.
     */
    private fun checkChar(id: String): Char {
        val w = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
        return "10X98765432"[(0 until 17).sumOf { (id[it] - '0') * w[it] } % 11]
    }

    @Test
    fun hotSplashShowsAfterHotTimeAndClosesAtShowEnd() {
        Host.login()
        verifiedAdult()
        // The 2.1 s stop outlasts hotTime 2. The 1.5 s idle below exceeds splashAdTimeOut 1000,
        // yet the splash stays up while the ad shows.
        GlobalInstance.commonConfig = GlobalInstance.commonConfig!!.copy(hotTime = 2, splashAdTimeOut = 1000)
        val controller = Robolectric.buildActivity(AppActivity::class.java).setup()
        val game = controller.get()
        controller.pause().stop()
        Thread.sleep(2100)
        controller.restart().start().resume()
        assertTrue(Host.waitFor { game.shown<HotSplashFragment>() != null })
        // the ad shows: the splash stays past its timeout and closes when the show ends
        idle(1500)
        assertNotNull(game.shown<HotSplashFragment>())
        idle(4000)
        assertTrue(game.supportFragmentManager.fragments.none { it is HotSplashFragment } )
    }

    @Test
    fun backGoesToTheFragmentFirstThenNeedsTwoPresses() {
        Host.login()
        verifiedAdult()
        Host.backend.setVersion("1.1.0", "1.0.0")
        val game = launch()
        assertTrue(Host.waitFor { game.shown<OverlayUpdate>() != null })
        val back = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)
        ShadowToast.reset()
        // The first press goes to the overlay and closes it without the exit toast.
        game.dispatchKeyEvent(back)
        idle(100)
        assertNull(game.shown<OverlayUpdate>())
        assertNull(ShadowToast.getLatestToast())
        game.dispatchKeyEvent(back)
        assertEquals(game.getString(R.string.complete_twice_click_to_exit), toast())
        assertFalse(game.isFinishing)
        // The third press, right after the toast, finishes the activity.
        game.dispatchKeyEvent(back)
        assertTrue(game.isFinishing)
    }

    @Test
    fun expiredTokenAsksToLogInAgain() {
        Host.login()
        // the server no longer knows this user's key
        assertTrue(AccountRepository.Holder.instance.unregister() is Either.Right)
        val game = launch()
        assertTrue(Host.waitFor { (ShadowDialog.getLatestDialog() as? AlertDialog)?.isShowing == true })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        assertTrue(Host.waitFor { game.shown<LoginFragment>() != null })
    }
}
