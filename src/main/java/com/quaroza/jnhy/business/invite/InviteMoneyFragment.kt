/*
 * Runs the invite-friends earnings screen. Each resume asks the view model to reload invite data,
 * the friends list and the share URL. The invite-data observer then fills the income, friend-count
 * and reward texts and may open a step-reward popup. All taps come through one view-id switch that
 * shares to WeChat, copies the invite code, or opens the friends, withdraw or QR-code screens.
 */
package com.quaroza.jnhy.business.invite

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.analytics.EventReporter
import com.mivono.base.ui.NoBindActivity
import com.mivono.base.ui.VMFragment
import com.mivono.common.AlienScreeUtils
import com.blankj.utilcode.util.SpanUtils
import com.mivono.utils.Toast
import com.quaroza.jnhy.R
import com.quaroza.jnhy.business.withdraw.WithdrawFragment
import com.quaroza.jnhy.databinding.FragmentInviteMoneyBinding
import com.quaroza.jnhy.entity.InviteDataModel
import com.quaroza.jnhy.global.GlobalInstance
import clipboard.ClipboardHelper
import image.loader.ShareHelper
import task.DelayedTask

class InviteMoneyFragment : VMFragment<FragmentInviteMoneyBinding, InviteMoneyViewModel>() {

    /**
     * Fixed colours for the reward amounts and the friend-count unit. The companion binder reads
     * them through the fragment reference it is given.
     */
    private val rewardColor = Color.parseColor("#FFFEEAB0")
    private val friendCountColor = Color.parseColor("#FF604338")

    override fun getLayoutId(): Int = R.layout.fragment_invite_money

    override val vmType: Class<InviteMoneyViewModel> = InviteMoneyViewModel::class.java

