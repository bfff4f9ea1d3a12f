/*
 * Plays a cached video with a reward countdown, then a simulated download that leads to the
 * install screen. initView sends a game-sound toggle through the Cocos bridge, moves the play icon
 * below the safe top inset, wires clicks and loads the video from HistoryStore through
 * VideoCacheManager. When the player is prepared, a one-second countdown over the video's duration
 * shows the seconds left until a reward, then reveals the cover image. Tapping the progress bar
 * runs a five-second fill, after which this fragment is removed and FakeInstallFragment is opened.
 * Playback starts on resume and stops on stop.
 */
package com.quaroza.jnhy.business.videogroup

import android.graphics.Color
import android.os.CountDownTimer
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventReporter
import com.mivono.base.ui.BaseFragment
import com.mivono.common.AlienScreeUtils
import com.quaroza.jnhy.R
import com.quaroza.jnhy.business.market.IjkVideoPlayer
import com.quaroza.jnhy.databinding.FragmentFakeVideoBinding
import com.quaroza.jnhy.entity.GameVoice
import app.news.HistoryStore
import cache.VideoCacheManager
import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import app.helper.Logger
import tv.danmaku.ijk.media.player.IMediaPlayer
import java.util.concurrent.TimeUnit

class FakeVideoFragment : BaseFragment<FragmentFakeVideoBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_fake_video

    private val grayColor = Color.parseColor("#FF9B9B9B")

    /**
     * Held in a field so that a new prepare cancels the previous countdown, and onDestroyView
     * cancels it too.
     */
    private var rewardTimer: CountDownTimer? = null

    /**
     * Built on the first read of callback, which is the GameVoice call in initView.
     */
    private val callbackLazy = lazy {
        NativeCallCocosBridge.CallbackFunction("gameVoiceToggle")
    }

    private val callback: NativeCallCocosBridge.CallbackFunction
        get() = callbackLazy.value

    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        when (v.id) {
            R.id.image,
            R.id.play_icon -> remove()
            R.id.progress_bar -> {
                // 5000 ms in 500 ms ticks; progress is the elapsed time, e.g. 3500 ms left gives
                // 1500 of 5000.
                object : CountDownTimer(5000, 500) {
                    override fun onTick(millisUntilFinished: Long) {
                        binding.progressBar.run {
                            max = 5000
                            progress = 5000 - millisUntilFinished.toInt()
                        }
                    }

                    override fun onFinish() {
                        binding.progressBar.run {
                            // onFinish sets the bar to full because the last tick can arrive while
                            // time still remains.
                            max = 5000
                            progress = 5000
                        }
                        remove()
                        navigateFragment(FakeInstallFragment::class.java.name, { FakeInstallFragment() })
                    }
                }.start()
                binding.titleText.text = "下载中"
                // Making the bar unclickable keeps further taps from starting a second overlapping
                // fill.
                binding.progressBar.isClickable = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.start()
    }

    override fun onStop() {
        // Stops only while playing; onResume calls start again when the fragment comes back.
        if (binding.videoPlayer.isPlaying()) {
            binding.videoPlayer.stop()
        }
        super.onStop()
    }

    override fun onDestroyView() {
        rewardTimer?.cancel()
        super.onDestroyView()
    }

    override fun initView() {
        binding.run {
            EventReporter.trackPageView("邀请提现")
            // Sends GameVoice(false) to the Cocos side through the gameVoiceToggle callback as the
            // page opens.
            callback.callback(GameVoice(false))
            activity?.let {
                // Push the icon below the screen cutout
                val params: ViewGroup.MarginLayoutParams? =
                    playIcon.layoutParams as? ConstraintLayout.LayoutParams
                params?.topMargin = AlienScreeUtils.getSafeTopInset(it)
                playIcon.layoutParams = params
            }
            titleText.text = "下载打开"
            playIcon.setOnClickListener(this@FakeVideoFragment)
            progressBar.setOnClickListener(this@FakeVideoFragment)
            videoPlayer.setOnClickListener(this@FakeVideoFragment)

            videoPlayer.setListener(object : IjkVideoPlayer.PlayerListener() {
                override fun onError(mp: IMediaPlayer?, what: Int, extra: Int): Boolean {
                    return super.onError(mp, what, extra)
                }

                override fun onPrepared(mp: IMediaPlayer?) {
                    super.onPrepared(mp)
                    mp?.run {
                        // With looping off, the video plays once, matching the single countdown
                        // that follows.
                        isLooping = false
                        start()
                        rewardTimer?.cancel()
                        // Length is the player's duration in ms with 1000 ms ticks; toSeconds
                        // truncates, e.g. 14500 ms left shows 14.
                        rewardTimer = object : CountDownTimer(duration, 1000) {
                            override fun onTick(millisUntilFinished: Long) {
                                subtitleText.text =
                                    "奖励将于${
                                        TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)
                                    }秒后发放"
                            }

                            override fun onFinish() {
                                // When the countdown ends, the cover image is shown and the
                                // countdown text is hidden.
                                coverImage.visibility = View.VISIBLE
                                subtitleText.visibility = View.INVISIBLE
                            }

                        }.start()
                    }
                }

                override fun onSeekComplete(mp: IMediaPlayer?) {
                    super.onSeekComplete(mp)
                }
            })

            // Nothing is loaded when HistoryStore.video is null; otherwise VideoCacheManager turns
            // it into the path given to the player, and that path is logged first.
            HistoryStore.video?.let {
                val playableUrl = VideoCacheManager.getPlayableUrl(it)
                Logger.logMessage("load video from $playableUrl")
                videoPlayer.setVideoPath(playableUrl)
            }
            onViewReady()
        }
    }

    private fun onViewReady() {

    }
}
