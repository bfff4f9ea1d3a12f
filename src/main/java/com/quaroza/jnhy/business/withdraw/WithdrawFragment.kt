package com.quaroza.jnhy.business.withdraw

import androidx.recyclerview.widget.LinearLayoutManager
import com.mivono.base.adapter.BaseAdapter
import com.mivono.base.ui.VMFragment
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.FragmentWithdrawBinding
import com.quaroza.jnhy.entity.WithdrawProduct

/**
 * The withdraw page opened from the invite page: the balance, the amounts to withdraw and the
 * way to the records.
 */
class WithdrawFragment : VMFragment<FragmentWithdrawBinding, WithdrawViewModel>() {

    override val vmType = WithdrawViewModel::class.java

    private val adapter = BaseAdapter<WithdrawProduct>(R.layout.item_withdraw_product).apply {
        listener = { setText(R.id.product_title, it.title ?: "") }
        itemClickListener = { _, _, product -> if (product.enable) viewModel.withdraw(product.productId) }
    }

    override fun getLayoutId() = R.layout.fragment_withdraw

    override fun initData() {
        binding.setViewModel(viewModel)
        viewModel.page.observe(viewLifecycleOwner) {
            binding.balanceText.text = viewModel.moneyFormat.format(it.balance / 100.0)
            adapter.data = it.products ?: emptyList()
        }
        viewModel.loadPage()
    }

    override fun initView() {
        binding.toolbar.tvTitle.setText(R.string.withdraw_title)
        binding.toolbar.ivBack.setOnClickListener { remove() }
        binding.productList.layoutManager = LinearLayoutManager(context)
        binding.productList.adapter = adapter
        binding.recordsButton.setOnClickListener {
            navigateFragment(WithdrawRecordFragment::class.java.name, { WithdrawRecordFragment() })
        }
    }
}
