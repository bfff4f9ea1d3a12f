/*
 * Keeps one process-wide object that stores app settings, starts several third-party ad SDKs and
 * routes ad requests to per-network loader classes. init must run first: it stores the context,
 * application, app name and controller that the SDK init methods and the notification channel
 * read, and it calls ConfigStore.init so that stored switches and app-id overrides can be read.
 * The GDT, KS and TT init methods can each be turned off by a ConfigStore flag, and each can have
 * its app id replaced by a stored one. Each load method reduces config.getAdType() to a four-digit
 * code and switches on it. Each cached variant asks a cache manager first and falls back to the
 * direct load when no cache strategy is configured.
 */
package app.adsdk;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTCustomController;
import com.meltezo.adsdkgroup.config.AdConfigData;
import com.meltezo.adsdkgroup.config.BaseAdRequestConfig;
import com.meltezo.adsdkgroup.hit.HitProperty;
import com.meltezo.adsdkgroup.hit.SdkHit;
import com.meltezo.adsdkgroup.hit.UserProperty;
import com.meltezo.adsdkgroup.model.AdAuthCustomerController;
import com.meltezo.adsdkgroup.model.CAdData;
import com.meltezo.adsdkgroup.model.CAdDataGdtTemplate;
import com.meltezo.adsdkgroup.model.CAdDataKSTemplate;
import com.meltezo.adsdkgroup.model.CAdDataKsDraw;
import com.meltezo.adsdkgroup.model.CAdDataTTInteraction;
import com.meltezo.adsdkgroup.model.Insert.CAdDataGDTInsert;
import com.meltezo.adsdkgroup.model.Insert.CAdDataKSInterstitical;
import com.meltezo.adsdkgroup.model.Insert.CAdDataTTInsert;
import com.meltezo.adsdkgroup.model.banner.CAdDataGdtBanner;
import com.meltezo.adsdkgroup.model.banner.CAdDataTTBanner;
import com.meltezo.adsdkgroup.model.cache.AdCacheManager;
import com.meltezo.adsdkgroup.model.cache.CacheEventType;
import com.meltezo.adsdkgroup.model.cache.FullScreenAdCacheManager;
import com.meltezo.adsdkgroup.model.cache.bidding.BiddingCacheService;
import com.meltezo.adsdkgroup.model.splash.CAdDataGdtSplash;
import com.meltezo.adsdkgroup.model.splash.CAdDataKsSplash;
import com.meltezo.adsdkgroup.model.splash.CAdSplashData;
import com.meltezo.adsdkgroup.model.video.CAdDataGDTFullScreenVideoInteraction;
import com.meltezo.adsdkgroup.model.video.CAdDataTTFullScreenVideoInteraction;
import com.meltezo.adsdkgroup.model.video.CAdVideoBaiduReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoData;
import com.meltezo.adsdkgroup.model.video.CAdVideoGdtReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoHuaweiReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoKsDraw;
import com.meltezo.adsdkgroup.model.video.CAdVideoKsFull;
import com.meltezo.adsdkgroup.model.video.CAdVideoKsReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoMiReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoOppoReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoTTReward;
import com.meltezo.adsdkgroup.model.video.CAdVideoVivoReward;
import com.meltezo.adsdkgroup.utils.Ui;
import com.heytap.msp.mobad.api.InitParams;
import com.heytap.msp.mobad.api.MobAdManager;
import com.heytap.msp.mobad.api.listener.IInitListener;
import com.huawei.hms.ads.HwAds;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.SdkConfig;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.qq.e.comm.managers.GDTAdSdk;
import com.vivo.mobilead.manager.VInitCallback;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VAdConfig;
import com.vivo.mobilead.model.VCustomController;
import com.vivo.mobilead.model.VLocation;
import com.vivo.mobilead.unified.base.VivoAdError;

import java.util.Objects;

import callback.AdInitListener;
import callback.AdLoadListener;
import callback.AdRequestCallback;

import app.log.AdLogger;
import common.ConfigStore;
import common.PrefsStore;

import express.ExpressAdRouter;

import feed.FeedAdRouter;

import app.ads.loader.AdRouter;

import utils.DeviceUtils;
import utils.PermissionChecker;
import com.blankj.utilcode.util.StringUtils;

/**
 * @Description: 统一广告 API
 */
public class AdSdkManager {

    /**
     * Global ad switch, true until setAdEnabled changes it; read through isAdEnabled.
     */
    private boolean adEnabled = true;

