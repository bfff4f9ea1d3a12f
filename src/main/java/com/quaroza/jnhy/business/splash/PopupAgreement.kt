/*
 * Consent popup that shows scrollable terms and a tappable summary linking to the agreement and
 * privacy web pages, then reports the user's choice through the optional callback. The agree
 * button and the agree icon both remove the popup and report 0. The underlined action_v text
 * removes it and reports 1. Link taps go through openAgreement and openPrivacy, which push a
 * WebFragment for the matching page.
 */
package com.quaroza.jnhy.business.splash

import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import app.bootstrap.NetworkConfig
import app.bootstrap.UrlParamsAppender
import com.mivono.base.call.DCall
import com.mivono.base.ui.BaseFragment
import com.mivono.common.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.quaroza.jnhy.R
import com.quaroza.jnhy.application.App
import com.quaroza.jnhy.common.component.WebFragment
import com.quaroza.jnhy.databinding.PopupPrivacyAgreementBinding
import kotlin.jvm.JvmOverloads

class PopupAgreement @JvmOverloads constructor(
    private val callback: DCall<Int>? = null
) : BaseFragment<PopupPrivacyAgreementBinding>() {
    fun isPopup(): Boolean = true

    override fun getLayoutId(): Int = R.layout.popup_privacy_agreement

    override fun initView() {
        binding.dialogBg.setBackground(App.drawable)
        // Lets the terms text scroll by touch within its own bounds.
        binding.scrollText.setMovementMethod(ScrollingMovementMethod.getInstance())
        val privacyHighlight = ContextCompat.getColor(requireContext(), R.color.splash_link)
        val commonColor = ContextCompat.getColor(requireContext(), R.color.splash_text)
        // Each color, bold or click-span call styles the segment appended just before it, so the
        // two click spans open the agreement and privacy pages.
        val ssb = SpanUtils.with(binding.spanText)
        ssb.append("你可以通过阅读完整版")
        ssb.setForegroundColor(commonColor)
        ssb.append("《用户协议》")
        ssb.setBold()
        ssb.setClickSpan(privacyHighlight, false) { openAgreement(it) }
        ssb.append("")
        ssb.setForegroundColor(commonColor)
        ssb.append("")
        ssb.setBold()
        ssb.setClickSpan(privacyHighlight, false) { openPrivacy(it) }
        ssb.append("了解详细信息。如您同意,请点击”同意”开始接受我们的服务")
        ssb.setForegroundColor(commonColor)
        ssb.create()
        binding.agree.setOnClickListener(this@PopupAgreement)
        binding.actionV.setOnClickListener(this@PopupAgreement)
        // Replaces the paint flags with just the underline flag, so action_v draws underlined like
        // a link.
        binding.actionV.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG)
        // The icon uses its own listener rather than onViewClicked, with the same outcome as the
        // agree button.
        binding.agreeIcon.setOnClickListener { v ->
            remove()
            callback?.back(0)
        }
    }

    /**
     * Ignores rapid repeat taps, then pushes a WebFragment with the agreement page under BASE_URL
     * plus the common query parameters.
     */
    private fun openAgreement(view: View) {
        if (ClickUtils.isRapidClick()) return
        navigateFragment(WebFragment::class.java.name, {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString("linkUrl", UrlParamsAppender.appendCommonParams(
                        NetworkConfig.BASE_URL + "agreement.html"
                    ))
                    putString("title", "")
                }
            }
        })
    }

    /**
     * Same as openAgreement but for the privacy page.
     */
    private fun openPrivacy(view: View) {
        if (ClickUtils.isRapidClick()) return
        navigateFragment(WebFragment::class.java.name, {
            WebFragment().apply {
                arguments = Bundle().apply {
                    putString("linkUrl", UrlParamsAppender.appendCommonParams(
                        NetworkConfig.BASE_URL + "privacy.html"
                    ))
                    putString("title", "")
                }
            }
        })
    }

    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        when (v.id) {
            R.id.agree -> {
                // In both branches the popup is removed before the callback runs.
                remove()
                callback?.back(0)
            }
            R.id.action_v -> {
                remove()
                callback?.back(1)
            }
        }
    }
}
