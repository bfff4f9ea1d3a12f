package com.quaroza.jnhy

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app's start in its host: launches the manifest's launcher activity on Robolectric with the
 * backend stand-in on loopback, runs its looper and follows the activities it opens.
 * Run: mvn test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false [-Dlauncher.seconds=N]
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {
    @Test
    fun start() {
        val app = Host.prepare()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: AppCompatActivity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(AppCompatActivity::class.java), launch
        ).setup().get()
        val end = System.currentTimeMillis() + 1000L * (System.getProperty("launcher.seconds") ?: "20").toLong()
        while (System.currentTimeMillis() < end) {
            Host.waitFor(500) { false }
            val next: Intent? = shadowOf(activity).nextStartedActivity
            if (next != null) {
                println("launcher: ${activity.javaClass.simpleName} opens ${next.component?.className}")
                activity = Robolectric.buildActivity(
                    Class.forName(next.component!!.className).asSubclass(AppCompatActivity::class.java), next
                ).setup().get()
            }
            val shown = activity.supportFragmentManager.fragments.filter { it.isVisible }.map { it.javaClass.simpleName }
            println("launcher: ${activity.javaClass.simpleName} showing $shown")
        }
    }
}
