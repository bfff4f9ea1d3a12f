/*
 * Shows a real-name tips page whose text comes either from a caller-given tips string or from the
 * online time, and decides whether its positive button closes just the page or the whole app. Both
 * constructor values are saved with the instance state and read back in onCreate before initView
 * builds the text. Back always exits the app, and the shared isShowTips flag records that the page
 * was shown.
 */
package com.quaroza.jnhy.business.realname

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle
import android.os.Process
import android.view.View
import com.mivono.base.ui.BaseFragment
import com.quaroza.jnhy.R
import com.quaroza.jnhy.application.App
import com.quaroza.jnhy.databinding.RealNameTipsBinding

class RealNameTips @JvmOverloads constructor(
    private var onlineTime: Long = 0L,
    private var tips: String = ""
) : BaseFragment<RealNameTipsBinding>() {

    companion object {
        /**
         * Process-wide flag kept in the companion object, so every instance shares it; initView
         * sets it to true.
         */
        var isShowTips = false
    }

    // 1 when the positive button should close the app instead of the tips
    private var needExit = 0

    override fun getLayoutId(): Int {
        return R.layout.real_name_tips
    }

    override fun onViewClicked(v: View) {
        super.onViewClicked(v)
        when (v.id) {
            R.id.tvPositiveBtn -> {
                if (needExit == 1) {
                    exitApp()
                } else {
                    remove()
                }
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // Back never just dismisses the page: it closes the app, and returning true marks the
        // press as handled.
        exitApp()
        return true
    }

    override fun initView() {
        // Seen once, the tips page lets a minor through in hour 20 (RealNameChecker).
        isShowTips = true
        binding.tvPositiveBtn.setOnClickListener(this)
        // A caller-given message takes precedence over the time-based text and always makes the
        // button exit.
        if (tips.isNotEmpty()) {
            binding.contentText.text = tips
            needExit = 1
            return
        }
        if (!App.instance.isSafeMode() && isShowTips) {
            // The time is treated as seconds, so 3600 or more means the one-hour limit is reached
            // and the button exits.
            if (onlineTime >= 3600) {
                binding.contentText.text = """
                    亲爱的玩家：
                    祝您节日快乐，您已达到达未成年假日限定游戏时长1小时，将被强制下线，合理游戏，有益身心，过度游戏，危害健康！
                """.trimIndent()
                needExit = 1
                return
            }
            if (onlineTime >= 2700) {
                // Example: onlineTime 3000 gives (3600 - 3000) / 60 = 10 minutes left and shows
                // 0.8 hours, and the cap keeps the result from going below zero.
                val leaveTime = (3600 - onlineTime.coerceAtMost(3600L)) / 60
                binding.contentText.text = String.format(
                    "亲爱的玩家\n您累计在线时间已满%.1f小时。系统将在${leaveTime}分钟后停止服务",
                    onlineTime / 3600f
                )
            } else {
                // Below 2700 seconds only the hours so far are shown, and the button just removes
                // the page.
                binding.contentText.text = String.format(
                    "亲爱的玩家\n您累计在线时间已满%.1f小时。",
                    onlineTime / 3600f
                )
            }
        }
    }

    /**
     * onlineTime and tips are saved and read back before the view is made, so a recreated page
     * shows the same text.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong("onlineTime", onlineTime)
        outState.putString("tips", tips)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            onlineTime = savedInstanceState.getLong("onlineTime", 0L)
            tips = savedInstanceState.getString("tips", "")
        }
    }

    // Finishes every task of the app and kills its process
    fun exitApp() {
        context?.let {
            val activityManager = it.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.appTasks.forEach { task ->
                task.finishAndRemoveTask()
            }
            activityManager.killBackgroundProcesses(it.packageName)
            // Killing its own pid ends the app at once, after its tasks have been finished and
            // removed.
            Process.killProcess(Process.myPid())
        }
    }

}