    /**
     * Written by both setChannel and init, so whichever of them runs later sets the value.
     */
    private String channel;
    /**
     * Copied into SDK configs at the moment each SDK is initialized, so changing it afterwards
     * does not reach an SDK that has already started.
     */
    private boolean debugMode;
    /**
     * Null until setUserProperty runs; the default TT and vivo controllers read it when the SDK
     * asks, and return an empty string while it is null.
     */
    private UserProperty userProperty;
    /**
     * Computed once in init from the context; it is not refreshed later.
     */
    private String deviceRegion;
    private String appName;

    /**
     * Each holds the id actually used for the last init of that network: the stored override when
     * present, otherwise the argument. It stays null if that init was skipped or never called.
     */
    private String ttAppId, gdtAppId, ksAppId, oppoAppId;
    /**
     * Selects which directDownloadNetworkType form initTtSdkWithCallback passes to the TT config.
     */
    private boolean ttNetworkAllowed;
    private boolean personalizedAdEnabled;
    /**
     * Optional controller from init; when it is null, the TT and vivo inits build their own
     * default controllers.
     */
    private AdAuthCustomerController customController;
    /**
     * Set only by init; getContext, the SDK inits and the notification channel read it, and it is
     * null before init.
     */
    private Context context;
    private Application application;
    private int appVersionCode;

    /**
     * Public static flags, false at class load; handleColdBoot sets all twelve to true together,
     * and nothing in this class sets them back to false.
     */
    public static boolean coldBootStateA, coldBootStateB, coldBootStateC, coldBootStateD,
            coldBootStateE, coldBootStateF, coldBootStateG, coldBootStateH, coldBootStateI, coldBootStateJ,
            coldBootStateK, coldBootStateL;

    /**
     * INSTANCE is built when this holder class is first initialized, which happens on the first
     * getInstance call; JVM class initialization ensures a single instance.
     */
    private static final class SingletonHolder {
        private static final AdSdkManager INSTANCE = new AdSdkManager();

        static AdSdkManager getInstance() {
            return INSTANCE;
        }
    }

    public static AdSdkManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Private, so the holder's INSTANCE is the only way to obtain this object.
     */
    private AdSdkManager() {

    }

    public void onLifecycleEvent(int event) {
    }

