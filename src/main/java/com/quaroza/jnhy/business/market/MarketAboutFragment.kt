/*
 * Shows the about screen. It records a page view, moves the action bar back button down by the
 * safe top inset, and sets the title and version text. It also builds one line with two bold,
 * highlighted, clickable links. A link click is ignored when it follows too quickly on the
 * previous one; otherwise it opens the agreement or privacy fragment. The back button goes through
 * onViewClicked to onBackPressed.
 */
package com.quaroza.jnhy.business.market

import app.analytics.EventReporter
import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.mivono.base.ui.BaseFragment
import com.mivono.common.AlienScreeUtils
import com.mivono.common.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.quaroza.jnhy.R
import com.quaroza.jnhy.business.splash.AgreementFragment
import com.quaroza.jnhy.business.splash.PrivacyFragment
import com.quaroza.jnhy.databinding.FragmentMarketAboutBinding

class MarketAboutFragment : BaseFragment<FragmentMarketAboutBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_market_about

    override fun onViewClicked(view: View) {
        super.onViewClicked(view)
        when (view.id) {
            R.id.back_button -> onBackPressed()
        }
    }

    override fun initView() {
        EventReporter.trackPageView("关于")
        binding.run {
            activity?.let { activity ->
                val layoutParams = actionBar.backButton.layoutParams as? ConstraintLayout.LayoutParams
                // The top margin pushes the back button below the screen's safe top inset, so the
                // status bar or cutout does not cover it.
                layoutParams?.topMargin = AlienScreeUtils.getSafeTopInset(activity)
                actionBar.backButton.run {
                    this.layoutParams = layoutParams
                    visibility = View.VISIBLE
                }
            }

            actionBar.backButton.setOnClickListener(this@MarketAboutFragment)
            actionBar.titleText.setText(R.string.app_about)
            versionView.text = "当前版本:1.0.0"

            val highLight = Color.parseColor("#FFFF5246")
            val nameColor = Color.parseColor("#FF64240C")
            val spu = SpanUtils.with(rootLayout.findViewById<TextView>(R.id.tv_app_name))
            // SpanUtils applies each setter to the text appended just before it; the false passed
            // to setClickSpan leaves the links without underline.
            spu.append("《用户协议》").setForegroundColor(highLight).setBold()
                .setClickSpan(highLight, false) {
                    onAgreementClick(it)
                }
                .append("和").setForegroundColor(nameColor)
                .append("《隐私政策》").setForegroundColor(highLight).setBold()
                .setClickSpan(highLight, false) { onPrivacyClick(it) }
                .create()
        }
    }

    private fun onPrivacyClick(it: View) {
        if (ClickUtils.isRapidClick()) return
        // Passes the fragment's class name together with a lambda that builds the fragment.
        navigateFragment(PrivacyFragment::class.java.name, {
            PrivacyFragment()
        })
    }

    private fun onAgreementClick(it: View) {
        if (ClickUtils.isRapidClick()) return
        navigateFragment(AgreementFragment::class.java.name, {
            AgreementFragment()
        })
    }
}
