/*
 * Login screen that gates entry behind a consent checkbox, then either starts a WeChat
 * authorization or hands control back through the optional callback. A WeChat click runs
 * startLogin, which sets the inProgress lock, shows the spinner and sends the auth request. The
 * SDK answer comes back in onResp, which passes the code to SplashViewModel.login. When the view
 * model's accessKey emits, the fragment reports 0 and removes itself, whereas cancelLogin reports
 * 1. initView registers this fragment with WXEntryActivity and onDestroyView unregisters it, so
 * responses only reach a fragment whose view exists.
 */
package com.quaroza.jnhy.business.splash

import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import androidx.core.content.ContextCompat
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.bootstrap.AppInitializer
import app.bootstrap.AppUtils
import app.bootstrap.NetworkConfig
import app.bootstrap.UrlParamsAppender
import app.helper.ApkInstaller
import task.DelayedTask
import com.mivono.base.call.DCall
import com.mivono.base.ui.VMFragment
import com.mivono.common.ClickUtils
import com.mivono.device.DeviceInfo
import com.blankj.utilcode.util.SpanUtils
import com.mivono.utils.Toast
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.quaroza.jnhy.R
import com.quaroza.jnhy.application.App
import com.quaroza.jnhy.common.component.WebFragment
import com.quaroza.jnhy.databinding.FragmentLoginBinding
import com.quaroza.jnhy.global.GlobalInstance
import com.quaroza.jnhy.wxapi.WXEntryActivity
import com.quaroza.jnhy.wxapi.WXPlatform
import kotlin.jvm.JvmOverloads

