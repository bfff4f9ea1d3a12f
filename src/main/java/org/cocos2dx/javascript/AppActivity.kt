package org.cocos2dx.javascript

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope

import com.mivono.adapt.AutoSize
import com.mivono.base.ui.BaseFragment
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.mivono.extension.showToast
import com.mivono.extension.view.removeFromParent
import com.qq.e.ads.nativ.widget.NativeAdContainer
import com.quaroza.jnhy.R
import com.quaroza.jnhy.application.App
import com.quaroza.jnhy.business.splash.HotSplashFragment
import com.quaroza.jnhy.business.splash.LoginFragment
import com.quaroza.jnhy.entity.CommonConfig
import com.quaroza.jnhy.entity.HardwareInfo
import com.quaroza.jnhy.global.GlobalInstance

import app.ad.reward.AdUnit
import app.ad.reward.RewardVideoLoader
import app.adsdk.AdSdkManager
import app.ads.AdInitializer
import app.ads.InsertAdManager
import app.bootstrap.AppInitializer
import app.helper.Logger
import app.notify.ResidentNotification
import app.security.SecurityManager
import app.withdraw.FakeWithdrawNotice
import realname.RealNameChecker

import java.util.Calendar
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.cocos2dx.javascript.bridge.NativeCallCocosBridge
import org.cocos2dx.javascript.imp.AdImp
import org.cocos2dx.javascript.imp.GameImp
import org.cocos2dx.lib.Cocos2dxActivity
import org.cocos2dx.lib.Cocos2dxGLSurfaceView

class AppActivity : Cocos2dxActivity(), AdImp, GameImp {

    override fun setContentView(layoutResID: Int) {

    }

    override val layoutId: Int
        get() = 0

    override fun click(view: View) {

    }

    companion object {
        var dspModel = 0
        private const val TAG = "AppActivity"
        var hasShowLogoutOverlay = false
    }

    private var needRestart = false;

    val width: Int
        get() = resources.displayMetrics.widthPixels
    val height: Int
        get() = resources.displayMetrics.heightPixels

    private val hotStartupTime = (GlobalInstance.commonConfig?.hotTime ?: 150L) * 1000L

    //app暂停的时间
    private var lastTimeMillis: Long = System.currentTimeMillis()

    private val handler: Handler = Handler(Looper.getMainLooper())

    private var gameReload: NativeCallCocosBridge.CallbackFunction? = null

    private var gameRestart: NativeCallCocosBridge.CallbackFunction? = null

    private var noticeDeviceInfo: NativeCallCocosBridge.CallbackFunction? = null

    private var fakeReopen: NativeCallCocosBridge.CallbackFunction? = null

    private var scheduleExecutor: ScheduledExecutorService? = null

    private val isRestrictedMode: Boolean by lazy(RestrictedCheck)

    private val versionCheck by lazy(VersionCheckFactory)

    override fun onCreate(savedInstanceState: Bundle?) {
        AutoSize.adapt(this, App.instance)
        super.onCreate(savedInstanceState)
        showCover()
        AppActivityObserver.onCreate(this)
        SDKWrapper.getInstance().init(this)
    }

    private var showNative: Boolean = true

    override fun onInit() {
        gameReload = NativeCallCocosBridge.CallbackFunction()
        gameRestart = NativeCallCocosBridge.CallbackFunction("gameRestart")
        //通知游戏更新当前设备相关信息
        noticeDeviceInfo = NativeCallCocosBridge.CallbackFunction("updateDeviceInfo")
        fakeReopen = NativeCallCocosBridge.CallbackFunction("fakeReopen")
        Logger.logMessage("启动状态：${App.instance.lifecycleState}")
        //对假视频进行特殊处理
        if (GlobalInstance.isFakeVideoBuild()) return

        if (App.instance.lifecycleState != 1) {
            if (GlobalInstance.commonConfig == null) {
                val config: CommonConfig? =
                    CoreMMKV.mmkv.decodeParcelable(
                        CommonConfig::class.java.name,
                        CommonConfig::class.java
                    )
                Logger.logMessage("异常启动 同步读取配置：${config}")
                GlobalInstance.commonConfig = config
            }

            needRestart = true
            Logger.logMessage("异常启动")
            if (AppInitializer.initDeviceIds()) AppInitializer.initOaid()
            if (!isRestrictedMode) {
                AppInitializer.requestPermissions(this) {
                    delayNoticeCocosUpdateDeviceInfo()
                }
                if (GlobalInstance.commonConfig == null) {//异常情况下,执行恢复广告
                    handler.postDelayed({
                        AdInitializer.ensureSdkReady(false, AppActivity::class.java.name)
                    }, 1000)
                } else {
                    AdInitializer.ensureSdkReady(false, AppActivity::class.java.name)
                }
            }
        } else if (!isRestrictedMode) {
            handler.postDelayed({
                if (state == 1) {
                    AppInitializer.requestPermissions(this, DeviceInfoNoticeTask(this))
                } else {
                    this.resumeAction.add(PermissionRequestTask(this))
                }
            }, 3000L)
        }
        GlobalInstance.commonConfig?.let {
            nativeSkip = it.largeImageSkip
            showNative = it.showLargeImage
        }
        if (!isRestrictedMode) {
            checkVersion()
            ResidentNotification.show(
                App.instance,
                "resident_notification_id",
                12
            )
        }
        RealNameChecker.queryRealName(this)
        resetVideoCount()
        if (scheduleExecutor == null) {
            scheduleExecutor = Executors.newScheduledThreadPool(1)
            scheduleExecutor?.scheduleAtFixedRate(
                ReportRunnable(),
                3000,
                3000,
                TimeUnit.MILLISECONDS
            )
        }
    }

