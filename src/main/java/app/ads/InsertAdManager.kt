/*
 * Decides whether an interstitial may show, keeping a per-user skip count and new-user and video
 * counters in MMKV. shouldShowInsert reloads insertSkipTimes from config and compares it with the
 * stored count. advanceInsertSkip caps the count at insertSkipTimes, which starts at 0, so
 * shouldShowInsert must run first or the count never grows.
 */
package app.ads

import app.ad.reward.AdUnit
import app.config.AppFlags
import com.mivono.data_core.share.CoreMMKV
import com.quaroza.jnhy.global.GlobalInstance
import java.util.concurrent.locks.ReentrantLock

object InsertAdManager {
    var insertSkipTimes = 0
    private val  lock = Any()
    private val reentrantLock = ReentrantLock()
    // 插屏控制
    private val pendingInserts = mutableListOf<AdUnit>()

    /**
     * The key includes the user id, so each user keeps a separate count.
     */
    var insertSkipCount: Int
        get() {
            val key = "INSERT_SKIP-${GlobalInstance.userId}"
            return CoreMMKV.mmkv.decodeInt(key, 0)
        }
        set(value) {
            val key = "INSERT_SKIP-${GlobalInstance.userId}"
            synchronized(lock) {
                CoreMMKV.mmkv.encode(key, value)
            }
        }
    var isNewUser: Boolean
        get() = CoreMMKV.mmkv.decodeBool("isNewUser", true)
        set(value) {
            CoreMMKV.mmkv.encode("isNewUser", value)
        }
    // 视频计数
    var videoCounter: Int
        get() = CoreMMKV.mmkv.decodeInt("videoCounter", 0)
        set(value) {
            CoreMMKV.mmkv.encode("videoCounter", value)
        }

    /**
     * Drains the queue in insertion order and renders each ad with its own data.
     */
    fun showPendingInserts(){
        while (pendingInserts.isNotEmpty()){
            pendingInserts.removeFirstOrNull()?.let { it.renderInsertAd(true, it.getAdData()) }
        }
    }
    fun advanceInsertSkip() {
        val nextCount = insertSkipCount + 1
        val maxCount = insertSkipTimes
        // Example: with insertSkipTimes 3 and a stored count of 3, the next value 4 is dropped.
        if (nextCount <= maxCount) {
            insertSkipCount = nextCount
        }
    }
    fun shouldShowInsert(): Boolean {
        val insertConfig = GlobalInstance.commonConfig ?: return false
        insertSkipTimes = insertConfig.insertSkipTimes
        if (!insertConfig.showInsertAd) return false
        val currentSkip = insertSkipCount
        val newUser = isNewUser
        if (AppFlags.isAdLogEnabled) {
            // The ad log flag forces the threshold to 3 after the config value is read.
            insertSkipTimes = 3
        }
        if (newUser) {
            if (currentSkip >= insertSkipTimes) {
                // New-user status clears the first time the threshold is reached.
                isNewUser = false
            }
        }
        return currentSkip >= insertSkipTimes
    }

    fun resetInsertSkip() {
        insertSkipCount = 0
    }

    fun enqueueInsert(insert:AdUnit) {
        pendingInserts += insert
    }

    fun incrementVideoCounter() {
        videoCounter += 1
    }
    fun resetVideoCounter() {
        videoCounter = 0
    }

}
