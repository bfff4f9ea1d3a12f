/*
 * Shows a list of withdrawal-style entries built from amounts passed in the arguments. initView
 * parses the comma-separated keyAmount argument into integers and binds them to a BaseAdapter
 * whose rows are filled by convert, then scrolls to the last entry. Each row shows the amount in
 * yuan with a small currency sign and a large figure, plus fixed account and note lines. Clicks
 * either remove the fragment or open WithdrawRecordFragment.
 */
package com.quaroza.jnhy.business.videogroup

import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.EventReporter
import com.mivono.base.adapter.BaseAdapter
import com.mivono.base.ui.BaseFragment
import com.blankj.utilcode.util.SpanUtils
import com.quaroza.jnhy.R
import com.quaroza.jnhy.business.withdraw.WithdrawRecordFragment
import com.quaroza.jnhy.databinding.FragmentFakeWithdrawBinding
import task.DelayedTask

class FakeWithdrawFragment : BaseFragment<FragmentFakeWithdrawBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_fake_withdraw

    private val grayColor = Color.parseColor("#FF9B9B9B")

    /**
     * Filled once in initView and passed to the adapter as its data, so the rows are drawn from
     * this same list.
     */
    private val amounts: MutableList<Int> = mutableListOf()

    private lateinit var adapter: BaseAdapter<Int>

    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        when (v.id) {
            R.id.image,
            R.id.play_icon -> remove()
            R.id.btn_withdraw_records -> navigateFragment(WithdrawRecordFragment::class.java.name, { WithdrawRecordFragment() })
        }
    }

    override fun initView() {
        binding.run {
            EventReporter.trackPageView("邀请提现")
            // Each comma-separated piece becomes one entry and non-numeric pieces become 0, e.g.
            // "100,abc,250" gives 100, 0, 250.
            arguments?.getString("keyAmount", "")
                ?.split(',')
                ?.forEach {
                    amounts += it.toIntOrNull() ?: 0
                }

            image.setOnClickListener(this@FakeWithdrawFragment)

            recyclerView.setHasFixedSize(true)
            recyclerView.layoutManager = LinearLayoutManager(context)

            adapter = BaseAdapter<Int>(R.layout.item_fake_withdraw).apply {
                data = amounts
                listener = this@FakeWithdrawFragment::convert
            }
            recyclerView.adapter = adapter
            // Opens the list at its last entry, which is the final amount in the argument.
            recyclerView.scrollToPosition(amounts.size - 1)
            onDataReady()
        }
    }

    /**
     * Called by the adapter for each row with that row's amount.
     */
    private fun convert(holder: BaseAdapter.BaseViewHolder<Int>, item: Int) {
        val rootView = holder.itemView as? RelativeLayout
        val amount = holder.findView<TextView>(R.id.amount)
        val account = holder.findView<TextView>(R.id.account)
        val withdraw = holder.findView<TextView>(R.id.withdraw)

        // Each setFontSize applies to the piece appended just before it, so the currency sign is
        // 26 sp and the figure, formatted by DelayedTask.amountInYuan, is 40 sp.
        SpanUtils.with(amount).run {
            append("￥")
            setFontSize(26, true)
            append(DelayedTask.amountInYuan(item))
            setFontSize(40, true)
            create()
        }

        SpanUtils.with(account).run {
            append("收款账户   ")
            append("零钱")
            // The colour applies only to the second piece, so the label keeps the view's own
            // colour and the value is black.
            setForegroundColor(Color.BLACK)
            create()
        }

        SpanUtils.with(withdraw).run {
            append("转账备注   ")
            append("感谢对筑梦长安生活的支持")
            setForegroundColor(Color.BLACK)
            create()
        }
    }

    private fun onDataReady() {
    }

    override fun onResume() {
        super.onResume()
    }
}
