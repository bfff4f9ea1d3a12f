/*
 * Sets up the aggregated ad SDK and maps ad type codes to ad view classes. initAdSdk chooses an
 * auth controller from the permission entries in the common config, initializes AdSdkManager, then
 * builds and stores a UserProperty. After that it initializes the GDT, KS and TT networks for each
 * app id in the ad config. ensureSdkReady and refreshUserId run initAdSdk again while AdSdkManager
 * still lacks a user property, and isSdkInitialized also checks the context. Init and
 * refreshUserId do nothing while GlobalInstance.isRestricted() is true.
 */
package app.ads

import android.content.Context
import ad.nativeview.AdViewBase
import ad.nativeview.BannerAdView
import ad.nativeview.DrawAdView
import ad.nativeview.TemplateAdRenderer
import ad.nativeview.NativeAdView
import app.adsdk.AdSdkManager
import app.config.AppFlags
import app.helper.Logger
import app.location.LocationManager
import app.log.AdLogger
import app.security.SecurityManager
import app.bootstrap.AppUtils
import com.bytedance.sdk.openadsdk.LocationProvider
import com.bytedance.sdk.openadsdk.TTLocation
import com.meltezo.adsdkgroup.hit.UserProperty
import com.meltezo.adsdkgroup.model.AdAuthCustomerController
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.mivono.utils.ThreadUtils
import com.mivono.utils.Toast
import com.tencent.bugly.crashreport.CrashReport
import com.quaroza.jnhy.application.App
import com.quaroza.jnhy.global.GlobalInstance
import kotlin.jvm.JvmOverloads

object AdInitializer {

    /**
     * Used when no permission entry matches. It overrides only the OAID and leaves every other
     * answer to the base controller.
     */
    private class OaidAuthController(private val oaid:String?):AdAuthCustomerController(){
        override fun getDevOaid(): String? {
            return oaid
        }
    }

    /**
     * Used when a permission entry matches. It supplies the OAID, the device id, the MAC address
     * (empty when DeviceInfo gives null) and a LocationManager position, while returning false
     * from alist and from each isCanUse check.
     */
    private class FullAuthController(private val oaid: String?): AdAuthCustomerController(){
        override fun alist(): Boolean {
            return false
        }
        override fun getDevOaid(): String? {
            return oaid
        }

        override fun getDevImei(): String {
            return DeviceInfo.deviceId ?: ""
        }

        override fun getMacAddress(): String {
            return DeviceInfo.macAddress ?: ""
        }

        override fun getTTLocation(): LocationProvider {
            return TTLocation(LocationManager.getLatitudeValue(), LocationManager.getLongitudeValue())
        }

        override fun isCanUseLocation(): Boolean {
            return false
        }

        override fun isCanUseWifiState(): Boolean {
            return false
        }

        override fun isCanUseWriteExternal(): Boolean {
            return false
        }

        override fun isCanUsePhoneState(): Boolean {
            return false
        }
    }

