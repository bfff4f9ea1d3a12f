/*
 * Shows a login popup whose controls depend on the user's state, and reports the chosen action to
 * an optional callback as an Int. initView adjusts the views for restricted or anonymous users,
 * shows the agreement checkbox when a config entry matches, and builds clickable agreement text
 * that opens web pages. onViewClicked turns clicks into callback codes 1 or 0 and then removes the
 * popup; in restricted mode the tv_blow action waits for the checkbox.
 */
package com.quaroza.jnhy.business.splash

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.bootstrap.AppUtils
import app.bootstrap.NetworkConfig
import app.bootstrap.UrlParamsAppender
import com.mivono.base.call.DCall
import com.mivono.base.ui.BaseFragment
import com.mivono.common.ClickUtils
import com.mivono.device.DeviceInfo
import com.blankj.utilcode.util.SpanUtils
import com.mivono.utils.Toast
import com.quaroza.jnhy.R
import com.quaroza.jnhy.common.component.WebFragment
import com.quaroza.jnhy.databinding.OverlayWechatBinding
import com.quaroza.jnhy.global.GlobalInstance

/**
 * @Description: 微信登录对话框
 */
class PopupLogin @JvmOverloads constructor(private val callback: DCall<Int>? = null) : BaseFragment<OverlayWechatBinding>() {
  override fun getLayoutId(): Int {
    return R.layout.overlay_wechat
  }


  override fun initView() {
    // In restricted mode the checkbox is shown unchecked, so the user must tick it before tv_blow
    // is accepted.
    if (GlobalInstance.isRestricted()) {
      binding.tvLogin.text = ""
      binding.tvBlow.visibility = View.INVISIBLE
      binding.login2.visibility = View.INVISIBLE
      binding.box.visibility = View.VISIBLE
      binding.box.isChecked = false
    } else if (GlobalInstance.isAnonymousUser()) {
      binding.login1.setOnClickListener(this)
    }

    // The agreement checkbox is shown when a config entry matches this channel and version
    val agreementConfig = GlobalInstance.commonConfig?.agreements?.firstOrNull {
      it.channel == DeviceInfo.channel &&
          AppUtils.compareVersions("1.0.0", it.version) != -1
    }
    agreementConfig?.apply {
      binding.box.isChecked = false
      binding.box.visibility = View.VISIBLE
    }

    binding.tvLogin.setOnClickListener(this)
    binding.register.setOnClickListener(this)



    val color1 = Color.parseColor("#FFFA5865")
    val color2 = ContextCompat.getColor(requireContext(), R.color.splash_text)
    // Each setter styles only the part appended just before it, so the call order decides which
    // text is colored and clickable.
    SpanUtils.with(binding.agreement)
      .append("登录代表同意")
      .append("《用户协议》").setForegroundColor(color1).setBold().setClickSpan(
        color1, false
      ) {
        openAgreement(it)
      }
      .append("").setForegroundColor(color2)
      .append("").setForegroundColor(color1).setBold().setClickSpan(color1, false) {
        openPrivacy(it)
      }
      .create()
  }

  private fun openAgreement(view: View) {
    // A rapid second tap returns here without opening another page.
    if (ClickUtils.isRapidClick()) return
    navigateFragment(WebFragment::class.java.name, {
      WebFragment().apply {
        arguments = Bundle().apply {
          putString(
            "linkUrl",
            UrlParamsAppender.appendCommonParams("${NetworkConfig.BASE_URL}agreement.html")
          )
          putString("title", "")
        }
      }
    })
  }

  private fun openPrivacy(view: View) {
    if (ClickUtils.isRapidClick()) return
    navigateFragment(WebFragment::class.java.name, {
      WebFragment().apply {
        arguments = Bundle().apply {
          putString(
            "linkUrl",
            UrlParamsAppender.appendCommonParams("${NetworkConfig.BASE_URL}privacy.html")
          )
          putString("title", "")
        }
      }
    })
  }

  override fun onViewClicked(v: View) {
    super.onViewClicked(v)
    when (v.id) {
      R.id.link -> callback?.back(1)

      R.id.tv_blow -> {
        if (GlobalInstance.isRestricted()) {
          // With the box unchecked, a toast is shown and the method returns before remove(), so
          // the popup stays open.
          if (!binding.box.isChecked) {
            Toast.show("")
            return
          }
          callback?.back(1)
        } else {
          callback?.back(0)
        }
      }

      R.id.register -> callback?.back(1)

      else -> return
    }
    remove()
  }

  override fun onBackPressed(): Boolean {
    // Returns true unconditionally; remove() in onViewClicked is the only way this class closes
    // the popup.
    return true
  }

}
