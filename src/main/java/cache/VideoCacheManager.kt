/*
 * Turns a video into a playable URL. If the shared key-value store marks the URL as cached, the
 * result is a local .mp4 path; otherwise the remote URL is returned and the video is queued for
 * caching. Queuing hands the video to a reusable VideoCacheTask from a bounded list and runs it on
 * a thread pool. A video that finds no free task, or that the pool rejects, goes onto a capped
 * stack that a daemon timer drains one video per tick. Task hand-out and stack changes in submit
 * and in the timer run under one lock.
 */
package cache

import android.os.Environment
import app.helper.Logger
import com.mivono.data_core.share.CoreMMKV
import com.quaroza.jnhy.application.App
import com.quaroza.jnhy.entity.SimpleVideoBean
import java.io.File
import java.util.Stack
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock
import util.Md5Util

object VideoCacheManager {

    /**
     * Uses the external cache dir when external storage is mounted or not removable, falling back
     * to the internal cache dir if the external one is null; either way the path ends in
     * "videoCache".
     */
    val cacheDirPath: String by lazy {
        App.instance.cacheDir.absolutePath.let { dirPath ->
            if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState() ||
                !Environment.isExternalStorageRemovable()
            ) {
                StringBuilder().append(App.instance.externalCacheDir?.absolutePath ?: dirPath)
                    .append(File.separator)
                    .append("videoCache")
                    .toString()
            } else {
                dirPath + File.separator + "videoCache"
            }
        }
    }

    private val runnableList: BoundedRunnableList by lazy {
        BoundedRunnableList()
    }

    /**
     * Videos in this set are skipped by getPlayableUrl and discarded when the timer pops them.
     */
    val pendingVideos: HashSet<SimpleVideoBean> by lazy {
        HashSet<SimpleVideoBean>()
    }

    /**
     * Holds videos that could not be dispatched; submit caps it at 32 by dropping the oldest
     * (bottom) entry, and the timer drains it newest first.
     */
    private val blockStack: Stack<SimpleVideoBean> by lazy {
        Stack<SimpleVideoBean>()
    }

    private val lock: ReentrantLock by lazy {
        ReentrantLock()
    }

    /**
     * A SynchronousQueue buffers nothing, so execute throws RejectedExecutionException once all 16
     * threads are busy; submit and the timer rely on that to fall back.
     */
    private val executor: ThreadPoolExecutor by lazy {
        ThreadPoolExecutor(5, 16, 60, TimeUnit.SECONDS, SynchronousQueue())
    }

    private val pollingTimer: Timer by lazy {
        Timer("pollingTimer", true).apply {
            // First tick after 3 s, then every 5 s; each tick dispatches at most one stacked
            // video, so a full stack of 32 needs at least 32 ticks.
            schedule(
                object : TimerTask() {
                    override fun run() {
                        Logger.logMessage("pollingTimer:blockStack.size=${blockStack.size}")
                        if (!blockStack.empty()) {
                            lock.lock()
                            runnableList.getCanUsedRunnable()?.let {
                                // Popped only after a task was obtained, so a tick with no free
                                // task leaves the stack untouched.
                                val popVideo = blockStack.pop()
                                if (!pendingVideos.contains(popVideo)) {
                                    it.video = popVideo
                                    it.isUsed = true
                                    try {
                                        executor.execute(it)
                                    } catch (e: RejectedExecutionException) {
                                        e.printStackTrace()
                                        it.isUsed = false
                                    }
                                }
                            }
                            lock.unlock()
                        }
                    }
                }, 3000, 5000
            )
        }
    }

    /**
     * Capped at 16 entries, matching the executor's maximum pool size; add and addAll refuse or
     * truncate past the cap instead of throwing.
     */
    class BoundedRunnableList : ArrayList<VideoCacheTask>() {

        private val maxSize = 16

        override fun addAll(elements: Collection<VideoCacheTask>): Boolean {
            return if (size < maxSize) {
                if (size + elements.size <= maxSize) {
                    super.addAll(elements)
                } else {
                    // Takes only what fits: with 14 tasks and 5 offered, only the first 2 are
                    // added and the call still returns true.
                    super.addAll(elements.toMutableList().subList(0, maxSize - size))
                }
            } else {
                false
            }
        }

        override fun contains(element: VideoCacheTask): Boolean {
            return super.contains(element)
        }

        /**
         * Below 16 entries a fresh task is created and appended on every call, even if an existing
         * one is idle; only once full are tasks with isUsed false reused, and null means all 16
         * are busy.
         */
        fun getCanUsedRunnable(): VideoCacheTask? {
            return if (size >= maxSize) {
                firstOrNull {
                    !it.isUsed
                }
            } else {
                VideoCacheTask(SimpleVideoBean()).apply {
                    add(this)
                }
            }
        }

        override val size: Int
            get() = super.size

        override fun indexOf(element: VideoCacheTask): Int {
            return super.indexOf(element)
        }

        override fun lastIndexOf(element: VideoCacheTask): Int {
            return super.lastIndexOf(element)
        }

        override fun removeAt(index: Int): VideoCacheTask {
            return super.removeAt(index)
        }

        override fun remove(element: VideoCacheTask): Boolean {
            return super.remove(element)
        }

        override fun add(element: VideoCacheTask): Boolean {
            return if (size < maxSize) {
                super.add(element)
            } else {
                false
            }
        }

        override fun add(index: Int, element: VideoCacheTask) {
            // Silently ignored when the list is full or index is 16 or more.
            if (size < maxSize && index < maxSize) {
                super.add(index, element)
            }
        }
    }

    /**
     * Tries to start a task for the video at once; on success it unlocks and returns early,
     * otherwise (no free task or a rejection) the video falls through to blockStack.
     */
    private fun submit(video: SimpleVideoBean) {
        lock.lock()
        runnableList.getCanUsedRunnable()?.let {
            it.video = video
            it.isUsed = true
            try {
                executor.execute(it)
                lock.unlock()
                return
            } catch (e: RejectedExecutionException) {
                e.printStackTrace()
                // Frees the task so a later call can reuse it.
                it.isUsed = false
            }
        }
        if (blockStack.size >= 32) {
            // Index 0 is the bottom of the stack, so the 33rd waiting video evicts the earliest
            // one.
            blockStack.removeAt(0)
        }
        blockStack.push(video)
        lock.unlock()
    }

    fun md5Of(origin: String): String {
        return Md5Util.getMd5Sum(origin)
    }

    fun getPlayableUrl(video: SimpleVideoBean): String {
        //开启后台轮询
        @Suppress("UNUSED_VARIABLE")
        val timer = pollingTimer
        // Reading pollingTimer above starts the polling on first use. Cache state is a boolean
        // keyed by the URL's MD5, and the same hash names the file, so a hit resolves to
        // cacheDirPath/<md5>.mp4.
        return if (CoreMMKV.mmkv.decodeBool(md5Of(video.url), false)) {
            cacheDirPath + File.separator + md5Of(video.url) + ".mp4"
        } else {
            if (!pendingVideos.contains(video)) {
                submit(video)
            }
            // On a miss the remote URL is returned at once, so playback does not wait for the
            // video to be queued or cached.
            video.url
        }
    }

    fun ensureCacheDir() {
        // mkdirs also creates missing parent directories; its result is not checked.
        File(cacheDirPath).run {
            if (!exists())
                mkdirs()
        }
    }

}
