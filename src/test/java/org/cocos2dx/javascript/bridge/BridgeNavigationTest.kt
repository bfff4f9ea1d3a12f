/*
 * Drives the game's navigate commands through GameHost.call and checks what each leaves on top of
 * the game activity. open waits before every call and returns the top fragment only when it is
 * visible. About is opened twice so each of its two close views gets its own click. Privacy and
 * agreement load bundled pages. Four commands must change nothing. An immediate repeat must be
 * ignored. Online service starts an activity instead of a fragment.
 */
package org.cocos2dx.javascript.bridge

import android.view.View
import androidx.fragment.app.Fragment
import com.quaroza.jnhy.business.invite.InviteMoneyFragment
import com.quaroza.jnhy.business.profile.AboutFragment
import com.quaroza.jnhy.business.profile.ProfileFragment
import com.quaroza.jnhy.common.component.WebActivity
import com.quaroza.jnhy.common.component.WebFragment
import com.quaroza.jnhy.databinding.FragmentMarketWebBinding
import com.quaroza.jnhy.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BridgeNavigationTest {

    @Test
    fun navigateCommandsOpenTheirScreensOverTheGame() {
        val game = GameHost.start()
        fun open(function: String): Fragment? {
            Thread.sleep(320) // past the rapid-click window
            GameHost.call(function)
            // A top fragment that is not visible gives null, so the is-checks fail rather than
            // pass on a screen not yet shown.
            return game.currentFragment?.takeIf { it.isVisible }
        }
        assertTrue(open("navigateProfile") is ProfileFragment)
        assertTrue(open("navigateInviteMoney") is InviteMoneyFragment)
        for (icon in listOf<(AboutFragment) -> View>({ it.binding.iconBackLarge }, { it.binding.closeIcon })) {
            val about = open("navigateAbout") as AboutFragment
            // With a condition that never holds, waitFor only lets time pass so the removal can
            // run.
            Thread.sleep(320); icon(about).performClick(); Host.waitFor(100) { false }
            assertFalse(about.isAdded)
        }
        for ((function, page) in listOf("navigatePrivacy" to "privacy.html", "navigateAgreement" to "agreement.html")) {
            val web = open(function) as WebFragment
            val url = shadowOf((web.binding as FragmentMarketWebBinding).webView).lastLoadedUrl
            assertTrue(url, url.startsWith("file:///android_asset/web/$page?"))
            // Opening the asset proves the page ships with the app; a missing file throws.
            game.assets.open("web/$page").close()
        }
        // empty branches leave the game as it is; a rapid repeat is dropped
        val top = game.currentFragment
        for (empty in listOf("navigateLottery", "navigateWithdraw", "navigatePunch", "navigateRank")) assertEquals(top, open(empty))
        // This call has no wait before it, so it falls inside the rapid-click window and must be
        // dropped.
        GameHost.call("navigateProfile")
        assertEquals(top, game.currentFragment)

        open("navigateOnlineService")
        // The service page is an activity, so it is read from the shadow's queue of started
        // activities.
        val web = shadowOf(game).nextStartedActivity
        assertEquals(WebActivity::class.java.name, web.component?.className)
        // The extras sit in a bundle under the activity's keyOfBundle; its linkUrl must carry the
        // user id.
        assertTrue(web.getBundleExtra(game.keyOfBundle)!!.getString("linkUrl")!!.contains("userId="))
    }
}
