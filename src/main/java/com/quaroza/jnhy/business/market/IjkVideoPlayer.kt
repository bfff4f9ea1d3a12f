/*
 * Wraps an IjkMediaPlayer in a FrameLayout that adds a full-size SurfaceView for video output only
 * when needed. The first setVideoPath stores the path and creates the surface. When the surface
 * reports surfaceChanged, preparePlayer replaces any old player with a fresh one and prepares it
 * asynchronously on that surface. Later setVideoPath calls prepare again directly. The listener
 * should be set before preparation, because releasePlayer copies it onto each new player. start,
 * pause and the getters act only on the current player, and do nothing or return false or 0 while
 * it is null.
 */
package com.quaroza.jnhy.business.market

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.ViewGroup
import android.widget.FrameLayout
import tv.danmaku.ijk.media.player.IMediaPlayer
import tv.danmaku.ijk.media.player.IjkMediaPlayer
import java.io.IOException

class IjkVideoPlayer(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    /**
     * Shadows View.context; init assigns it during construction, before createSurfaceView reads
     * it.
     */
    private lateinit var context: Context
    private var surfaceView: SurfaceView? = null
    private var mediaPlayer: IMediaPlayer? = null
    private var videoPath: String = ""
    private var listener: PlayerListener? = null

    init {
        init(context)
    }

    private inner class SurfaceCallback : SurfaceHolder.Callback {
        override fun surfaceCreated(holder: SurfaceHolder) {

        }

        override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
            // surfaceChanged can fire more than once, on every format or size change, and each
            // time the player is rebuilt and prepared from the start of the video.
            onSurfaceReady(this@IjkVideoPlayer)
        }

        override fun surfaceDestroyed(holder: SurfaceHolder) {

        }
    }

    /**
     * 播放窗口就绪后准备播放
     */
    private fun onSurfaceReady(ijkPlayer: IjkVideoPlayer) {
        ijkPlayer.preparePlayer()
    }

    /**
     * 释放并重新创建播放器
     */
    fun releasePlayer() {
        // The old player is stopped, detached from its surface and released before a new instance
        // takes its place. The new instance logs only errors and has mediacodec hardware decoding
        // turned on. Listeners are attached again because each new instance starts without them.
        mediaPlayer?.stop()
        mediaPlayer?.setDisplay(null)
        mediaPlayer?.release()
        val ijkPlayer = IjkMediaPlayer()
        mediaPlayer = ijkPlayer
        IjkMediaPlayer.native_setLogLevel(IjkMediaPlayer.IJK_LOG_ERROR)
        ijkPlayer.setOption(IjkMediaPlayer.OPT_CATEGORY_PLAYER, "mediacodec", 1)
        mediaPlayer!!.setOnPreparedListener(listener)
        mediaPlayer!!.setOnInfoListener(listener)
        mediaPlayer!!.setOnSeekCompleteListener(listener)
        mediaPlayer!!.setOnBufferingUpdateListener(listener)
        mediaPlayer!!.setOnErrorListener(listener)
    }


    /**
     * 创建播放窗口
     */
    fun createSurfaceView() {
        surfaceView = SurfaceView(context)
        surfaceView!!.holder?.addCallback(SurfaceCallback())
        val layoutParams = LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
            Gravity.CENTER
        )
        surfaceView!!.layoutParams = layoutParams
        this.addView(surfaceView)
    }

    /**
     * 初始化
     */
    private fun init(context: Context) {
        this.context = context
        isFocusable = true
    }

    /**
     * 是否正在播放
     */
    fun isPlaying(): Boolean {
        return mediaPlayer?.isPlaying == true
    }

    /**
     * 播放器准备
     */
    fun preparePlayer() {
        releasePlayer()
        try {
            // An IOException from setDataSource is only printed; the display and prepareAsync
            // calls below still run.
            mediaPlayer!!.setDataSource(videoPath)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        mediaPlayer!!.setDisplay(surfaceView?.holder)
        mediaPlayer!!.prepareAsync()
    }

    /**
     * 暂停播放器
     */
    fun pause() {
        mediaPlayer?.pause()
    }

    /**
     * 获取当前播放器播放的时长
     */
    fun getCurrentPosition(): Long {
        return mediaPlayer?.currentPosition ?: 0L
    }


    /**
     * 获取当前播放器的总时长
     */
    fun getDuration(): Long {
        return mediaPlayer?.duration ?: 0L
    }

    /**
     * 重置播放
     */
    fun resetPlayer() {
        mediaPlayer?.reset()
        mediaPlayer?.release()
        // From here the field is null, so the control methods are no-ops until preparePlayer
        // builds a new instance.
        mediaPlayer = null
    }


    /**
     * 播放器开始播放
     */
    fun start() {
        mediaPlayer?.start()
    }

    /**
     * 播放器停止播放
     */
    fun stop() {
        mediaPlayer?.stop()
    }

    fun setListener(listener: PlayerListener?) {
        this.listener = listener
        mediaPlayer?.setOnPreparedListener(listener)
    }

    fun setVideoPath(path: String) {
        // On the first call, while videoPath still holds its initial value, playback waits for the
        // new surface's callback; on later calls the player is prepared at once.
        if (TextUtils.equals("", videoPath)) {
            videoPath = path
            createSurfaceView()
        } else {
            videoPath = path
            preparePlayer()
        }
    }

    /**
     * Open with empty defaults so callers override only the events they need; onInfo and onError
     * return false, which reports the event as not handled.
     */
    open class PlayerListener : IMediaPlayer.OnPreparedListener,
        IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener,
        IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnErrorListener {
        override fun onPrepared(iMediaPlayer: IMediaPlayer?) {}

        override fun onBufferingUpdate(iMediaPlayer: IMediaPlayer?, percent: Int) {}

        override fun onCompletion(iMediaPlayer: IMediaPlayer?) {}

        override fun onSeekComplete(iMediaPlayer: IMediaPlayer?) {}

        override fun onInfo(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
            return false
        }

        override fun onError(iMediaPlayer: IMediaPlayer?, what: Int, extra: Int): Boolean {
            return false
        }

    }
}
