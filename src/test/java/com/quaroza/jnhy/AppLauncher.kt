/*
 * Launches the app's launcher activity under Robolectric and polls it in a loop until the
 * wall-clock deadline. Each pass runs the main looper for about 300 ms of real time so background
 * work can land, then moves the looper clock 500 ms so delayed posts fire. It switches to any
 * activity the app started, and prints a one-line description only when that description changes.
 * The loop shares the current activity and the last printed line across passes. The last
 * activity's window is drawn to a bitmap at the end.
 */
package com.quaroza.jnhy

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.time.Duration

/**
 * The app's start in its host: launches the manifest's launcher activity on Robolectric with the
 * backend stand-in on loopback, runs its looper (and its clock) and follows the activities it
 * opens, printing what shows; at the end it writes a PNG of the window (target/launcher.png).
 * With -Dlauncher.agree=true it taps "agree" on the consent popup.
 * Run: mvn test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false [-Dlauncher.seconds=N]
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {
    @Test
    fun start() {
        // Starts the backend and sets up permissions, ANDROID_ID, media, storage and the WeChat
        // package before any activity is built.
        val app = Host.prepare()
        // The non-null asserts stop the run if the manifest declares no launcher activity.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
        ).setup().get()
        val agree = System.getProperty("launcher.agree") == "true"
        // Defaults to 20 seconds; for example -Dlauncher.seconds=5 sets end to now plus 5000 ms. A
        // value that is not a number throws NumberFormatException.
        val end = System.currentTimeMillis() + 1000L * (System.getProperty("launcher.seconds") ?: "20").toLong()
        var last = ""
        while (System.currentTimeMillis() < end) {
            // The condition never holds, so waitFor simply keeps idling the main looper for 300 ms
            // of real time, letting network and IO callbacks post back.
            Host.waitFor(300) { false }
            // Advancing the looper clock 500 ms per pass makes app timers run ahead of the wall
            // clock.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            // A newly started activity becomes the one that is described and drawn; the earlier
            // one is not destroyed.
            Host.startNext()?.let {
                println("launcher: ${activity.javaClass.simpleName} opens ${it.javaClass.name}")
                activity = it
            }
            if (agree) activity.findViewById<View>(R.id.agree)?.takeIf { it.isShown }?.performClick()
            // Only a FragmentActivity exposes fragments; any other activity reports an empty list.
            val shown = (activity as? FragmentActivity)?.supportFragmentManager?.fragments
                ?.filter { it.isVisible }?.map { it.javaClass.simpleName } ?: emptyList<String>()
            // The latest dialog counts only while it is still showing.
            val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView
            val now = "${activity.javaClass.simpleName}${if (activity.isFinishing) " (finishing)" else ""} showing $shown" +
                " texts ${texts(activity.window.decorView)}" + (dialog?.let { " dialog ${texts(it)}" } ?: "")
            if (now != last) println("launcher: $now")
            last = now
        }
        val window = activity.window.decorView
        // createBitmap throws if the window was never laid out and has zero width or height.
        val png = Bitmap.createBitmap(window.width, window.height, Bitmap.Config.ARGB_8888)
        window.draw(Canvas(png))
        // The relative path resolves against the working directory, and writing fails if target
        // does not exist there.
        File("target/launcher.png").outputStream().use { png.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("launcher: window written to target/launcher.png")
    }

    /**
     * Collects non-blank texts depth-first in child order. isShown also checks the ancestors, so a
     * hidden subtree contributes nothing.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