    /**
     * Returns a fixed string from this class, not a value queried from any ad SDK.
     */
    public String getSdkVersion() {
        return "2.0.4.8.7.6.5";
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setAdEnabled(boolean enabled) {
        adEnabled = enabled;
    }

    public boolean isAdEnabled() {
        return adEnabled;
    }

    /**
     * Also switches AdLogger output, and initMiSdk reads AdLogger.enabled in its success callback
     * to decide whether to turn on the Mimo debug mode.
     */
    public void setDebugMode(boolean debugMode) {
        this.debugMode = debugMode;
        AdLogger.enabled = debugMode;
    }

    public boolean isDebugMode() {
        return debugMode;
    }

    public void initGdtSdk(String gdtAppId) {
        // The flag defaults to true, so a missing key means the network is enabled;
        // ConfigStore.init from init must already have run.
        if (!ConfigStore.getBoolean("IS_OPEN_GDT", true)) {
            AdLogger.log("广点通Sdk未初始化");
            return;
        }
        this.gdtAppId = gdtAppId;
        // A non-empty stored APPID_GDT wins over the argument. For example, argument "A" with
        // stored "B" initializes with "B", and getGdtAppId then returns "B".
        if (!StringUtils.isEmpty(ConfigStore.getString("APPID_GDT"))) {
            this.gdtAppId = ConfigStore.getString("APPID_GDT");
        }
        AdLogger.log("广点通AppId:" + this.gdtAppId);
        // The context comes from init, so init must run before this, or the SDK receives a null
        // context.
        GDTAdSdk.init(context, this.gdtAppId);
    }



    /**
     * 头条网络是否允许（用于4g网络下载）
     */
    public boolean isTtNetworkAllowed() {
        return ttNetworkAllowed;
    }

    /**
     * 是否开启个性化广告
     */
    public boolean isPersonalizedAdEnabled() {
        return personalizedAdEnabled;
    }

    /**
     * 初始化快手sdk
     * @param ksAppId 快手 AppID
     */
    public void initKsSdk(String ksAppId) {
        // Same gating and override pattern as initGdtSdk, using the IS_OPEN_KS and APPID_KS keys.
        if (!ConfigStore.getBoolean("IS_OPEN_KS", true)) {
            AdLogger.log("快手sdk未初始化");
            return;
        }
        this.ksAppId = ksAppId;
        if (!StringUtils.isEmpty(ConfigStore.getString("APPID_KS"))) {
            this.ksAppId = ConfigStore.getString("APPID_KS");
        }
        AdLogger.log("ksAppId:" + this.ksAppId);
        // appName and debugMode are read from fields, so init and setDebugMode should run first
        // for them to take effect.
        KsAdSDK.init(AdSdkManager.getInstance().getContext(), new SdkConfig.Builder()
                .appId(this.ksAppId)
                .appName(appName)
                .showNotification(true)
                .debug(debugMode).build());
    }

    /**
     * 初始化头条广告 Sdk
     *
     * @param ttAppId 今日头条 AppId
     */
    public void initTtSdk(String ttAppId) {
        // Same as initTtSdkWithCallback with no listener, so the init result is only logged.
        initTtSdkWithCallback(ttAppId, null);
    }

    public void initTtSdkWithCallback(String ttAppId, AdInitListener listener) {
        // Same gating and override pattern as the GDT and KS inits, using IS_OPEN_TT and APPID_TT;
        // when the flag is off, a supplied listener is never called.
        if (!ConfigStore.getBoolean("IS_OPEN_TT", true)) {
            AdLogger.log("头条sdk未初始化");
            return;
        }
        this.ttAppId = ttAppId;
        if (!StringUtils.isEmpty(ConfigStore.getString("APPID_TT"))) {
            this.ttAppId = ConfigStore.getString("APPID_TT");
        }
        AdLogger.log("ttAppId:" + this.ttAppId);
        // Default callback that only logs; it is used as is when no listener is given.
        TTAdSdk.InitCallback mTTInitCallback = new TTAdSdk.InitCallback() {
            @Override
            public void success() {
                AdLogger.log("adSdk **** tt init success：");
            }

            @Override
            public void fail(int code, String msg) {
                AdLogger.log("adSdk **** tt init fail");
            }
        };
        // With a listener, success reports true and failure joins code and message without a
        // separator. For example, code 2 with message "timeout" gives "sdk ttinit fail:msg
        // 2timeout".
        if (listener != null) {
            mTTInitCallback = new TTAdSdk.InitCallback() {
                @Override
                public void success() {
                    listener.onSuccess(true);
                    AdLogger.log("adSdk **** tt init success：");
                }

                @Override
                public void fail(int code, String msg) {
                    listener.onFailed("sdk ttinit fail:msg " + code + msg);
                    AdLogger.log("adSdk **** tt init fail");
                }
            };
        }
        // The stored AdAuthCustomerController is passed to TT as its TTCustomController directly.
        TTCustomController addController = customController;
        if (addController == null) {
            // Fallback that overrides only getDevOaid and leaves every other TTCustomController
            // answer at the library default; it reads userProperty at call time, so a property set
            // after init is still used.
            addController = new TTCustomController() {
                @Override
                public String getDevOaid() {
                    return userProperty == null ? "" : userProperty.getOaid();
                }
            };
        }
        // The two builder chains are identical except for directDownloadNetworkType: no arguments
        // when TT network use is allowed, the pair 4, 3 otherwise.
        if (ttNetworkAllowed) {
            TTAdSdk.init(context/*获取上下文*/,
                    new TTAdConfig.Builder()
                            .appId(this.ttAppId)
                            .useTextureView(true)
                            .appName(appName)
                            .titleBarTheme(1)
                            .allowShowNotify(true)
                            .allowShowPageWhenScreenLock(true)
                            .debug(debugMode)
                            //直接下载， 二次确认下载，不允许下载，详情：TTAdConstant的NETWORK_STATE_xx
                            .directDownloadNetworkType()
                            .supportMultiProcess(false)
                            .debug(true)
                            .customController(addController)
                            .build(),
                    mTTInitCallback);
        } else {
            TTAdSdk.init(context/*获取上下文*/,
                    new TTAdConfig.Builder()
                            .appId(this.ttAppId)
                            .useTextureView(true)
                            .appName(appName)
                            .titleBarTheme(1)
                            .allowShowNotify(true)
                            .allowShowPageWhenScreenLock(true)
                            .debug(debugMode)
                            //直接下载， 二次确认下载，不允许下载，详情：TTAdConstant的NETWORK_STATE_xx
                            .directDownloadNetworkType(4, 3)
                            .supportMultiProcess(false)
                            .debug(true)
                            .customController(addController)
                            .build(),
                    mTTInitCallback);
        }

    }

    /**
     * 初始化小米sdk
     *
     * @param appId 小米 AppID
     */
    public void initMiSdk(Application application, String appId) {
        // Takes the Application argument rather than the stored field; any exception thrown
        // synchronously by MimoSdk.init is logged and not rethrown.
        try {
            MimoSdk.init(application, new MimoSdk.InitCallback() {
                @Override
                public void fail(int code, String msg) {
                    AdLogger.log("adSdk init misdk failed" + code + msg);
                }

                @Override
                public void success() {
                    // Debug mode is turned on only after a successful init, and only while logging
                    // is enabled.
                    if (AdLogger.enabled) {
                        MimoSdk.setDebugOn(true);
                    }
                    AdLogger.log("adSdk init misdk success");
                }
            });
        } catch (Exception e) {
            AdLogger.log("adSdk 初始化 mi sdk 错误 " + e.getMessage());
        }
    }
    /**
     * 初始化OPPO sdk
     *
     * @param appId OPPO AppID
     */
    public void initOppoSdk(String appId) {
        try {
            // Stored before the SDK call, so it keeps the argument even if init throws; the
            // exception is then only logged.
            oppoAppId = appId;
            InitParams initParams = new InitParams.Builder().setDebug(debugMode).build();
            // Gets the context through the singleton's getter, which is the same object as the
            // context field, so init must have run.
            MobAdManager.getInstance().init(AdSdkManager.getInstance().getContext(), appId, initParams, new IInitListener() {
                @Override
                public void onSuccess() {
                    AdLogger.log("adSdk oppo IInitListener onSuccess");
                }

                @Override
                public void onFailed(String s) {
                    AdLogger.log("adSdk oppo IInitListener onFailed" + s);
                }
            });
            AdLogger.log("adSdk oppo OppoAppId:" + oppoAppId);
        } catch (Exception e) {
            AdLogger.log("" + e.getMessage());
        }
    }

    /**
     * 初始化Vivo  sdk
     *
     * @param appId vivo  AppID
     */
    public void initVivoSdk(Application application, String appId) {
        try {
            // Without an outside controller, every capability check answers true, no preset
            // location is given, and the IMEI comes from userProperty, or an empty string while it
            // is null.
            VCustomController ctrl = customController == null ?
                    new VCustomController() { //默认定制化控制器
                        @Override
                        public boolean isCanUsePhoneState() { //是否可以读取手机信息
                            return true;
                        }
                        @Override
                        public boolean isCanUseWriteExternal() { //是否可以使用存储权限
                            return true;
                        }
                        @Override
                        public boolean isCanUseLocation() {    //是否可以使用gps定位
                            return true;
                        }
                        @Override
                        public VLocation getLocation() {       //获取用户预设位置
                            return null;
                        }
                        @Override
                        public boolean isCanUseWifiState() {   //是否可以使用Wifi
                            return true;
                        }

                        @Override
                        public String getImei() {              //获取用户预设IMEI
                            return userProperty == null ? "" : userProperty.getImei();
                        }
                    } : new VCustomController(){  //定制化控制器，转交给外部传入的控制器
                        @Override
                        public boolean isCanUsePhoneState() { //是否可以读取手机信息
                            return customController.isCanUsePhoneState();
                        }
                        @Override
                        public boolean isCanUseWriteExternal() { //是否可以使用存储权限
                            return customController.isCanUseWriteExternal();
                        }
                        @Override
                        public boolean isCanUseLocation() {    //是否可以使用gps定位
                            return customController.isCanUseLocation();
                        }
                        @Override
                        public VLocation getLocation() {       //获取用户预设位置
                            return customController.getLocation();
                        }
                        @Override
                        public boolean isCanUseWifiState() {   //是否可以使用Wifi
                            return customController.isCanUseWifiState();
                        }
                        @Override
                        public String getImei() {              //获取用户预设IMEI
                            return customController.getImei();
                        }
                    };
            // The media id is the argument as given; unlike the GDT, KS and TT inits, there is no
            // ConfigStore switch or override here.
            VAdConfig config = new VAdConfig.Builder()
                    .setMediaId(appId)       //【必填】传入在广告联盟平台申请的mediaid
                    .setDebug(debugMode)               //【可选】Debug模式，建议测试时开启，上线时关闭
                    .setCustomController(ctrl)   //【可选】设置定制化控制器
                    .build();

            VivoAdManager.getInstance().init(application, config, new VInitCallback() {
                @Override
                public void suceess(){
                    //SDK初始化成功回调
                    AdLogger.log("SDKInit suceess");
                }
                @Override
                public void failed(@NonNull VivoAdError error) {
                    //SDK初始化失败回调
                    AdLogger.log("SDKInitfailed: " + error.toString());
                }
            });
        } catch (Exception e) {
            // Logs the cause's message when the exception wraps one, otherwise the exception's own
            // message.
            AdLogger.log("adSdk vivo " + (e.getCause() != null ? e.getCause().getMessage() : e.getMessage()));
        }
    }

    /**
     * 初始化华为sdk
     *
     * @param appId 华为 AppID，为空时不初始化
     */
    public void initHuaweiSdk(Application application, String appId) {
        try {
            // A null or empty id skips the Huawei init entirely; otherwise only the application is
            // passed to HwAds.init.
            if (appId != null && appId.length() > 0) {
                HwAds.init(application);
            }
        } catch (Exception e) {
            AdLogger.log("" + e.getMessage());
        }
    }

    /**
     * 获取上下文
     */
    public Context getContext() {
        // Null until init runs; most SDK inits and the permission upload depend on it.
        return context;
    }

    public Application getApplication() {
        return application;
    }

    /**
     * 获取app 版本 id
     */
    public int getAppVersionCode() {
        return appVersionCode;
    }

    /**
     * 获取app 渠道
     */
    public String getChannel() {
        return channel;
    }


    /**
     * app名称
     */
    public String getAppName() {
        return appName;
    }

    /**
     * 用户区域
     */
    public String getDeviceRegion() {
        return deviceRegion;
    }

    /**
     * app广点通appId
     */
    public String getGdtAppId() {
        return gdtAppId;
    }

    /**
     * 用户属性：imei，oaid，sdk未获取到可能为空
     */
    public UserProperty getUserProperty() {
        // Null until setUserProperty is called with a value.
        return userProperty;
    }

    public void setUserProperty(UserProperty userProperty) {
        this.userProperty = userProperty;
        // Every call resets the cold-boot flags when needed and re-uploads the permission config.
        // A null property is taken too; it uploads nothing.
        handleColdBoot(userProperty);
    }

    private void uploadPermissionConfig() {
        // Reads the product through getUserProperty, so it needs a non-null user property and a
        // context from init. Permission results are sent in generic slots: phone state, write,
        // camera, location, then the full detail.
        HitProperty.hit("AdData").put("ad_action", "upload_permission_config")
                .put("product", getInstance().getUserProperty().getProduct())
                .put("element_uri", PermissionChecker.checkPhoneState(context))
                .put("element_name", PermissionChecker.checkWrite(context))
                .put("element_page", PermissionChecker.checkCamera(context))
                .put("ad_page", PermissionChecker.checkLocation(context))
                .put("extend1", PermissionChecker.getPermissionDetail(context).toString())
                .send();
    }


    /**
     * @param context
     * @param application
     * @param channel
     * @param appVersionCode
     * @param appName              app 名称
     * @param ttNetworkAllowed     今日头条是否允许4G联网
     * @param personalizedAdEnabled     今日头条是否开启区分个性化开关
     * @param customController     广告自定义控制器
     */
    public void init(Context context, Application application,
                      String channel, int appVersionCode,
                      String appName, boolean ttNetworkAllowed, boolean personalizedAdEnabled,
                      AdAuthCustomerController customController
    ) {
        // Calling init again overwrites every field below; SDKs that are already initialized keep
        // the values they were given.
        this.context = context;
        this.channel = channel;
        this.appVersionCode = appVersionCode;
        this.appName = appName;
        // Needs the context argument, so it is computed here rather than lazily.
        this.deviceRegion = DeviceUtils.getRegion(context);
        this.ttNetworkAllowed = ttNetworkAllowed;
        this.personalizedAdEnabled = personalizedAdEnabled;
        this.application = application;
        this.customController = customController;
        // Must run before any init*Sdk call that reads ConfigStore flags or stored app ids.
        ConfigStore.init(context);
        // Runs after the context field is assigned, because channel creation calls
        // getSystemService on it.
        createRewardNotificationChannel();
    }



    private void handleColdBoot(UserProperty userProperty) {
        // A cold boot sets all twelve flags to true. Any other property leaves them unchanged, so
        // flags set by an earlier cold boot stay true.
        if (userProperty != null && userProperty.isColdBoot()) {
            coldBootStateC = true;
            coldBootStateD = true;
            coldBootStateE = true;
            coldBootStateF = true;
            coldBootStateG = true;
            coldBootStateH = true;

            coldBootStateI = true;
            coldBootStateJ = true;
            coldBootStateK = true;
            coldBootStateL = true;

            coldBootStateA = true;
            coldBootStateB = true;
        }
        // Runs for every non-null user property, cold boot or not.
        if (userProperty != null) {
            uploadPermissionConfig();
        }
    }

    /**
     * 激励推发放reward 通知渠道
     */
    public void createRewardNotificationChannel() {
        // Notification channels exist only from API 26 (O), so on older devices nothing is
        // created.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            String channelId = "reward";
            String channelName = "奖励发放";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(channelId, channelName, importance);
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Creates the "reward" channel only if it is not already registered, so repeated init
            // calls leave an existing channel alone.
            if (mNotificationManager.getNotificationChannel(channelId) == null) {
                mNotificationManager.createNotificationChannel(mChannel);
            }
        }
    }

