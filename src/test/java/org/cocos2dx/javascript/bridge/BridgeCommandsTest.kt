/*
 * Runs each bridge command once in a started game and checks its visible effect. The effects
 * covered are synchronous answers, cover and ad views in the container, the clipboard, vibration,
 * cache clearing, the update overlay, the expired-token dialog and logout back to login. All
 * commands share one activity and run in order, so each step starts from the state the one before
 * left.
 */
package org.cocos2dx.javascript.bridge

import android.content.ClipboardManager
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.mivono.data_core.share.CoreMMKV
import com.quaroza.jnhy.Host
import com.quaroza.jnhy.business.profile.PopupLogout
import com.quaroza.jnhy.business.splash.LoginFragment
import com.quaroza.jnhy.business.update.OverlayUpdate
import com.quaroza.jnhy.databinding.PopupLogoutBinding
import com.quaroza.jnhy.entity.User
import com.quaroza.jnhy.global.GlobalInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BridgeCommandsTest {

    @Test
    fun commandsReachTheirEffects() {
        val game = GameHost.start("code-commands")
        val frame = game.findViewById<View>(game.containerId) as android.view.ViewGroup

        // synchronous answers
        val user = GlobalInstance.user!!
        assertEquals("""{"nickname":"${user.nickName}","avatar":"${user.photoUrl}"}""",
            NativeCallCocosBridge.callNativeImmediately("listUserInfo", null))
        // In this setup, the black-box answer carries an empty value.
        assertEquals("""{"blackBox":""}""", NativeCallCocosBridge.callNativeImmediately("getBlackBox", null))
        // Only the shape is checked: a JSON object holding a non-empty sign.
        assertTrue(NativeCallCocosBridge.callNativeImmediately("getSign", """{"value":3,"reward":"10"}""").matches(Regex("""\{"sign":".+"\}""")))
        assertTrue(NativeCallCocosBridge.callNativeImmediately("listDeviceInfo", null).contains(GlobalInstance.accessKey!!))
        // An unrecognised command answers with an empty string.
        assertEquals("", NativeCallCocosBridge.callNativeImmediately("unknown", null))

        // the cover goes, static and insert ads come and go
        GameHost.call("hideLoading")
        // Lets the cover's removal run, so the child count read next leaves the cover out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
        val children = frame.childCount
        GameHost.call("alertStaticAd", """{"origin":"游戏主页","offsetRate":0.1}""")
        // The static ad arrives asynchronously as one more child of the container, while closing
        // it removes that child at once.
        assertTrue(Host.waitFor { frame.childCount == children + 1 })
        GameHost.call("closeStaticAd")
        assertEquals(children, frame.childCount)

        GameHost.call("copyQQToClipboard", """{"qq":"123456"}""")
        val clip = game.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("123456", clip.primaryClip!!.getItemAt(0).text)

        GameHost.call("startVibrate")
        assertTrue(shadowOf(game.application.getSystemService(Context.VIBRATOR_SERVICE) as android.os.Vibrator).isVibrating)

        // No assertion follows, so these report commands only have to return without throwing.
        for (report in listOf("hitClick", "hitPage", "withdrawReport")) GameHost.call(report, """{"pageName":"p","elementPage":"p","elementName":"n"}""")

        val cached = File(game.cacheDir, "x").apply { writeText("x") }
        GameHost.call("clearCache")
        assertTrue(!cached.exists())

        Host.backend.setVersion("1.0.1", "1.0.0")
        GameHost.call("checkUpdate")
        // A version newer than the installed one makes checkUpdate show OverlayUpdate. The version
        // is reset right afterwards so later steps see no update.
        assertTrue(Host.waitFor { game.currentFragment is OverlayUpdate })
        Host.backend.setVersion("1.0.0", "1.0.0")

        GameHost.call("tokenExpired")
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        dialog.dismiss()

        // logout: the saved user is gone, the popup asks, its confirm opens the login again
        GameHost.call("logout")
        // The user is stored under its class name. Logout removes that entry, and reloading
        // confirms nothing is left to read.
        assertNull(CoreMMKV.mmkv.decodeString(User::class.java.name, null))
        GlobalInstance.loadUser()
        assertNull(GlobalInstance.user)
        val popup = game.currentFragment as PopupLogout
        assertTrue(Host.waitFor { popup.isVisible })
        // 320 ms clears the 300 ms click guard that AppActivityTest's tap also waits out.
        Thread.sleep(320)
        (popup.binding as PopupLogoutBinding).confirmText.performClick()
        assertTrue(game.currentFragment is LoginFragment)
        // Waits a full second on a condition that never holds, giving any sign-in time to finish
        // before the key is checked.
        Host.waitFor(1000) { false }
        assertTrue("it waits for a WeChat sign-in", GlobalInstance.accessKey.isNullOrEmpty())
    }
}
