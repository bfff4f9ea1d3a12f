/*
 * Plays one video passed in the arguments under "keyEntity". initView records it in HistoryStore,
 * gets a playable URL from VideoCacheManager and starts playback. imageView is shown whenever
 * playback is paused, by a tap or by onPause, and hidden while it plays. Tapping the player
 * toggles between playing and paused. onResume starts playback again, and onDestroyView resets the
 * player before the base tears the view down.
 */
package com.quaroza.jnhy.business.market

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.news.HistoryStore
import cache.VideoCacheManager
import com.mivono.base.ui.BaseFragment
import com.mivono.common.AlienScreeUtils
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.FragmentMarketVideoBinding
import com.quaroza.jnhy.entity.SimpleVideoBean

class MarketVideoFragment : BaseFragment<FragmentMarketVideoBinding>() {

    override fun initView() {
        activity?.let {
            binding.actionBar.backButton.layoutParams = (binding.actionBar.backButton.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                topMargin = AlienScreeUtils.getSafeTopInset(it)
            }
            binding.actionBar.backButton.visibility = View.VISIBLE
            // The back button is only made visible and clickable while the fragment has an
            // activity.
            binding.actionBar.backButton.setOnClickListener(this)
        }
        binding.videoPlayer.setOnClickListener(this)

        // With no entity in the arguments, no path is set, nothing starts and the title is left as
        // the layout has it.
        val entity: SimpleVideoBean? = arguments?.getParcelable("keyEntity")

        entity?.apply {
            // Replaces any earlier entry, so HistoryStore holds only the last video opened.
            HistoryStore.video = this
            binding.actionBar.titleText.setText(R.string.app_name)

            val url: String = VideoCacheManager.getPlayableUrl(this)
            binding.videoPlayer.setVideoPath(url)
            binding.videoPlayer.start()
            binding.imageView.visibility = View.INVISIBLE
        }
    }

    override fun getLayoutId(): Int = R.layout.fragment_market_video

    override fun onViewClicked(view: View) {
        super.onViewClicked(view)
        when (view.id) {
            R.id.back_button -> onBackPressed()
            R.id.video_player -> {
                if (binding.videoPlayer.isPlaying()) {
                    binding.videoPlayer.pause()
                    binding.imageView.visibility = View.VISIBLE
                } else {
                    binding.videoPlayer.start()
                    binding.imageView.visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onDestroyView() {
        // Reset runs before super so the binding and player can still be reached.
        binding.videoPlayer.resetPlayer()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Pausing when the fragment leaves the foreground stops playback in the background and
        // shows the image overlay.
        binding.videoPlayer.pause()
        binding.imageView.visibility = View.VISIBLE
    }

    override fun onResume() {
        super.onResume()
        binding.videoPlayer.start()
        binding.imageView.visibility = View.INVISIBLE
    }

}