    /**
     * 从缓存获取激励视频
     * @param activity
     * @param config
     */
    public void loadCachedVideoAd(Activity activity, BaseAdRequestConfig config, AdRequestCallback<CAdVideoData> callback) {
        // A null config throws NullPointerException with this message; callback is not
        // null-checked, so it must be non-null.
        Objects.requireNonNull(config, "config can not be null");
        // Persistent counter of calls to this method: it reads 0 when absent and adds 1, so the
        // first call ever stores 1.
        int layer = PrefsStore.getInstance().getInt("adLoadLayer", 0) + 1;
        PrefsStore.getInstance().putInt("adLoadLayer", layer);
        // The cache manager answers through exactly one of these listener methods, which decides
        // whether the callback gets a failure, a cached ad or a live load.
        AdCacheManager.getInstance().getVideoAd_one(config, new AdLoadListener<CAdVideoData>() {
            @Override
            public void noCache() {
                callback.onAdFail("noCache:" + config.getAdType());
            }

            @Override
            public void loaded(CAdVideoData ad) {
                // Marks the ad as served from cache before it goes to bidding or straight to the
                // caller.
                ad.setCache(true);
                // When bidding is on, BiddingCacheService receives the cached ad and the callback
                // and decides what the caller is given.
                if (AdConfigData.getInstance().getConfig().isBidding) {
                    BiddingCacheService.getInstance().getMaxEcpmVideo(ad, callback, "");
                } else {
                    callback.onAdLoad(ad);
                }
            }

            @Override
            public void loadMore(int count) {
            }

            @Override
            public void noConfig() {
                // 走新的空缓存也有广点通广告处理
                if (AdConfigData.getInstance().getConfig().noCacheStg == 1
                        && AdConfigData.getInstance().getConfig().getGdtBidPos(0D) != null) {
                    BiddingCacheService.getInstance().getMaxEcpmVideo(null, callback, config.getAdPage());
                } else {
                    loadRewardVideo(activity, config, callback);
                }
            }
        });
    }

