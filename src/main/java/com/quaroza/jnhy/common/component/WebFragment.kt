package com.quaroza.jnhy.common.component

import android.annotation.SuppressLint
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.mivono.base.ui.BaseFragment
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.FragmentMarketWebBinding

/**
 * Shows the page in argument "linkUrl" under the title in argument "title"; back closes it.
 */
open class WebFragment : BaseFragment<FragmentMarketWebBinding>() {

    override fun getLayoutId(): Int = R.layout.fragment_market_web

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        binding.actionBar.titleText.text = arguments?.getString("title") ?: ""
        binding.actionBar.backButton.visibility = View.VISIBLE
        binding.actionBar.backButton.setOnClickListener(this)
        binding.loading.progressView.visibility = View.VISIBLE
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.settings.domStorageEnabled = true
        binding.webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                binding.loading.progressView.visibility = View.GONE
            }
        }
        arguments?.getString("linkUrl")?.let { binding.webView.loadUrl(it) }
    }

    override fun onViewClicked(v: View) {
        if (v.id == binding.actionBar.backButton.id) onBackPressed()
    }

    override fun onBackPressed(): Boolean {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
            return true
        }
        remove(tag)
        (activity as? WebActivity)?.finish()
        return true
    }

    override fun onDestroyView() {
        binding.webView.destroy()
        super.onDestroyView()
    }
}
