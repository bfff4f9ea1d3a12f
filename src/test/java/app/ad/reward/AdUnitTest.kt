/*
 * Robolectric tests of the game activity's native ad slots. With a signed-in user, loaded config
 * and the ad SDK started, a static slot is requested, polled until its container's parent is
 * visible, checked for its self-rendered layout, and then closed. A large image slot is only
 * checked to become visible.
 */
package app.ad.reward

import android.view.View
import android.view.ViewGroup
import app.ads.AdInitializer
import app.ads.signedInWithConfig
import com.quaroza.jnhy.Host
import com.quaroza.jnhy.R
import org.cocos2dx.javascript.AppActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdUnitTest {
    @Test
    fun staticSlotSelfRendersAndClosesOnRequest() {
        signedInWithConfig()
        AdInitializer.ensureSdkReady(true, "SplashActivity")
        val app = Robolectric.buildActivity(AppActivity::class.java).setup().get()

        app.showStaticAd(1080, 1920, "游戏主页", 0.1f)
        val container = app.findViewById<ViewGroup>(R.id.native_container)!!
        val adLayout = container.findViewById<ViewGroup>(R.id.rr_ad_layout)!!
        // NativeAdView puts the network's view into the ad layout, then the slot shows
        assertTrue(Host.waitFor { (container.parent as View).visibility == View.VISIBLE })
        // Once the network's view is added, the ad layout holds four children, the second being
        // the "AD" label.
        assertEquals(4, adLayout.childCount)
        assertEquals("AD", (adLayout.getChildAt(1) as android.widget.TextView).text)
        assertEquals(0, container.paddingTop)

        app.closeStaticAd()
        // Closing removes the container from the view tree rather than only hiding it, so the
        // lookup returns null.
        assertNull(app.findViewById(R.id.native_container))
    }

    @Test
    fun largeImageLoadsAndShows() {
        signedInWithConfig()
        AdInitializer.ensureSdkReady(true, "SplashActivity")
        val app = Robolectric.buildActivity(AppActivity::class.java).setup().get()

        app.showNativeImage(303, 337, "游戏主页")
        val container = app.findViewById<ViewGroup>(R.id.native_container)!!
        assertTrue(Host.waitFor { (container.parent as View).visibility == View.VISIBLE })
    }
}
