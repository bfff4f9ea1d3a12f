package app.ad.reward

import android.os.Looper
import android.view.View
import app.ad.callback.AdStateListener
import app.ads.AdInitializer
import app.bootstrap.AppUtils
import com.quaroza.jnhy.Host
import com.quaroza.jnhy.business.splash.LoginFragment
import com.quaroza.jnhy.business.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class SplashAdTest {
    @Test
    fun returningStartShowsTheSplashUntilItEnds() {
        Host.prepare()
        Host.forget() // a fresh install: no user an earlier test signed in
        AppUtils.markUserAgreed()
        // the first start signs the device in and goes straight home
        val first = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(Host.waitFor { first.supportFragmentManager.fragments.any { it is LoginFragment } })
        assertTrue(AdInitializer.isSdkInitialized())

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val frame = splash.binding.frame
        assertTrue(Host.waitFor { frame.childCount > 0 })
        frame.getChildAt(0).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(View.VISIBLE, frame.visibility)
        // the ad's time is over: LaunchCallback hides the frame and goes home
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(View.INVISIBLE, frame.visibility)
        assertTrue(Host.waitFor { splash.supportFragmentManager.fragments.any { it is LoginFragment } })

        // skip and error end the splash as time-over does; a click keeps it
        val events = mutableListOf<String>()
        val adapter = SplashListenerAdapter(SplashAd.create(splash, "Splash", 0, null, 1001, object : AdStateListener() {
            override fun onAdAvailable() { events += "available" }
            override fun onAdRelease() { events += "release" }
        }))
        adapter.onAdShow()
        adapter.onAdClicked()
        adapter.onAdSkip()
        adapter.onError("no fill")
        assertEquals(listOf("available", "release", "release"), events)
    }
}
