package com.mivono.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Main-thread posting and a shared background pool.
 */
object ThreadUtils {
    private val pool: ExecutorService by lazy { Executors.newCachedThreadPool() }
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    val mainThread: Thread
        get() = Looper.getMainLooper().thread

    /** The calling thread. */
    val thread: Thread
        get() = Thread.currentThread()

    fun execute(block: () -> Unit) {
        pool.execute(block)
    }

    @JvmStatic
    fun runInBackground(runnable: Runnable) {
        pool.execute(runnable)
    }

    /** Runs at once when already on the main thread, else posts to it. */
    fun runOnUiThread(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else mainHandler.post(block)
    }
}