    override fun initData() {
        binding.setViewModel(viewModel)
    }

    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        // Several ids share one branch. The back icon, the rule text and the top invite text all
        // just call remove().
        when (v.id) {
            binding.titleBar.ivBack.id,
            R.id.tv_act_rule,
            R.id.tv_invite_friend_top -> remove()

            R.id.btn_invite_by_wechat,
            R.id.tv_seek_friends,
            R.id.tv_invite_more_friend -> {
                (activity as? NoBindActivity)?.let {
                    ShareHelper.share(it, "wechat")
                }
            }

            R.id.iv_copy_invite_code,
            R.id.tv_my_invitecode -> {
                // The user id serves as the invite code. The toast reads "My invite code copied".
                ClipboardHelper.copy(GlobalInstance.userId)
                Toast.show("已复制我的邀请码")
            }

            R.id.tv_seek_my_friends -> {
                val tag = FriendsFragment::class.java.name
                val args = Bundle().apply {
                    // This is whatever the view model holds at tap time. It may be null if the
                    // description has not loaded yet.
                    putString("validFriendCondition", viewModel.validPrenticeDescLive.value)
                }
                navigateFragment(tag, { FriendsFragment() }, args)
            }

            R.id.tv_can_withdraw1 -> {
                val tag = WithdrawFragment::class.java.name
                navigateFragment(tag, { WithdrawFragment() })
            }

            R.id.iv_top -> {
                // Until requestShareUrl has delivered a URL, tapping the QR image does nothing.
                viewModel.shareUrlLive.value?.let { shareUrl ->
                    val tag = PopupQrCode::class.java.name
                    val args = Bundle().apply {
                        putString("shareUrl", shareUrl)
                    }
                    navigateFragment(tag, { PopupQrCode() }, args)
                }
            }

            R.id.tv_btn_disc,
            R.id.tv_btn -> {
                // Only a click on tvActionFirst reads that view. Any other view under these ids
                // reads tvActionSecond's text.
                val actionView = if (v == binding.tvActionFirst) binding.tvActionFirst else binding.tvActionSecond

                // The label "邀请好友" ("Invite friends") picks sharing. Any other label opens the
                // friends list with the same argument as tv_seek_my_friends.
                if (actionView.text == "邀请好友") {
                    (activity as? NoBindActivity)?.let {
                        ShareHelper.share(it, "wechat")
                    }
                } else {
                    val tag = FriendsFragment::class.java.name
                    val args = Bundle().apply {
                        putString("validFriendCondition", viewModel.validPrenticeDescLive.value)
                    }
                    navigateFragment(tag, { FriendsFragment() }, args)
                }
            }
        }
    }

    override fun initView() {
        EventReporter.trackPageView("邀请赚钱")
        binding.apply {
            val backIcon = titleBar.ivBack
            activity?.run {
                // The back icon is pushed below the safe top inset. This only happens when its
                // params are ConstraintLayout params and the fragment is attached to an activity.
                val layoutParams = backIcon.layoutParams as? ConstraintLayout.LayoutParams
                layoutParams?.topMargin = AlienScreeUtils.getSafeTopInset(this)
                backIcon.layoutParams = layoutParams
            }
            // The fragment is the click listener for each of these views, so every tap arrives in
            // onViewClicked above.
            backIcon.setOnClickListener(this@InviteMoneyFragment)
            titleBar.tvTitle.text = "邀请好友"

            btnInviteWechat.setOnClickListener(this@InviteMoneyFragment)
            tvInviteFriends.setOnClickListener(this@InviteMoneyFragment)
            tvActionFirst.setOnClickListener(this@InviteMoneyFragment)
            tvActionSecond.setOnClickListener(this@InviteMoneyFragment)
            tvWithdraw.setOnClickListener(this@InviteMoneyFragment)
            tvInviteCode.setOnClickListener(this@InviteMoneyFragment)
            ivCopyCode.setOnClickListener(this@InviteMoneyFragment)
            tvFriendCount.setOnClickListener(this@InviteMoneyFragment)
            tvInviteMore.setOnClickListener(this@InviteMoneyFragment)
            ivQrCode.setOnClickListener(this@InviteMoneyFragment)
        }

        // 监听邀请数据变化
        viewModel.inviteDataLive.observe(this) { data ->
            bindInviteData(binding, this, data)
        }
    }

    override fun onResume() {
        super.onResume()
        // These loads run on every resume, so coming back from the withdraw or friends screens
        // refreshes the data. The observer from initView then redraws the texts.
        viewModel.loadInviteData()
        viewModel.loadFriends()
        viewModel.requestShareUrl()
    }

    companion object {

        private fun bindInviteData(
            binding: FragmentInviteMoneyBinding,
            fragment: InviteMoneyFragment,
            model: InviteDataModel
        ) {
            val cWdColor = Color.parseColor("#FFEC4E28")
            // SpanUtils styles the segment appended most recently, and create() writes the result
            // into the TextView. The amount is drawn at 18*2 = 36sp and "元" at 10*2 = 20sp.
            SpanUtils.with(binding.tvIncome).run {
                append("我的收益：")
                append(DelayedTask.formatIncome(model.income))
                setForegroundColor(cWdColor)
                setFontSize(18 * 2, true)
                append("元")
                setForegroundColor(cWdColor)
                setFontSize(10 * 2, true)
                create()
            }

            SpanUtils.with(binding.tvFriendCount).run {
                append("我的好友：")
                // Only the count is coloured cWdColor. The "位" unit gets friendCountColor.
                append("${model.friendCount}")
                setForegroundColor(cWdColor)
                append("位")
                setForegroundColor(fragment.friendCountColor)
                create()
            }

            SpanUtils.with(binding.tvFirstReward).run {
                append("最高得")
                // When newCoopConf is null, the fixed fallbacks 1880000 and 1000000 are formatted
                // instead. The amount is set at 22sp and "元" at 8*2+1 = 17sp.
                append(DelayedTask.formatReward(model.newCoopConf?.firstLimit ?: 1880000))
                setFontSize(11 * 2, true)
                setForegroundColor(fragment.rewardColor)
                append("元")
                setFontSize(8 * 2+1, true)
                setForegroundColor(fragment.rewardColor)
                create()
            }

            SpanUtils.with(binding.tvSecondReward).run {
                append("最高得")
                append(DelayedTask.formatReward(model.newCoopConf?.secondLimit ?: 1000000))
                setFontSize(11 * 2, true)
                setForegroundColor(fragment.rewardColor)
                append("元")
                setFontSize(8 * 2+1, true)
                setForegroundColor(fragment.rewardColor)
                create()
            }

            // Every call with a positive friendDiffReward requests another step popup. Because of
            // this, each data update that still carries a positive value opens it again.
            if(model.friendDiffReward > 0) {
                val tag = PopupStep::class.java.name
                val args = Bundle().apply {
                    // newCoopConf is passed as it is, so it may be null here.
                    putParcelable("stepReward", model.newCoopConf)
                    putInt("need", model.validCondition)
                    putInt("reward", model.friendDiffReward)
                }
                fragment.navigateFragment(tag, { PopupStep() }, args)
            }

        }
    }
}
