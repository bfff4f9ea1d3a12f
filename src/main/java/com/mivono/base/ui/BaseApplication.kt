/*
 * A base Application that keeps a static reference to itself, installs crash handling at startup
 * and acts as a process-wide lifecycle owner. onCreate runs initCrashHandler before it builds the
 * LifecycleRegistry and moves it to CREATED; onTerminate moves it to DESTROYED. Crash handling
 * logs and records uncaught exceptions. Safe-mode notices appear only when isDebug returns true.
 * Black-screen errors go to the uncaught-exception handler that was in place before CrashReporter.
 */
package com.mivono.base.ui

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.meltezo.cockroach.support.DebugSafeModeTipActivity
import com.mivono.base.R
import crashguard.CrashCallback
import crashguard.CrashReporter
import crashsupport.CrashRecorder
import crashsupport.SafeModeController

abstract class BaseApplication :
        Application(),
        LifecycleOwner {

    companion object {
        lateinit var instance: BaseApplication
    }

    private lateinit var lifecycleRegistry: LifecycleRegistry

    abstract fun isDebug(): Boolean

    fun initCrashHandler() {
        // This is read before CrashReporter.install runs, so it holds the earlier handler, which
        // onBlackScreen later forwards to.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The toast is created once on the calling thread and reused; its text is set and shown
        // only inside a post to the main looper.
        val toast = Toast.makeText(this, "", Toast.LENGTH_SHORT)
        if (isDebug()) {
            SafeModeController.init(this)
        }
        CrashReporter.install(this, object : CrashCallback {
            override fun onError(throwable: Throwable) {
                throwable.printStackTrace()
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:<---", throwable)
            }

            override fun onSafeMode() {
                if (this@BaseApplication.isDebug()) {
                    Toast.makeText(
                            applicationContext,
                            resources.getString(R.string.safe_mode_tips),
                            Toast.LENGTH_LONG
                    ).show()
                    SafeModeController.showSafeMode()
                    val intent = Intent(applicationContext, DebugSafeModeTipActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                }
            }

            override fun onUncaughtException(
                    thread: Thread,
                    throwable: Throwable
            ) {
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:$thread<---", throwable)
                // The throwable is saved for every uncaught exception, whether debug mode is on or
                // not.
                CrashRecorder.save(applicationContext, throwable)
                if (this@BaseApplication.isDebug()) {
                    Handler(Looper.getMainLooper()).post {
                        toast.setText(R.string.safe_mode_excep_tips)
                        toast.show()
                    }
                }
            }

            override fun onBlackScreen(e: Throwable) {
                val thread = Looper.getMainLooper().thread
                Log.e("AndroidRuntime", "--->onUncaughtExceptionHappened:$thread<---", e)
                // Wrapping it in a RuntimeException keeps the original error as the cause and
                // hands it on as a crash of the main thread.
                handler.uncaughtException(thread, RuntimeException("black screen", e))
            }
        })


    }

    override fun onCreate() {
        super.onCreate()
        instance = this
        initCrashHandler()
        lifecycleRegistry = LifecycleRegistry(this)
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
    }

    /**
     * Reading lifecycle before onCreate has assigned lifecycleRegistry throws, because the
     * property is lateinit.
     */
    override val lifecycle: Lifecycle
        get() = lifecycleRegistry

    override fun onTerminate() {
        super.onTerminate()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }
}
