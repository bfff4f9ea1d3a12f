/*
 * Lists withdrawal records loaded by WithdrawViewModel, with pull-to-refresh. initView places the
 * toolbar, adds a divider, wires the adapter and refresh listener, then observes viewModel.records
 * and triggers loadRecords. Each emitted list goes through updateRecords, which reads the refresh
 * layout's state to decide between appending and replacing. Rows are bound in convert with the
 * view model's money format.
 */
package com.quaroza.jnhy.business.withdraw

import app.analytics.EventReporter
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.mivono.base.adapter.BaseAdapter
import com.mivono.base.ui.VMFragment
import com.mivono.common.AlienScreeUtils
import com.mivono.extension.view.dipToPx
import com.mivono.widget.ItemDecoration
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.FragmentWithdrawRecordBinding
import com.quaroza.jnhy.entity.WithdrawRecord
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.math.RoundingMode
import java.text.DecimalFormat

class WithdrawRecordFragment :
  VMFragment<FragmentWithdrawRecordBinding, WithdrawViewModel>() {

  private val records = mutableListOf<WithdrawRecord>()
  private lateinit var adapter: BaseAdapter<WithdrawRecord>

  // Appends while loading more, otherwise replaces the list after a refresh
  private fun updateRecords(data: List<WithdrawRecord>) {
    // Loading is the load-more state; every other state, including the first load before any
    // refresh, takes the replace path.
    when (binding.refreshLayout.state) {
      RefreshState.Loading -> {
        // An empty page inserts nothing but still ends the load-more animation.
        if (data.isNotEmpty()) {
          val start = records.size
          records.addAll(data)
          adapter.notifyItemRangeInserted(start, data.size)
        }
        binding.refreshLayout.finishLoadMore(100)
      }
      else -> {
        records.clear()
        records.addAll(data)
        binding.refreshLayout.finishRefresh(100)
        // A full reset is used because the list can shrink or change anywhere after a refresh.
        adapter.notifyDataSetChanged()
      }
    }
  }

  /**
   * Keeps at most two decimals and rounds ties down, e.g. 0.125 formats as "0.12".
   */
  private val amountFormat = DecimalFormat("#.##")
    .apply {
      roundingMode = RoundingMode.HALF_DOWN
    }

  override fun initView() {
    EventReporter.trackPageView("提现记录")
    binding.apply {
      activity?.let { activity ->
        toolbar.ivBack.apply {
          // Moves the back button down by the activity's top safe inset.
          val lp = layoutParams as? ConstraintLayout.LayoutParams
          lp?.topMargin =
            AlienScreeUtils.getSafeTopInset(activity)
          layoutParams = lp
        }
      }
      toolbar.ivBack.setOnClickListener(this@WithdrawRecordFragment)
      toolbar.tvTitle.text = "到账记录"


      recyclerView.addItemDecoration(ItemDecoration().apply {
        setColor(Color.parseColor("#3A2A2A2A"))
        setStartInset(24.dipToPx)
        setEndInset(24.dipToPx)
      })
      recyclerView.setHasFixedSize(true)
      recyclerView.layoutManager = LinearLayoutManager(context)
      adapter = BaseAdapter<WithdrawRecord>(R.layout.item_withdraw_record)
      adapter.apply {
        data = records
        listener = ::convert
      }
      recyclerView.adapter = adapter
      refreshLayout.setOnRefreshListener(::onRefresh)
      refreshLayout.setEnableLoadMore(false)

      observeRecords()
      viewModel.loadRecords()
    }
  }

  private fun onRefresh(it: RefreshLayout) {
    viewModel.loadRecords()
  }

  /**
   * The amount is divided by 100 before formatting, e.g. 12345 shows as "+123.45元". A null amount
   * or time leaves whatever the recycled row last showed.
   */
  fun convert(holder: BaseAdapter.BaseViewHolder<WithdrawRecord>, bean: WithdrawRecord) {
    val account = holder.findView<TextView>(R.id.item_txt_account)
    val time = holder.findView<TextView>(R.id.item_txt_time)
    val amount = holder.findView<TextView>(R.id.item_txt_amount)
    bean.amount?.let {
      amount?.text = "+${viewModel.moneyFormat.format(it.toInt() / 100f)}元"
    }
    bean.createTime?.let {
      time?.text = it
    }
  }

  private fun observeRecords() {
    // Uses the fragment as lifecycle owner, so updates only arrive while it is active.
    viewModel.records.observe(this) {
      updateRecords(it)
    }
  }

  override fun onViewClicked(v: View) {
    super.onViewClicked(v)
    when (v.id) {
      R.id.image -> remove()
      R.id.btn_import -> remove()
      R.id.toolbar_back -> remove()
    }
  }

  override val vmType = WithdrawViewModel::class.java

  /**
   * Binds the view model to the layout's data-binding variable.
   */
  override fun initData() {
    binding.let {
      it.setViewModel(viewModel)
    }
  }

  override fun getLayoutId() = R.layout.fragment_withdraw_record
}
