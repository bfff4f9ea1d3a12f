/*
 * Shows a notice banner that slides in at the top of a given FrameLayout, and keeps a comma-joined
 * list of amounts in the key-value store under a single key. Each call adds the new amount to the
 * stored list before showing, so the banner carries every amount shown so far. Tapping the banner
 * opens FakeWithdrawFragment with that list and removes the banner.
 */
package app.withdraw

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.mivono.common.ClickUtils
import com.mivono.data_core.share.CoreMMKV
import com.mivono.extension.view.dipToPx
import com.quaroza.jnhy.R
import com.quaroza.jnhy.business.withdraw.FakeWithdrawFragment
import org.cocos2dx.javascript.AppActivity

object FakeWithdrawNotice {

    /** 仿微信弹窗 */
    fun showFakeNotice(context: AppActivity, rootView: FrameLayout, amount: Int) {
        val keyFakeWechat = "fakeWechat"
        val saved = CoreMMKV.mmkv.decodeString(keyFakeWechat)
        // Example: a stored "10,20" and an amount of 5 give "10,20,5"; if nothing is stored, the
        // result is "5".
        val value = if (saved.isNullOrEmpty()) {
            amount.toString()
        } else {
            "$saved,$amount"
        }
        val fakeView = LayoutInflater.from(context)
            .inflate(R.layout.layout_fake_wechat_notice, rootView, false)
        val lp = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            gravity = Gravity.TOP
        }
        // The view starts 100dp above its top-gravity position and then animates to 30dp below it,
        // so it slides into view.
        fakeView.y = -100.dipToPx
        fakeView.layoutParams = lp
        fakeView.setOnClickListener {
            // Returns early when ClickUtils.isRapidClick() is true, so a burst of taps does not
            // open the fragment more than once.
            if (ClickUtils.isRapidClick()) return@setOnClickListener
            context.navigateFragment(
                FakeWithdrawFragment::class.java.name,
                {
                    FakeWithdrawFragment()
                },
                Bundle().apply {
                    putString("keyAmount", value)
                }
            )
            rootView.removeView(fakeView)
        }
        rootView.addView(fakeView)
        fakeView.animate()
            .translationY(30.dipToPx)
            .start()
        // 保存拼接后的记录
        CoreMMKV.mmkv.encode(keyFakeWechat, value)
    }
}
