/*
 * Shows a vertical list of video entries and opens a detail screen for the one tapped.
 * setupAdapter binds each row's cover image, tags the row with its position and routes the row's
 * clicks to onViewClicked. onViewClicked turns that tag back into an index into videos and passes
 * the chosen bean on. initView must run before any click, since it builds the adapter over the
 * shared videos list.
 */
package com.quaroza.jnhy.business.market

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.mivono.base.adapter.BaseAdapter
import com.mivono.base.ui.BaseFragment
import com.mivono.common.AlienScreeUtils
import com.mivono.widget.radius.RadiusImageView
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.FragmentMarketRecyclerBinding
import com.quaroza.jnhy.entity.SimpleVideoBean
import app.glide.RadiusTransform

class MarketVideosFragment : BaseFragment<FragmentMarketRecyclerBinding>() {
    /**
     * Backs the adapter and is read by index in onViewClicked, so a row tag is honoured only while
     * it falls inside this list's current size.
     */
    private var videos: MutableList<SimpleVideoBean> = mutableListOf()
    /**
     * Assigned in setupAdapter; reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adapter: BaseAdapter<SimpleVideoBean>

    override fun getLayoutId(): Int = R.layout.fragment_market_recycler
    
    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        when (v.id) {
            R.id.iconBack, R.id.iconBackLarge, R.id.back_button -> {
                // All three back ids close this screen, including the action bar's back button
                // wired in initView.
                onBackPressed()
            }
            else -> {
                // Item views carry their adapter position as the tag
                (v.tag as? Int)?.let { index ->
                    if (index in 0..(videos.size - 1)) {
                        // Reached only for an Int tag within 0..size-1. With three videos a tag of
                        // 2 opens the third item, while a tag of 3, a non-Int tag or any tag on an
                        // empty list does nothing. The selected bean travels under "keyEntity".
                        navigateFragment(MarketVideoFragment::class.java.name, {
                            MarketVideoFragment().apply {
                                arguments = Bundle().apply {
                                    putParcelable(
                                        "keyEntity", videos[index]
                                    )
                                }
                            }
                        })
                    }
                }
            }
        }
    }

    override fun initView() {
        activity?.let {
            // The safe top inset is applied only when the bar sits in a ConstraintLayout;
            // assigning layoutParams again makes the view pick up the new margin.
            val lp = binding.actionBar.container.layoutParams as? ConstraintLayout.LayoutParams
            lp?.topMargin = AlienScreeUtils.getSafeTopInset(it)
            binding.actionBar.container.layoutParams = lp
        }
        binding.actionBar.titleText.setText(R.string.t_market_videos_market_title)
        binding.actionBar.backButton.visibility = View.VISIBLE
        binding.actionBar.backButton.setOnClickListener(this)
        // Emptying the list before the adapter takes it means the screen starts with no rows.
        clearVideos()
        setupAdapter()
    }

    private fun setupAdapter() {
        adapter = BaseAdapter(R.layout.item_market_video)
        adapter.data = videos
        // Runs with the row's holder as receiver, so findView, itemView and layoutPosition all
        // refer to that row; the position stored as the tag is what onViewClicked reads back.
        adapter.listener = { item: SimpleVideoBean ->
            findView<RadiusImageView>(R.id.videoCover)?.let {
                // Passing the fragment ties the image request to its lifecycle.
                Glide.with(this@MarketVideosFragment)
                    .load(item.thumb)
                    .transform(RadiusTransform(8))
                    .into(it)
            }
            itemView.tag = layoutPosition
            itemView.setOnClickListener(this@MarketVideosFragment)
        }
        // LinearLayoutManager defaults to a vertical list.
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter
    }

    private fun clearVideos() {
        // A failure while clearing is printed and swallowed, so initView still goes on to build
        // the adapter.
        try {
            videos.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
