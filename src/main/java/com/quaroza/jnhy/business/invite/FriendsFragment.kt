/*
 * Shows a paged friends list fed by FriendsViewModel.friends. initView wires the RecyclerView to
 * the local friends list and the pull gestures to refresh and loadMore. Each LiveData emission
 * replaces that list wholesale, redraws it, updates the count and ends both animations. The first
 * page is requested once, at the end of initView.
 */
package com.quaroza.jnhy.business.invite

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventReporter
import app.friends.BindingAdapters
import com.mivono.base.adapter.BaseAdapter
import com.mivono.base.ui.VMFragment
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.FragmentFriendsBinding
import com.quaroza.jnhy.entity.FriendsModel

/**
 * The user's friends, pulled down to refresh and up to load the next page; the condition for a
 * valid friend comes in the "validFriendCondition" argument.
 */
class FriendsFragment : VMFragment<FragmentFriendsBinding, FriendsViewModel>() {

    /**
     * The adapter holds this same list object, so it is changed in place and never reassigned.
     */
    private val friends = mutableListOf<FriendsModel.Friend>()
    private lateinit var adapter: BaseAdapter<FriendsModel.Friend>

    override val vmType: Class<FriendsViewModel> = FriendsViewModel::class.java

    override fun getLayoutId(): Int = R.layout.fragment_friends

    override fun initData() {
        binding.setViewModel(viewModel)
    }

    override fun initView() {
        EventReporter.trackPageView("我的好友")
        binding.apply {
            toolbarBinding.tvTitle.text = "我的好友"
            toolbarBinding.ivBack.setOnClickListener(this@FriendsFragment)
            rewardView.text = arguments?.getString("validFriendCondition")

            recyclerView.layoutManager = LinearLayoutManager(context)
            adapter = BaseAdapter<FriendsModel.Friend>(R.layout.item_friend)
            adapter.data = friends
            // Runs for each bound row with the row holder as receiver; a null name shows as empty
            // text.
            adapter.listener = { friend ->
                findView<ImageView>(R.id.friend_avatar)?.let { BindingAdapters.bindImage(it, friend.prenticeImg) }
                setText(R.id.friend_name, friend.prenticeName ?: "")
            }
            recyclerView.adapter = adapter

            refreshLayout.setOnRefreshListener { viewModel.refresh() }
            refreshLayout.setOnLoadMoreListener { viewModel.loadMore() }
        }
        // The view model emits the whole accumulated list (page 1 plus any later pages), so
        // clearing before adding drops nothing.
        viewModel.friends.observe(this) {
            friends.clear()
            friends.addAll(it)
            adapter.notifyDataSetChanged()
            binding.inviteCountView.text = "好友人数：${friends.size}人"
            // Both are finished because a single emission answers either gesture.
            binding.refreshLayout.finishRefresh()
            binding.refreshLayout.finishLoadMore()
        }
        // Requested after the observer is registered, so the first page is observed when it
        // arrives.
        viewModel.refresh()
    }

    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        if (v == binding.toolbarBinding.ivBack) remove()
    }
}
