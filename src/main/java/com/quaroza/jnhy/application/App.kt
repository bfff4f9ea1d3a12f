/*
 * Sets up app-wide state. The constructor installs default pull-to-refresh header and footer
 * factories and a foreground/background tracker that updates lifecycleState and starts or stops
 * the splash report timer. attachBaseContext starts the privacy monitor with a result file and a
 * watch time. onCreate publishes instance and attaches GlobalInstance to the process lifecycle.
 * The companion holds lazily loaded resources plus first-run and review-channel checks.
 */
package com.quaroza.jnhy.application

import android.content.Context
import android.graphics.BitmapFactory
import androidx.core.content.ContextCompat
import com.mivono.base.ui.BaseApplication
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshFooter
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.quaroza.jnhy.business.splash.SplashActivity
import com.quaroza.jnhy.global.GlobalInstance
import com.yl.lib.sentry.hook.PrivacyResultCallBack
import com.yl.lib.sentry.hook.PrivacySentry
import com.yl.lib.sentry.hook.PrivacySentryBuilder
import com.quaroza.jnhy.R
import app.session.SessionTracker

class App : BaseApplication() {

    companion object {
        lateinit var instance: App

        private val drawableLazy = lazy {
            ContextCompat.getDrawable(instance, R.mipmap.app_popup_bg)
        }

        val drawable by drawableLazy

        val bitmapLazy = lazy {
            BitmapFactory.decodeResource(instance.resources, R.mipmap.app_logo)
        }

        var isAdult: Boolean = false

        var isSplashActive: Boolean = false

        fun createHeader(context: Context, layout: RefreshLayout): RefreshHeader {
            layout.setPrimaryColorsId(R.color.colorPrimary)
            return MaterialHeader(context)
        }

        fun createFooter(context: Context, layout: RefreshLayout): RefreshFooter {
            return BallPulseFooter(context)
        }

        /** A channel the cloud config lists as under market review. */
        fun isReviewChannel(): Boolean =
            GlobalInstance.commonConfig?.channels?.contains(DeviceInfo.channel) == true

        private val firstStartLazy = lazy {
            // Reads the stored launched flag, defaulting to false, then writes true. Because lazy
            // runs this once per process, every call in the first process after install returns
            // true, and later processes get false.
            !CoreMMKV.mmkv.decodeBool("launched", false).also { CoreMMKV.mmkv.encode("launched", true) }
        }

        /** True during the first run after install. */
        fun isFirstStart(): Boolean = firstStartLazy.value
    }

    // 1 while the app is in the foreground, 0 while it is in the background
    var lifecycleState: Int? = 1

    var pendingCode = -1

    override fun isDebug(): Boolean = false

    fun isSafeMode(): Boolean = false

    init {
        // These are set in init, before onCreate, so the factories are in place before any
        // activity can create a SmartRefreshLayout.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(::createHeader)
        SmartRefreshLayout.setDefaultRefreshFooterCreator(::createFooter)

        val foregroundListener = object : SessionTracker.ForegroundListener {
            // The report timer is started on each return to the foreground and stopped on each
            // move to the background.
            override fun onForeground() {
                lifecycleState = 1
                SplashActivity.startReportTimer()
            }

            override fun onBackground() {
                lifecycleState = 0
                SplashActivity.stopReportTimer()
            }
        }
        registerActivityLifecycleCallbacks(SessionTracker(foregroundListener))
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        val builder = PrivacySentryBuilder()
        builder.configResultFileName("privacy_check_result")
        builder.e(true)
        builder.g(false)
        builder.o(false)
        // 30 * 60 * 1000 ms is 30 minutes.
        builder.configWatchTime(30 * 60 * 1000L)
        builder.configResultCallBack(PathCallback())
        PrivacySentry.Privacy.init(this, builder)
    }

    override fun onCreate() {
        super.onCreate()
        // instance is assigned only here, after init and attachBaseContext. Reading drawable or
        // bitmapLazy before this point would hit the uninitialized lateinit.
        instance = this
        lifecycle.addObserver(GlobalInstance)
    }

    class PathCallback : PrivacyResultCallBack {
        override fun onResultCallBack(filePath: String) {
        }
    }
}