class LoginFragment @JvmOverloads constructor(
    private val callback: DCall<Int>? = null
) : VMFragment<FragmentLoginBinding,SplashViewModel>(),IWXAPIEventHandler {
    /**
     * Blocks repeat startLogin calls; it is cleared by onResp, the timed fake-build path, the
     * offline branch or the 8-second release, whichever comes first.
     */
    private var inProgress = false

    /**
     * Read from the arguments in initView; when true the view model loads an access key at once,
     * which can close the screen with no click.
     */
    private var autoLogin = false

    override val vmType: Class<SplashViewModel>
        get() = SplashViewModel::class.java

    override fun initData() {}

    /**
     * Re-runs OAID setup only on the second major channel; other channels do nothing here.
     */
    private fun resetAccount() {
        if (GlobalInstance.isMajorChannelSecond()) AppInitializer.initOaid()
    }

    private fun hideLoading() {
        binding.loading.progressView.setVisibility(View.INVISIBLE)
    }

    private fun startLogin() {
        if (inProgress) return
        showLoading()
        inProgress = true
        if (ApkInstaller.isNetworkAvailable()) {
            // Fake video builds skip WeChat: a one-second timer with no tick work just reports 0
            // and closes the screen.
            if (GlobalInstance.isFakeVideoBuild()) {
                object : CountDownTimer(1000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {}
                    override fun onFinish() {
                        inProgress = false
                        hideLoading()
                        callback?.back(0)
                        remove()
                    }
                }.start()
            } else {
                // The result arrives later in onResp, so inProgress stays set until then or until
                // the delayed release.
                WXPlatform.sendAuth(context)
                // release the login lock if no WeChat response arrives in time
                DelayedTask.schedule(lifecycleScope, 8000L) { inProgress = false }
            }
        } else {
            // Offline, the lock is dropped at once so the user can retry.
            Toast.show("")
            inProgress = false
        }
    }

    private fun showLoading() {
        binding.loading.progressView.setVisibility(View.VISIBLE)
    }

    private fun cancelLogin() {
        callback?.back(1)
        remove()
    }

    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        when (v.id) {
            R.id.check -> binding.checkbox.setChecked(!binding.checkbox.isChecked)
            R.id.wx -> {
                if (!binding.checkbox.isChecked) {
                    Toast.show("")
                } else {
                    resetAccount()
                    // The first major channel or any unrestricted channel goes to WeChat; a
                    // restricted non-first channel reports 1 through cancelLogin instead.
                    if (GlobalInstance.isMajorChannelFirst() || !GlobalInstance.isRestricted()) {
                        startLogin()
                    } else {
                        cancelLogin()
                    }
                }
            }
            // Both buttons skip WeChat and report 1 once consent is ticked.
            R.id.change, R.id.yyb -> {
                if (!binding.checkbox.isChecked) {
                    Toast.show("")
                } else {
                    resetAccount()
                    cancelLogin()
                }
            }
            else -> {}
        }
    }

    override fun initView() {
        WXEntryActivity.register(this)
        autoLogin = arguments?.getBoolean("", false) ?: false
        if (autoLogin) {
            viewModel.loadAccessKey()
        }
        val isFirstStart = GlobalInstance.isMajorChannelFirst() && App.isFirstStart()
        // Restricted non-first channels outside fake builds get the policy button, the yyb option
        // and a visible unticked checkbox; all other cases show the WeChat background, button and
        // icon.
        if (!GlobalInstance.isMajorChannelFirst() && GlobalInstance.isRestricted() && !GlobalInstance.isFakeVideoBuild()) {
            binding.wx.setBackgroundResource(R.mipmap.bg_login_policy)
            binding.yyb.setVisibility(View.VISIBLE)
            binding.checkbox.setVisibility(View.VISIBLE)
            binding.checkbox.setChecked(false)
            if (GlobalInstance.isMajorChannelSecond()) {
                binding.wxIcon.setVisibility(View.INVISIBLE)
            }
        } else {
            binding.loginBg.setImageResource(R.mipmap.bg_login_back)
            binding.wx.setBackgroundResource(R.mipmap.bg_login_wechat)
            binding.wxIcon.setVisibility(View.VISIBLE)
        }
        if (GlobalInstance.isMajorChannelSecond()) {
            binding.checkbox.setChecked(false)
        }
        // A first start always shows the unticked checkbox; otherwise it is shown and unticked
        // only if the common config has a matching agreement, and with none the checkbox keeps the
        // state set above.
        if (isFirstStart) {
            binding.checkbox.setChecked(false)
            binding.checkbox.setVisibility(View.VISIBLE)
        } else {
            val it = GlobalInstance.commonConfig
            // an agreement for this channel (or all channels) that passes the version check
            val agreement = it?.agreements?.firstOrNull {
                (it.channel == DeviceInfo.channel || it.channel == "all")
                        && AppUtils.compareVersions("", it.version) != -1
            }
            if (agreement != null) {
                binding.checkbox.setChecked(false)
                binding.checkbox.setVisibility(View.VISIBLE)
            }
        }
        binding.wx.setOnClickListener(this)
        binding.change.setOnClickListener(this)
        binding.check.setOnClickListener(this)
        binding.change.setVisibility(View.INVISIBLE)
        if (GlobalInstance.isYybChannel()) {
            binding.yyb.setVisibility(View.VISIBLE)
        }
        val privacyHighlight = ContextCompat.getColor(requireContext(), R.color.splash_link)
        val commonColor = ContextCompat.getColor(requireContext(), R.color.splash_text)
        // Each color, bold or click-span call styles the segment appended just before it, so the
        // two highlighted segments open the agreement and privacy pages.
        val ssb = SpanUtils.with(binding.link)
        ssb.append("")
        ssb.append("")
        ssb.setForegroundColor(privacyHighlight)
        ssb.setBold()
        ssb.setClickSpan(privacyHighlight, false) { openAgreement(it) }
        ssb.append("")
        ssb.setForegroundColor(commonColor)
        ssb.append("")
        ssb.setForegroundColor(privacyHighlight)
        ssb.setBold()
        ssb.setClickSpan(privacyHighlight, false) { openPrivacy(it) }
        ssb.create()

        // Any emitted key, from the autoLogin load or from login after a WeChat success, closes
        // the screen with 0; the key value is not read.
        viewModel.accessKey.observe(this) { key ->
            callback?.back(0)
            remove()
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

    override fun onDestroyView() {
        WXEntryActivity.unregister(this)
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_login
    }

    fun isPopup(): Boolean {
        return false
    }

    override fun onReq(baseReq: BaseReq) {
    }

    /**
     * inProgress is cleared for any response, but the spinner is hidden only for SendAuth
     * responses.
     */
    override fun onResp(resp: BaseResp) {
        inProgress = false
        when (resp) {
            is SendAuth.Resp -> {
                hideLoading()
                when (resp.errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        Toast.show("")
                    }
                    BaseResp.ErrCode.ERR_OK -> {
                        // The code is used only when the returned state matches the one WXPlatform
                        // holds, so a response from another request is dropped.
                        if (WXPlatform.state == resp.state) {
                            viewModel.login(resp.code)
                        }
                    }
                    else -> {
                        Toast.show("")
                    }
                }
            }
        }
    }

}
