/*
 * Shows a step-reward popup fragment. initView reads a StepReward parcelable and the need and
 * reward ints from the arguments. It then fills the title, two styled limit lines and, when the
 * reward's first range has at least two entries, an amount line. The same three values are written
 * to the saved state and read back in onViewStateRestored, so they survive recreation. The close
 * icon and the continue button both just remove the popup.
 */
package com.quaroza.jnhy.business.invite

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.mivono.base.ui.BaseFragment
import com.blankj.utilcode.util.SpanUtils
import com.quaroza.jnhy.R
import com.quaroza.jnhy.databinding.PopupStepBinding
import com.quaroza.jnhy.entity.StepReward
import task.DelayedTask

class PopupStep : BaseFragment<PopupStepBinding>() {

    /**
     * Stays null when no parcelable was passed, and then none of the popup texts are filled.
     */
    private var stepReward: StepReward? = null
    private var need = 0
    private var reward = 0

    override fun onViewClicked(view: View) {
        super.onViewClicked(view)
        when (view.id) {
            R.id.ivClose, R.id.tvContinue -> {
                remove()
            }
        }
    }

    override fun initView() {
        binding.run {
            tvContinue.setOnClickListener(this@PopupStep)
            ivClose.setOnClickListener(this@PopupStep)

            stepReward = arguments?.getParcelable("stepReward")
            need = arguments?.getInt("need", 0) ?: 0
            reward = arguments?.getInt("reward", 0) ?: 0

            stepReward.let {
                // This return sits inside an inline let, so it exits initView itself; the click
                // listeners above are already attached, but the title, limit lines and amount stay
                // unset.
                it ?: return
                val color = Color.parseColor("#FF4A3825")
                tvTitle.text = getString(R.string.invite_step_tip, need)
                val builderFirst = SpanUtils.with(tvFirst)
                // Each setFontSize and setForegroundColor call applies to the text appended just
                // before it, so the prefix keeps the default style while the amount and the unit
                // are enlarged and colored; only the first line gets the coin image.
                builderFirst.append("最高得").append(DelayedTask.formatMoney(it.firstLimit))
                    .setFontSize(18, true).setForegroundColor(color)
                    .append("元").setFontSize(16, true).setForegroundColor(color)
                    .appendImage(R.drawable.coin, 2)
                    .create()

                val builderSecond = SpanUtils.with(tvSecond)
                builderSecond.append("最高得").append(DelayedTask.formatMoney(it.secondLimit))
                    .setFontSize(18, true).setForegroundColor(color)
                    .append("元").setFontSize(16, true).setForegroundColor(color)
                    .create()

                // reward is shown divided by 10000 with one decimal, e.g. 12345 becomes "1.2";
                // String.format uses the default locale.
                if (it.firstRange.size >= 2) {
                    tvAmount.text = getString(
                        R.string.invite_dialog_amount,
                        String.format("%.1f", reward / 10000f)
                    )
                }
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.popup_step
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("stepReward", stepReward)
        outState.putInt("need", need)
        outState.putInt("reward", reward)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        savedInstanceState?.let {
            stepReward = it.getParcelable("stepReward")
            need = it.getInt("need", 0)
            reward = it.getInt("reward", 0)
        }
    }
}
