/*
 * Shows a list of withdrawal amounts read from a comma-separated fragment argument, each drawn as
 * a yuan figure with fixed account and note lines. initView parses the argument into amounts,
 * hands that list to the adapter with convert as the row binder, and scrolls to the last entry.
 * Taps on the image close the fragment, and the record button opens WithdrawRecordFragment.
 */
package com.quaroza.jnhy.business.withdraw

import app.analytics.EventReporter
import android.graphics.Color
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivono.base.adapter.BaseAdapter
import com.mivono.base.ui.BaseFragment
import com.blankj.utilcode.util.SpanUtils
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.FragmentFakeWithdrawBinding
import task.DelayedTask

class FakeWithdrawFragment : BaseFragment<FragmentFakeWithdrawBinding>() {

  private val amounts = mutableListOf<Int>()
  private lateinit var adapter: BaseAdapter<Int>

  private var bgColorGoing = Color.parseColor("#FF9B9B9B")

  override fun initView() {
    EventReporter.trackPageView("邀请提现")
    binding.apply {
      // Comma-separated amounts passed in the arguments; unparsable entries become 0
      arguments?.getString("keyAmount", "")?.split(',')?.forEach {
        // A missing or empty argument still yields one entry: the empty string splits into a
        // single blank piece, which becomes 0.
        amounts.add(it.toIntOrNull() ?: 0)
      }
      image.setOnClickListener(this@FakeWithdrawFragment)
      btnWithdrawRecord.setOnClickListener(this@FakeWithdrawFragment)

      recyclerView.setHasFixedSize(true)
      recyclerView.layoutManager = LinearLayoutManager(context)
      adapter = BaseAdapter<Int>(R.layout.item_fake_withdraw_amount)
      adapter.apply {
        data = amounts
        listener = ::convert
      }
      recyclerView.adapter = adapter
      // Scrolls to the last parsed amount, e.g. "100,250" lands on position 1.
      recyclerView.scrollToPosition(amounts.size - 1)

      loadData()
    }
  }

  override fun onResume() {
    super.onResume()

  }

  private fun loadData() {

  }

  /**
   * Binds one row: bean goes through DelayedTask.amountInYuan and follows a smaller ¥ sign (26 vs
   * 40, in dp), while the account and note lines keep their labels and show the value part in
   * black.
   */
  private fun convert(holder: BaseAdapter.BaseViewHolder<Int>, bean: Int) {
    holder.itemView.apply {
      if (this is RelativeLayout) {

      }
    }
    val amount = holder.findView<TextView>(R.id.item_txt_amount)
    val account = holder.findView<TextView>(R.id.fake_txt_account_name)
    val comment = holder.findView<TextView>(R.id.fake_txt_comment)

    SpanUtils.with(amount)
      .append("¥")
      .setFontSize(26, true)
      .append(DelayedTask.amountInYuan(bean))
      .setFontSize(40, true)
      .create()
    SpanUtils.with(account)
      .append("收款账户   ")
      .append("零钱")
      .setForegroundColor(Color.BLACK)
      .create()
    SpanUtils.with(comment)
      .append("转账备注   ")
      .append("感谢对江南花园的支持")
      .setForegroundColor(Color.BLACK)
      .create()
  }

  override fun onViewClicked(v: View) {
    super.onViewClicked(v)
    when (v.id) {
      R.id.image -> remove()
      R.id.btn_import -> remove()
      R.id.btn_withdraw_record -> {
        // Passes the record screen's class name along with a lambda that builds it.
        navigateFragment(WithdrawRecordFragment::class.java.name, {
          WithdrawRecordFragment()
        })
      }
    }
  }

  override fun getLayoutId(): Int {
    return R.layout.fragment_fake_withdraw
  }

}
