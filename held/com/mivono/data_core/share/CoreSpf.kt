/*
 * Keeps one SharedPreferences instance behind typed save and get helpers. On API 23 and above the
 * instance is an EncryptedSharedPreferences file, with keys encrypted by AES-256 SIV and values by
 * AES-256 GCM; below that it is the app's default, unencrypted preferences. init must run first,
 * or save and get throw IllegalAccessException, and uninit clears the instance so that later calls
 * throw again. Values are sorted by runtime type into Int, Float, Long, Boolean and String.
 */
package com.mivono.data_core.share

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.os.Build
import android.preference.PreferenceManager
import androidx.security.crypto.EncryptedSharedPreferences
import java.util.concurrent.locks.ReentrantLock

object CoreSpf {
    /**
     * Null until init runs and again after uninit; save and get both read it.
     */
    private var preferences: SharedPreferences? = null
    private const val sharedPrefersFile = "coreSecuritySpf"
    private const val mainKeyAli = "coreSecurity"

    /**
     * get holds this lock around its read; save does not take it.
     */
    val locker = ReentrantLock()

    fun init(context: Context) {
        val application = context.applicationContext
        // The encrypted file and the default preferences are different stores, so values saved on
        // one path are not visible on the other.
        preferences = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            EncryptedSharedPreferences.create(
                sharedPrefersFile,
                mainKeyAli,
                application,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } else {
            PreferenceManager.getDefaultSharedPreferences(application)
        }

    }

    @SuppressLint("ApplySharedPref")
    fun <T : Any?> save(key: String, data: T, saveNow: Boolean = false) {
        val spf = preferences ?: throw IllegalAccessException("Please init CoreSpf first")
        val editor = spf.edit()

        // A value of any other type, or null, puts nothing, yet the editor is still applied below,
        // so such a call writes nothing.
        if (data is Int) {
            editor.putInt(key, data)
        } else if (data is Float) {
            editor.putFloat(key, data)
        } else if (data is Long) {
            editor.putLong(key, data)
        } else if (data is Boolean) {
            editor.putBoolean(key, data)
        } else if (data is String) {
            editor.putString(key, data)
        }

        // commit writes to disk before returning and blocks the caller, while apply queues the
        // disk write; both update the in-memory values at once.
        if (saveNow) {
            editor.commit()
        } else {
            editor.apply()
        }
    }

    fun <T : Any?> get(key: String, default: T): T {
        val spf = preferences ?: throw IllegalAccessException("Please init CoreSpf first")

        locker.lock()
        val res: Any? = try {
            // The type of default picks the getter, e.g. get("count", 0) uses getInt and returns 0
            // when the key is absent. Any other type, including a null default, returns the
            // default without reading.
            when (default) {
                is Int -> spf.getInt(key, default)
                is Float -> spf.getFloat(key, default)
                is Long -> spf.getLong(key, default)
                is Boolean -> spf.getBoolean(key, default)
                is String -> spf.getString(key, default)
                else -> default
            }
        } finally {
            locker.unlock()
        }
        return res as T
    }

    fun uninit() {
        preferences = null
    }
}