    internal fun delayNoticeCocosUpdateDeviceInfo() {
        handler.postDelayed({
            noticeDeviceInfo?.let {
                it.callback(
                    HardwareInfo(
                        DeviceInfo.deviceId ?: "",
                        CoreMMKV.mmkv.decodeString("oaid", "") ?: "",
                        DeviceInfo.androidId,
                        DeviceInfo.macAddress ?: ""
                    )
                )
            }
        }, 500)
    }

    private fun killSelf() {
        //试图杀死app的处理

        val manager = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        manager.appTasks.forEach {
            it.finishAndRemoveTask()
        }
        manager.killBackgroundProcesses(packageName)
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    private var tokenDialog: AlertDialog? = null
    override fun handleTokenExpired() {
        super.handleTokenExpired()
        if (tokenDialog == null) {
            tokenDialog = AlertDialog.Builder(this)
                .setTitle("重要提示").setMessage("登录已过期或无效用户，试试重新登录吧~")
                .setPositiveButton("去登录") { _, _ ->
                        navigateFragment(LoginFragment::class.java.name, LoginFragmentFactory(this))
                        tokenDialog?.hide()
                    }
                .setNegativeButton("退出") { _, _ ->
                        tokenDialog?.dismiss()
                        // kill
                        killSelf()
                    }.create()
        }
        tokenDialog?.show()
    }

    private fun resetVideoCount() {
        val recentDay = CoreMMKV.mmkv.decodeString("recentDay") ?: ""
        val currentData = String.format(
            "%d-%d-%d", Calendar.getInstance().get(Calendar.YEAR),
            Calendar.getInstance().get(Calendar.MONTH),
            Calendar.getInstance().get(Calendar.DATE)
        )
        if (recentDay != currentData) {
            InsertAdManager.resetVideoCounter()
            CoreMMKV.mmkv.encode("recentDay", currentData)
        }
    }

    private fun resumeAd() {
        AdSdkManager.getInstance()?.let { manager ->
            if (manager.userProperty?.product == null) return
            manager.resumeAdCacheLoading()
            if (App.instance.lifecycleState == 1) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastTimeMillis >= hotStartupTime) {//距离上次暂停超过热启动时长
                    if (!isRestrictedMode) {
                        navigateFragment(
                            HotSplashFragment::class.java.name,
                            HotSplashFragmentFactory
                        )
                    }
                }
            } else {
                App.instance.pendingCode = 1
            }
            staticAd?.resumeAd()
            insertAd?.resumeAd()
        }
    }

    //回到前台时依次执行的待处理任务
    val resumeAction = arrayListOf<() -> Unit>()

    private var state = 1; //default on Resume

    override fun onResume() {
        super.onResume()
        state = 1

        if (resumeAction.isNotEmpty()) {
            resumeAction.removeAt(0).invoke()
        }

        //是否获取到焦点
        onFronted = true

        if (!isRestrictedMode) {
            RewardVideoLoader.setPaused(false)
            if (App.instance.lifecycleState != 1) {//异常启动
                handler.postDelayed({//延迟3秒执行
                    Logger.logMessage("异常启动, delay 3000ms resumeAd")
                    resumeAd()
                }, 3000)
            } else resumeAd()

            handler.postDelayed({//延迟1秒执行
                InsertAdManager.showPendingInserts() // 展示挂起的插屏广告
            }, 1000)
        }
        SDKWrapper.getInstance().onResume()
        callGameReload()
    }

    fun checkVersion(tips: Boolean = false) {
        versionCheck(Unit, lifecycleScope) { result ->
            result.fold(
                FailureHandler(this),
                VersionCheckHandler(this, tips)
            )
        }
    }

    var onFronted: Boolean = false

    override fun onPause() {
        super.onPause()
        onFronted = false
        lastTimeMillis = System.currentTimeMillis()
        SDKWrapper.getInstance().onPause()
    }

    override fun onDestroy() {
        AppActivityObserver.onDestroy()
        scheduleExecutor?.shutdown()
        closeStaticAd()
        insertAd?.destroyAd()
        super.onDestroy()
        SDKWrapper.getInstance().onDestroy()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (GlobalInstance.isFakeVideoBuild()) {
            fakeReopen?.callback("")
        }
        SDKWrapper.getInstance().onNewIntent(intent)
    }

    override fun onStart() {
        SDKWrapper.getInstance().onStart();
        super.onStart()
    }

    override fun onStop() {
        super.onStop()
        SDKWrapper.getInstance().onStop()
    }

    override fun onRestart() {
        super.onRestart()
        SDKWrapper.getInstance().onRestart();
    }

    override fun onSaveInstanceState(outState: Bundle) {
        SDKWrapper.getInstance().onSaveInstanceState(outState)
        state = 0
        super.onSaveInstanceState(outState)
        outState.putInt("dspModel", dspModel)

    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        if (Build.VERSION.SDK_INT >= 23) {
            SDKWrapper.getInstance().onRestoreInstanceState(savedInstanceState);
            super.onRestoreInstanceState(savedInstanceState)
        } else {
            try {
                super.onRestoreInstanceState(savedInstanceState)
            } catch (e: IllegalArgumentException) {
                e.printStackTrace()
            }
        }
        dspModel = savedInstanceState.getInt("dspModel", 0)
        state = 1
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        SDKWrapper.getInstance().onConfigurationChanged(newConfig);
        super.onConfigurationChanged(newConfig)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        SDKWrapper.getInstance().onActivityResult(requestCode, resultCode, data)
    }

    @SuppressLint("RestrictedApi")
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_DOWN) {
            onBackPressed()
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    private var lastBack: Long = 0;

    private fun tryFinish() {
        val current = System.currentTimeMillis()
        if (current - lastBack < 800) {
            super.onBackPressed()
        } else {
            showToast(R.string.complete_twice_click_to_exit)
        }
        lastBack = current
    }

    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        SDKWrapper.getInstance().onBackPressed()
        val currentFragment = currentFragment
        if (currentFragment != null && currentFragment.isAdded && !currentFragment.isDetached && currentFragment is BaseFragment<*>) {
            //先接受fragment的回退事件
            if (!currentFragment.onBackPressed()) {
                tryFinish()
            }
            return
        }
        tryFinish()
    }

    override var containerId: Int
        get() = mFrameLayout?.id ?: -1
        set(value) {}

    fun px2dp(pxValue: Int): Int {
        val scale = resources.displayMetrics.density
        return (pxValue / scale + 0.5f).toInt()
    }

    //开启定时服务
    inner class ReportRunnable : Runnable {
        override fun run() {
            if (!TextUtils.isEmpty(SecurityManager.deviceId)) {// 开始上报
                val sdkManager = SecurityManager.instance
                if (InsertAdManager.isNewUser) {
                    sdkManager.report("register", 3)
                }
                sdkManager.report("login", 1)
                scheduleExecutor!!.shutdown()
            }
        }
    }

    fun sendFakeWechatWithdraw(amount: Int) {
        mFrameLayout?.let { FakeWithdrawNotice.showFakeNotice(this, it, amount) }
    }

    fun gameRestart() {
        gameRestart?.callback("")
    }

    fun callGameReload() {
        gameReload?.callGameReload()
    }

    private var coverImage: ImageView? = null

    private var insertAd: AdUnit? = null

    private var staticAd: AdUnit? = null

    private var staticRoot: View? = null

    private var staticContainer: NativeAdContainer? = null

    private var nativeImage: AdUnit? = null

    private var nativeContainer: NativeAdContainer? = null

    private var nativeRoot: View? = null

    fun showCover() {
        if (coverImage == null) {
            coverImage = ImageView(this)
            coverImage?.scaleType = ImageView.ScaleType.CENTER_CROP
            coverImage?.setImageResource(R.drawable.initial_screen_logo)
            mFrameLayout?.addView(coverImage, -1, -1)
        }
    }

    fun hideCover() {
        lifecycleScope.launch(Dispatchers.Main) {
            delay(200L)
            coverImage?.let { it.removeFromParent() }
            try {
                coverImage = null
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

    }

    override fun showInsertAd(showNow: Boolean) {
        if (onFronted) GlobalInstance.commonConfig?.adConf()?.insert?.let {
            if (showNow || InsertAdManager.shouldShowInsert()) {
                insertAd = AdUnit.create(
                    this, "游戏主页", 0,
                    mFrameLayout, GlobalInstance.commonConfig!!.adConf()!!.insert!!, 350, 650
                ).apply {
                    setSuccessCall { }
                    setFailCall { insertAd?.destroyAd() }
                    loadAd()
                }
                InsertAdManager.resetInsertSkip()
            } else {
                InsertAdManager.advanceInsertSkip()
            }
        }
    }

    fun showNativeImage(width: Int, height: Int, page: String?) {//大图
        if (nativeRoot == null) {
            mFrameLayout?.let { container ->
                nativeRoot = LayoutInflater.from(this)
                    .inflate(R.layout.layout_native_image, container, false)
                nativeContainer = if (nativeRoot is NativeAdContainer) {
                    nativeRoot as NativeAdContainer
                } else {
                    nativeRoot!!.findViewById(R.id.native_container)
                }
                val lp = FrameLayout.LayoutParams(-1, -1)
                lp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
                nativeRoot?.visibility = View.INVISIBLE
                container.addView(nativeRoot, lp)
            }
        }
        nativeContainer?.let {
            GlobalInstance.commonConfig?.adConf()?.largeImage?.let {
                nativeImage = AdUnit.create(
                    this, page, 0,
                    nativeContainer, GlobalInstance.commonConfig!!.adConf()!!.largeImage!!,
                    width, height
                ).apply {
                    setSuccessCall {
                        nativeRoot?.visibility = View.VISIBLE
                        nativeContainer?.visibility = View.VISIBLE
                    }
                    setFailCall { closeNativeAd() }
                    setCloseCall { closeNativeAd() }
                    autoHide = true
                    loadAd()
                }
            }
        }
    }


    private var nativeSkip = 0
    private var nativeCounter = 0


    fun closeNativeAd() {
        nativeImage?.let { it.destroyAd() }
        nativeImage = null
        mFrameLayout?.let { container ->
            nativeRoot?.let {
                nativeContainer = null
                container.removeView(it)
                nativeRoot = null
            }
        }
    }

    override fun hideLoading() {
    }

    override fun closeStaticAd() {
        staticAd?.destroyAd()
        staticAd = null
        mFrameLayout?.let { container ->
            staticRoot?.let {
                staticContainer = null
                container.removeView(it)
                staticRoot = null
            }
        }
    }

    override fun showStaticAd(
        width: Int, height: Int, page: String, offsetRate: Float
    ) {
        if (GlobalInstance.isRestricted()) return
        if (staticRoot == null) {
            mFrameLayout?.let { container ->
                staticRoot = LayoutInflater.from(this)
                    .inflate(R.layout.layout_static_image, container, false)
                staticContainer = if (staticRoot is NativeAdContainer) {
                    staticRoot as NativeAdContainer
                } else {
                    staticRoot!!.findViewById(R.id.native_container)
                }
                val lp = FrameLayout.LayoutParams(width, -2)

                lp.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL

                //屏幕比例超出部分按比例增加顶部间距
                val ratio = height.toFloat() / width
                val lessRatio = (ratio - 1.7786666f).coerceAtLeast(0f)
                lp.topMargin = (height * offsetRate).toInt() + dp2px((lessRatio * 40).toInt() + 60)
                staticRoot!!.visibility = View.INVISIBLE
                if (nativeRoot != null) {
                    val index = container.indexOfChild(nativeRoot)
                    if (index > 0) {
                        container.addView(staticRoot, index - 1, lp)
                    } else {
                        container.addView(staticRoot, lp)
                    }
                } else {
                    container.addView(staticRoot, lp)
                }
            }
        }
        staticContainer?.let {
            GlobalInstance.commonConfig?.adConf()?.staticImage?.let {
                staticAd = AdUnit.create(
                    this, page, 0,
                    staticContainer, GlobalInstance.commonConfig!!.adConf()!!.staticImage!!,
                    303, 337
                ).apply {
                    setSuccessCall {
                        staticRoot?.visibility = View.VISIBLE
                        staticContainer?.visibility = View.VISIBLE
                    }
                    setFailCall { closeStaticAd() }
                    setCloseCall { closeStaticAd() }
                    loadAd()
                }
            }
        }
    }

    override fun showBannerAd() {

    }

    fun dp2px(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), resources
                .displayMetrics
        ).toInt()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onCreateView(): Cocos2dxGLSurfaceView? {
        // cocos2dx does not support transparent
        return Cocos2dxGLSurfaceView(this).apply {
            setEGLConfigChooser(5, 6, 5, 0, 16, 8)
            SDKWrapper.getInstance().setGLSurfaceView(this, this@AppActivity)
        }
    }

}