    /**
     * 恢复时触发缓存加载
     */
    public void resumeAdCacheLoading() {
        // Starts cache loading with the resume event type.
        AdCacheManager.getInstance().startExpToLoad(CacheEventType.resume);
    }

    //　激励视频接口
    public void loadRewardVideo(Activity activity, BaseAdRequestConfig config, AdRequestCallback<CAdVideoData> callback) {
        // A null activity fails through the callback when one is given; the message literally ends
        // in "null".
        if (activity == null) {
            if (callback != null) {
                callback.onAdFail("loadRewardVideo activity is null " + activity);
            }
            return;
        }
        // Writes the flag only when the key is absent, so only the first request ever records it.
        if (!PrefsStore.getInstance().contains("firstAdRequestFlag")) {
            PrefsStore.getInstance().put("firstAdRequestFlag", true);
        }
        // The request hit is sent before the type is checked, so unknown types are counted as
        // well.
        SdkHit.hitReq("request", config.getPosId(), config.getAdid(), config.getAdPage(), config.getAdType());
        int type = config.getAdType();
        // Reduces the ad type to four digits. 10031 becomes 1003; 100301 becomes 1003 in the first
        // step; 1003015 becomes 10030 and then 1003.
        if (type > 100000) {
            type = type / 100;
        }
        if (type > 10000) {
            type = type / 10;
        }
        // Each code creates a network loader or routes through AdRouter, which delivers the result
        // through the callback; an unmatched code fails with the original, unreduced ad type.
        switch (type) {
            case 1003:  //头条
            case 1015:
                new CAdVideoTTReward(activity, config, callback);
                break;
            case 1008:
            case 1072:
                new CAdVideoGdtReward(activity, config, callback);
                break;
            case 1018:    //快手双倍激励
                new CAdVideoKsReward(config, callback);
                break;
            case 1019:    //快手全屏激励
                new CAdVideoKsFull(config, callback);
                break;
            case 1020:    //快手draw激励
                new CAdVideoKsDraw(config, callback);
                break;

            case 1093:  //oppo
                new CAdVideoOppoReward(activity, config, callback);
                break;
            case 1097:  //小米
                new CAdVideoMiReward(activity, config, callback);
                break;
            case 1098:  //华为
                new CAdVideoHuaweiReward(activity, config, callback);
                break;
            case 1095:  //vivo
                new CAdVideoVivoReward(activity, config, callback);
                break;
            case 1099:
                new CAdVideoBaiduReward(activity, config, callback);
                break;
            case 1004:
            case 1016:
                AdRouter.getInstance().loadFullScreenVideoAd(config, callback);
                break;
            case 1029:
            case 1005:
                // Sets the config to full-screen size before routing, which changes the caller's
                // config object.
                config.setAdWidth(Ui.getScreenWidth());
                config.setAdHight(Ui.getScreenHeight());
                AdRouter.getInstance().loadDrawVideoAd(config, callback);
                break;
            case 1017:
                config.setAdWidth(Ui.getScreenWidth());
                config.setAdHight(Ui.getScreenHeight());
                AdRouter.getInstance().loadExpressDrawVideoAd(activity, config, callback);
                break;
            default:
                if (callback != null) callback.onAdFail("adType:" + config.getAdType() + "not found in this method");
                break;
        }
    }

