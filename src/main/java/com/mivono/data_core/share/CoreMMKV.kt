/*
 * Sets up MMKV under the app context and exposes its default instance; because mmkv is created
 * lazily on first access, init must run before anything reads it.
 */
package com.mivono.data_core.share

import android.content.Context
import android.util.Log
import com.tencent.mmkv.MMKV
import java.util.concurrent.locks.ReentrantLock

object CoreMMKV {
    private const val TAG = "CoreMMKV"
    val locker = ReentrantLock()

    val mmkv: MMKV by lazy { MMKV.defaultMMKV() }

    fun init(context: Context) {
        val rootDir = MMKV.initialize(context.applicationContext)
        Log.d(TAG, "init: mmkv rootDir=$rootDir")

    }

}
