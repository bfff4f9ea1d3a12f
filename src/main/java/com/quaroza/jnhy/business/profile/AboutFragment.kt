/*
 * Shows the About screen. It reports a page view, wires the back and close icons to leave, prints
 * a fixed version line and builds a text with two tappable links. Each link routes through
 * openAgreement or openPrivacy. These open a WebFragment on a page under NetworkConfig.BASE_URL,
 * with the common query parameters appended and a matching title.
 */
package com.quaroza.jnhy.business.profile

import app.analytics.EventReporter
import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.mivono.base.ui.BaseFragment
import com.mivono.common.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.quaroza.jnhy.R
import com.quaroza.jnhy.application.App
import com.quaroza.jnhy.common.component.WebFragment
import com.quaroza.jnhy.databinding.FragmentAboutBinding
import app.bootstrap.NetworkConfig
import app.bootstrap.UrlParamsAppender

class AboutFragment : BaseFragment<FragmentAboutBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_about

    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        when (v.id) {
            // Both icons are registered in initView; any other id is ignored.
            R.id.iconBackLarge, R.id.closeIcon -> {
                onBackPressed()
            }
        }
    }

    override fun initView() {
        // The page view is reported under the name "关于" (About) each time the view is set up.
        EventReporter.trackPageView("关于")
        binding.divider.background = App.drawable
        binding.iconBackLarge.setOnClickListener(this)
        binding.closeIcon.setOnClickListener(this)
        // The version text is a literal, so it changes only when this line does.
        binding.appVersionText.setText("当前版本:1.0.0")
        binding.appNameText.apply {
            val colorClickable = Color.parseColor("#FFFF5246")
            val colorSpecial = Color.parseColor("#FFA25245")
            // Each setForegroundColor and setClickSpan styles the segment appended just before it.
            // The result is two bold clickable titles joined by a plain "和" (and). create() puts
            // the result into appNameText, and the false argument leaves the links without an
            // underline.
            SpanUtils.with(binding.appNameText)
                .append("《用户协议》").setForegroundColor(colorClickable).setBold()
                .setClickSpan(colorClickable, false) {
                    openAgreement(it)
                }
                .append("和").setForegroundColor(colorSpecial)
                .append("《隐私政策》").setForegroundColor(colorClickable).setBold()
                .setClickSpan(colorClickable, false) {
                    openPrivacy(it)
                }
                .create()
        }
    }

    private fun openAgreement(view: View) {
        // Rapid repeated taps return early, so a double tap opens one page rather than two.
        if (ClickUtils.isRapidClick()) return
        // The URL is BASE_URL plus "agreement.html", passed through appendCommonParams before it
        // goes to WebFragment as "linkUrl".
        navigateFragment(WebFragment::class.java.name, {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "linkUrl", UrlParamsAppender.appendCommonParams(
                            "${NetworkConfig.BASE_URL}agreement.html"
                        )
                    )
                    putString("title", "用户协议")
                }
            }
        })
    }

    private fun openPrivacy(view: View) {
        // Same guard and flow as openAgreement, but for "privacy.html" with the title 隐私政策
        // (privacy policy).
        if (ClickUtils.isRapidClick()) return
        navigateFragment(WebFragment::class.java.name, {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString(
                        "linkUrl", UrlParamsAppender.appendCommonParams(
                            "${NetworkConfig.BASE_URL}privacy.html"
                        )
                    )
                    putString("title", "隐私政策")
                }
            }
        })
    }

}