    /**
     * 全屏视频
     * @param activity
     * @param config
     * @param callback
     */
    public void loadFullScreenVideo(Activity activity, BaseAdRequestConfig config, AdRequestCallback<CAdVideoData> callback) {
        // Same null-activity handling as loadRewardVideo, with its own first-request flag key.
        if (activity == null) {
            if (callback != null) {
                callback.onAdFail("loadFullScreenVideo activity is null " + activity);
            }
            return;
        }
        if (!PrefsStore.getInstance().contains("firstFullScreenAdRequestFlag")) {
            PrefsStore.getInstance().put("firstFullScreenAdRequestFlag", true);
        }
        SdkHit.hitReq("request", config.getPosId(), config.getAdid(), config.getAdPage(), config.getAdType());
        int type = config.getAdType();
        if (type > 100000) {
            type = type / 100;
        }
        if (type > 10000) {
            type = type / 10;
        }
        // Covers only the full-screen codes. An unmatched type reports both the reduced and the
        // original value; 99999 gives "fullscreen type:9999 adType:99999 not found in this
        // method".
        switch (type) {
            case 1019:    //快手全屏激励
                new CAdVideoKsFull(config, callback);
                break;
            case 1004:
            case 1016:
                AdRouter.getInstance().loadFullScreenVideoAd(config, callback);
                break;
            case 1084:   //广点通全屏视频
                new CAdDataGDTFullScreenVideoInteraction(activity, config, callback);
                break;
            case 1083:   //头条全屏視頻
                new CAdDataTTFullScreenVideoInteraction(activity, config, callback);
                break;
            default:
                if (callback != null) callback.onAdFail("fullscreen type:" + type + " adType:" + config.getAdType() + " not found in this method");
                break;
        }
    }

