/*
 * On ad release, cancels the given job, hides the ad frame and sends the splash activity home.
 */
package com.quaroza.jnhy.business.splash

import android.view.View
import app.ad.callback.AdStateListener
import kotlinx.coroutines.Job

// 广告回调
class LaunchCallback(private val job: Job, private val activity: SplashActivity) : AdStateListener() {
    // 取消等待任务，隐藏广告容器并跳转
    override fun onAdRelease() {
        job.cancel()
        activity.binding.frame.visibility = View.INVISIBLE
        activity.enterHome()
    }

    /**
     * Availability is ignored; only release moves on.
     */
    override fun onAdAvailable() {}
}
