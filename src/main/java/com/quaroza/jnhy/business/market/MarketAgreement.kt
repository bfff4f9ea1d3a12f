/*
 * Shows a consent dialog for the user agreement and privacy policy, with a scrollable text area
 * and a styled sentence whose two bracketed titles open the full documents. Each button removes
 * the fragment and then reports the choice through the optional callback: 0 for cancel or
 * disagree, 1 for agree. Because back presses are consumed, the dialog can only be closed through
 * these buttons.
 */
package com.quaroza.jnhy.business.market

import android.graphics.Color
import android.text.method.ScrollingMovementMethod
import android.view.View
import com.mivono.base.call.DCall
import com.mivono.base.ui.BaseFragment
import com.mivono.common.ClickUtils
import com.blankj.utilcode.util.SpanUtils
import com.quaroza.jnhy.R
import com.quaroza.jnhy.business.splash.AgreementFragment
import com.quaroza.jnhy.business.splash.PrivacyFragment
import com.quaroza.jnhy.databinding.MarketPrivacyAgreementBinding

class MarketAgreement @JvmOverloads constructor(
    private val callback: DCall<Int>? = null
) : BaseFragment<MarketPrivacyAgreementBinding>() {

    /**
     * Returning true consumes the back key, so the user must press one of the buttons to leave.
     */
    override fun onBackPressed(): Boolean {
        return true
    }

    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        when (v.id) {
            // remove() runs before the callback, so the fragment is already being taken down when
            // the caller reacts to the result.
            R.id.cancel_button, R.id.disagree_button -> {
                remove()
                callback?.back(0)
            }

            R.id.agree_button -> {
                remove()
                callback?.back(1)
            }
        }
    }

    override fun initView() {
        val mBind = this.binding
        // 设置滚动文本的方法
        mBind.scrollText.movementMethod = ScrollingMovementMethod.getInstance()
        // Both colors are ARGB: red marks the two link spans and gray the plain text.
        val red = Color.parseColor("#FFD04F4A")
        val gray = Color.parseColor("#FF7E8981")
        // SpanUtils applies each color, bold or click setting to the segment appended just before
        // it, and create() writes the finished text into spanText.
        val spanUtils = SpanUtils.with(mBind.spanText)
        spanUtils.append("你可以通过阅读完整版")
            .setForegroundColor(gray)
            .append("《用户协议》").setBold()
            .setClickSpan(red, false) {
                if (ClickUtils.isRapidClick()) return@setClickSpan
                navigateFragment(AgreementFragment::class.java.name, { AgreementFragment() })
            }.append("和").setForegroundColor(gray).append("《隐私政策》").setBold()
            .setClickSpan(red, false) {
                if (ClickUtils.isRapidClick()) return@setClickSpan
                navigateFragment(PrivacyFragment::class.java.name, { PrivacyFragment() })
            }.append("了解详细信息。点击同意表示你已阅读并同意《用户协议》与《隐私政策》的全部条款。为保障你的账户安全及内容存储，请授权我们使用设备信息、存储权限。" +
                    "设备信息仅用于生产设备号。")
            .setForegroundColor(gray)
            .create()

        mBind.agreeButton.setOnClickListener(this)
        mBind.disagreeButton.setOnClickListener(this)
        // Cancel has its own listener instead of this, but it gives the same result as disagree.
        mBind.cancelButton.setOnClickListener {
            remove()
            callback?.back(0)
        }
    }

    override fun getLayoutId(): Int = R.layout.market_privacy_agreement

}