    /**
     * 加载缓存全屏视频广告
     * @param activity
     * @param config
     * @param callback
     */
    public void loadCachedFullScreenVideo(Activity activity, BaseAdRequestConfig config, AdRequestCallback<CAdVideoData> callback) {
        // Uses its own counter key and the full-screen cache manager; the first call ever stores
        // 1.
        Objects.requireNonNull(config, "config can not be null");
        int layer = PrefsStore.getInstance().getInt("adFullScreenLoadLayer", 0) + 1;
        PrefsStore.getInstance().putInt("adFullScreenLoadLayer", layer);
        FullScreenAdCacheManager.getInstance().getFullScreenVideoAd(config, new AdLoadListener<CAdVideoData>() {
            @Override
            public void noCache() {
                callback.onAdFail("noCache:" + config.getAdType());
            }

            @Override
            public void loaded(CAdVideoData ad) {
                ad.setCache(true);
                callback.onAdLoad(ad);
            }

            @Override
            public void loadMore(int count) {
            }

            @Override
            public void noConfig() {
                loadFullScreenVideo(activity, config, callback);
            }
        });
    }

    /**
     * 请求　开屏广告
     */
    public void loadSplashAd(Activity activity, BaseAdRequestConfig config, AdRequestCallback<CAdSplashData> callback) {
        // Neither activity nor config is checked for null here; the activity is passed on only for
        // code 1006.
        SdkHit.hitReq("request", config.getPosId(), config.getAdid(), config.getAdPage(), config.getAdType());
        int type = config.getAdType();
        if (type > 100000) {
            type = type / 100;
        }
        if (type > 10000) {
            type = type / 10;
        }
        // Uses the same type reduction as the other load methods before choosing a splash loader.
        switch (type) {
            case 1001:   //开屏广告service
                AdRouter.getInstance().loadSplashAd(config, callback);
                break;
            case 1006:  //广点通
                new CAdDataGdtSplash(activity, config, callback);
                break;
            case 1071:
                new CAdDataKsSplash(config, callback);
                break;
            default:
                if (callback != null)
                    callback.onAdFail("adType:" + config.getAdType() + "not found in this method");
                break;
        }
    }