    /**
     * Both values must be set, and the user property is set only at the end of initAdSdk's first
     * try block, so an exception earlier in that block leaves this false.
     */
    fun isSdkInitialized():Boolean{
        val context: Context? = AdSdkManager.getInstance().context
        val userProperty = AdSdkManager.getInstance().getUserProperty()
        return context!=null&&userProperty!=null
    }
    /**
     * Example: (1, true) gives TemplateAdRenderer, (1, false) gives NativeAdView, 2 gives
     * DrawAdView and 3 gives BannerAdView; any other code gives null.
     */
    fun createAdSource(adType: Int, expressStyle: Boolean):AdViewBase?{
        return when (adType) {
            1 -> {
                //信息流
                if (expressStyle){
                    //模版
                    TemplateAdRenderer()
                }else{
                    //自渲染
                    NativeAdView()
                }
            }

            2 -> {
                //信息流视频
                DrawAdView()
            }

            3 -> {
                //横幅
                BannerAdView()
            }

            else -> null
        }
    }
    /**
     * Once init has succeeded, further calls only log.
     */
    fun ensureSdkReady(isColdBoot:Boolean, from:String){
        Logger.log("ensureAdSdkIsValid from:$from")
        if (!isSdkInitialized()){
            initAdSdk(isColdBoot, from)
        }
    }
    /**
     * JvmOverloads adds a Java overload that takes only adType, with expressStyle false; for an
     * unknown adType it shows a toast, logs a config error and returns null, so callers must
     * handle null.
     */
    @JvmOverloads
    fun getAdSource(adType: Int,  expressStyle: Boolean = false ):AdViewBase? {
       return createAdSource(adType, expressStyle)?:run{
           Toast.show("")
           AdLogger.log("广告配置错误，adType 匹配不上！！！")
           null
       }
    }
    /**
     *  初始化广告
     */
    fun initAdSdk(isColdBoot:Boolean = true, from:String){
        // Returns before any logging or SDK work when restricted.
        if (GlobalInstance.isRestricted()) return
        Logger.log("init from:$from")
        // False when the config or its channel list is missing.
        val isTestChannel = GlobalInstance.commonConfig?.channels?.contains(DeviceInfo.channel) ?: false
        // Takes entries whose comma-separated channel field contains the device channel and for
        // which AppUtils.compareVersions("1.0.0", version) is not -1; the first such entry wins.
        val permissionConfList = GlobalInstance.commonConfig?.permissions?.filter {
            it.channel.split(",").contains(DeviceInfo.channel) && AppUtils.compareVersions("1.0.0", it.version) != -1
        }
        val permissionConf = permissionConfList?.getOrNull(0)
        // Falls back to the first entry whose channel is exactly "all" and that passes the same
        // version test. Example: a field of "a,b" matches device channel "b"; if nothing matches,
        // an "all" entry is used.
        val allPermission = permissionConf ?: GlobalInstance.commonConfig?.permissions?.filter {
            it.channel == "all" && AppUtils.compareVersions("1.0.0", it.version) != -1
        }?.getOrNull(0)

        // 0 (no entry found) selects OaidAuthController; 1 selects FullAuthController.
        val isOaidController = if (allPermission==null) 0 else 1
        val deviceHeader = Common.headers["oaid"]?.toString() ?: ""
        // The stored MMKV value under "oaid" wins; otherwise the oaid request header is used, or
        // empty when that header is absent.
        val oaid  = CoreMMKV.mmkv.decodeString("oaid",deviceHeader)
        try{
            if (isOaidController==0){
                AdSdkManager.getInstance().init(App.instance.applicationContext,
                    App.instance,
                    GlobalInstance.accessKey,
                    692,
                    "",
                    isTestChannel,
                    true,
                    OaidAuthController(oaid)
                )
            }else{
                AdSdkManager.getInstance().init(App.instance.applicationContext,
                    App.instance,
                    GlobalInstance.accessKey,
                    692,
                    "",
                    isTestChannel,
                    true,
                    FullAuthController(oaid)
                )
            }
            AdSdkManager.getInstance().isDebugMode = AppFlags.isDebugVideoEnabled
            AdLogger.enabled = AppFlags.isAdLogEnabled||AppFlags.isDebugVideoEnabled
            AdLogger.log("userId:${GlobalInstance.userId}")
            // A user id that is not numeric becomes 0; the location is always 0.0, 0.0.
            val userProperty = UserProperty.Builder().setAppid(692)
                .setOaid(oaid)
                .setMac_Address(DeviceInfo.macAddress)
                .setUserid(GlobalInstance.userId.toLongOrNull()?:0L)
                .setActiveChannel(DeviceInfo.channel)
                .setAnonymous(GlobalInstance.isAnonymousUser())
                .setFilterRegion(false)
                .setIsColdBoot(isColdBoot)
                .setVestPackge("")
                .setProduct("")
                .setLocation(arrayOf(0.0,0.0)).build()
            AdSdkManager.getInstance().setUserProperty(userProperty)
        }catch (e:Exception){
            e.printStackTrace()
            // Only the exception's string form is reported, wrapped in a new RuntimeException.
            CrashReport.postCatchedException(RuntimeException("$e"))
        }
        // A separate try block, so the networks are still initialized when the core init above
        // threw.
        try{
            GlobalInstance.commonConfig?.adConf()?.gdtAppId?.let {
                Logger.logMessage("")
                AdSdkManager.getInstance().initGdtSdk(it)
            }
            GlobalInstance.commonConfig?.adConf()?.ksAppId?.let {
                Logger.logMessage("")
                AdSdkManager.getInstance().initKsSdk(it)
            }
            // For TT, the SecurityManager callback is registered before initSdk and init are
            // called.
            GlobalInstance.commonConfig?.adConf()?.ttAppId?.let {
                Logger.logMessage("")
                AdSdkManager.getInstance().initTtSdk(it)
                SecurityManager.instance.registerCallback()
                SecurityManager.instance.initSdk()
                SecurityManager.instance.init(BaseApplication.instance)
            }
        }catch (e:Exception){
            e.printStackTrace()
            CrashReport.postCatchedException(RuntimeException("$e"),ThreadUtils.mainThread)
        }
    }

    /**
     * With no stored user property this runs a full init with the default cold boot value of true;
     * otherwise it updates the user id and resets the channel to accessKey. Exceptions are only
     * printed.
     */
    fun refreshUserId(from:String){
        if (GlobalInstance.isRestricted()) return
        try {
            val userProperty = AdSdkManager.getInstance().getUserProperty()
            if (userProperty==null){
                initAdSdk(from = from)
            }else{
                userProperty.setUserid(GlobalInstance.userId.toLongOrNull()?:0L)
                AdSdkManager.getInstance().setUserProperty(userProperty)
                //切换广告渠道
                AdSdkManager.getInstance().channel = GlobalInstance.accessKey
            }
        }catch (e:Exception){
            e.printStackTrace()
        }
    }
}
