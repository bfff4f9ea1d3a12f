/*
 * A tips screen whose confirm button and back press both lead to a new RealNameCommitFragment,
 * after which the tips screen removes itself.
 */
package com.quaroza.jnhy.business.realname

import android.view.View
import com.mivono.base.ui.BaseFragment
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.RealNameMinorTipsBinding

class RealNameMinorTips : BaseFragment<RealNameMinorTipsBinding>() {

    override fun getLayoutId(): Int {
        return R.layout.real_name_minor_tips
    }

    override fun initView() {
        binding.tipsConfirm.setOnClickListener(this)
    }

    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        if (v.id == R.id.tips_confirm) {
            // Confirm reuses the back-press path, so both exits behave the same.
            onBackPressed()
        }
    }

    override fun onBackPressed(): Boolean {
        navigateFragment(RealNameCommitFragment::class.java.name, { RealNameCommitFragment() })
        remove()
        return true
    }
}
