/*
 * Tests the interstitial rules in the game activity: the daily video count reset on start, a skip
 * count that lets only every second request show, and a request held while the activity is paused
 * and shown a second after it resumes. Shown dialogs are counted through ShadowDialog.
 */
package app.ads

import com.meltezo.adsdkgroup.loader.SdkAdLoader
import com.quaroza.jnhy.Host
import com.quaroza.jnhy.global.GlobalInstance
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class InsertAdManagerTest {
    @Test
    fun insertEveryNthRequestAndQueuedUntilResume() {
        signedInWithConfig()
        AdInitializer.ensureSdkReady(true, "SplashActivity")
        SdkAdLoader.INTERSTITIAL_POSITIONS += GlobalInstance.commonConfig!!.adConf()!!.insert!!
        InsertAdManager.videoCounter = 3
        val ctl = Robolectric.buildActivity(AppActivity::class.java).setup()
        val app = ctl.get()
        // a new day starts the video count again
        assertEquals(0, InsertAdManager.videoCounter)

        // insertSkipTimes 1: the first request only counts, the second shows
        app.showInsertAd(false)
        // Waiting on a condition that never holds just gives 300 ms for pending work before the
        // dialogs are counted.
        Host.waitFor(300) { false }
        assertEquals(0, ShadowDialog.getShownDialogs().size)
        assertEquals(1, InsertAdManager.insertSkipCount)
        assertTrue(InsertAdManager.isNewUser)
        app.showInsertAd(false)
        assertTrue(Host.waitFor { ShadowDialog.getLatestDialog()?.isShowing == true })
        assertEquals(0, InsertAdManager.insertSkipCount)
        assertFalse(InsertAdManager.isNewUser)
        ShadowDialog.getLatestDialog().dismiss()

        // left before it loaded: queued, shown a second after coming back
        app.showInsertAd(true)
        ctl.pause()
        Host.waitFor(300) { false }
        // There is still only the one earlier dialog, because the queued request is not shown
        // while paused.
        assertEquals(1, ShadowDialog.getShownDialogs().size)
        ctl.resume()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertEquals(2, ShadowDialog.getShownDialogs().size)
        SdkAdLoader.INTERSTITIAL_POSITIONS.clear()
    }
}