    /**
     * 请求信息流，模板广告  AdRequestCallback
     */
    public void loadAd(Activity activity, BaseAdRequestConfig config, AdRequestCallback<CAdData> callback) {
        // Checks config before the activity, so a null config throws even when the activity is
        // also null.
        Objects.requireNonNull(config, "config can not be null");
        if (activity == null) {
            if (callback != null) {
                callback.onAdFail("request activity is null" + activity);
            }
            return;
        }
        // Uses SdkHit.hit with position, default-ad and gold-position fields instead of hitReq.
        SdkHit.hit("request", config.getPosId(), config.getAdid(), config.getAdPage(), config.getHitAdPostion(), false, config.isDefaultAd(), config.isGoldPosition(), config.getAdType());
        int type = config.getAdType();
        if (type > 100000) {
            type = type / 100;
        }
        if (type > 10000) {
            type = type / 10;
        }
        // Codes 1005 and 1017 here go to the feed-draw and express-draw routes, not to the video
        // routes they reach in loadRewardVideo; 1057 and 1007 both create CAdDataGdtTemplate.
        switch (type) {
            case 1021:
                ExpressAdRouter.getInstance().routeAd(config,callback);
                break;
            case 1011:
                FeedAdRouter.getInstance().routeAd(config, callback);
                break;
            case 1002:
                AdRouter.getInstance().loadFeedAd(config, callback);
                break;
            case 1005:
                AdRouter.getInstance().loadDrawFeedAd(config, callback);
                break;
            case 1014:
                AdRouter.getInstance().loadNativeExpressAd(activity, config, callback);
                break;
            case 1017:
                AdRouter.getInstance().loadExpressDrawAd(activity, config, callback);
                break;
            case 1057: //广点通模板
                new CAdDataGdtTemplate(activity, config, callback);
                break;
            case 1061:
                new CAdDataTTInsert(activity, config, callback);
                break;
            case 1067:
                new CAdDataTTBanner(activity, config, callback);
                break;
            case 1068://广点通横幅
                new CAdDataGdtBanner(activity, config, callback);
                break;
            case 1062://广点通插屏
            case 1073://插屏广告
                new CAdDataGDTInsert(activity, config, callback);
                break;
            case 1087://快手插屏广告
                new CAdDataKSInterstitical(activity, config, callback);
                break;
            case 1081://头条插屏
                new CAdDataTTInteraction(activity, config, callback);
                break;
            case 1090:  //快手模板
                new CAdDataKSTemplate(activity, config, callback);
                break;
            case 1007:
                new CAdDataGdtTemplate(activity, config, callback);
                break;
            case 1020://多功能draw
                new CAdDataKsDraw(config, callback);
                break;
            default:
                if (callback != null)
                    callback.onAdFail("adType:" + config.getAdType() + "not found in this method");
                break;
        }
    }

    /**
     * 请求信息流缓存，模板广告
     */
    public void loadCachedAd(Activity activity, BaseAdRequestConfig config, AdRequestCallback<CAdData> callback) {
        // There is no load counter and no bidding here; a cached ad is marked as cached and
        // returned as is.
        Objects.requireNonNull(config, "config can not be null");
        AdCacheManager.getInstance().getAd(config, new AdLoadListener<CAdData>() {
            @Override
            public void noCache() {
                callback.onAdFail("noCache:" + config.getAdType());
            }

            @Override
            public void loaded(CAdData ad) {
                ad.setCache(true);
                callback.onAdLoad(ad);
            }

            @Override
            public void loadMore(int count) {
            }

            @Override
            public void noConfig() {
                // With no cache strategy for this type, this logs it and falls through to a live
                // loadAd with the same arguments.
                AdLogger.log("adSdk **** 未配置缓存策略：" + config.getAdType());
                loadAd(activity, config, callback);
            }
        });
    }
}
