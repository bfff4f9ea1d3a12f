/*
 * Holds process-wide session state (the access key, the user id taken from it, the current user
 * and the common config) and answers channel and review checks from it. On ON_CREATE, onInit sets
 * up storage and libraries and then restores the key, the user and the config from MMKV.
 * setAccessKey keeps accessKey, the shared accessKey request header and userId in step, and logout
 * clears them along with the stored user. Repositories and use cases are built lazily on first
 * use.
 */
package com.quaroza.jnhy.global

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.bootstrap.AppUtils
import app.config.AppFlags
import app.data.repository.AppEntitiesRepository
import app.data.repository.DeleteAppEntityUseCase
import app.data.repository.QueryConfigUseCase
import app.data.repository.QueryUserUseCase
import app.data.repository.SaveConfigUseCase
import app.data.repository.SaveUserUseCase
import app.helper.Logger
import cache.VideoCacheManager
import com.arialyy.aria.core.Aria
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.database.CoreDatabase
import com.mivono.data_core.helper.GsonHelper
import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.quaroza.jnhy.application.App
import com.quaroza.jnhy.entity.ChannelConf
import com.quaroza.jnhy.entity.CommonConfig
import com.quaroza.jnhy.entity.User

object GlobalInstance : LifecycleObserver {


    var accessKey: String? = null
        private set
    var user: User? = null

    /**
     * Volatile so that a config reassigned on one thread, by loadCommonConfig or onTerminate, is
     * seen by readers on other threads.
     */
    @Volatile
    var commonConfig: CommonConfig? = null
    var userId: String = ""
        private set


    private val appEntitiesRepository by lazy {
        AppEntitiesRepository()
    }

    private val queryUserUseCase by lazy {
        QueryUserUseCase(appEntitiesRepository)
    }

    private val saveUserUseCase by lazy {
        SaveUserUseCase()
    }

    private val deleteAppEntityUseCase by lazy {
        DeleteAppEntityUseCase()
    }

    val queryConfigUseCase by lazy {
        QueryConfigUseCase(appEntitiesRepository)
    }

    val saveConfigUseCase by lazy {
        SaveConfigUseCase()
    }


    /**
     * 列表中是否存在与当前渠道及版本匹配的配置
     * */
    fun isMatchChannel(list: ArrayList<ChannelConf>? = commonConfig?.newCheckStrategy) = run {
        list?.takeIf { it.isNullOrEmpty().not() }?.find {
            it.channel == DeviceInfo.channel
                && (AppUtils.compareVersions("1.0.0", it.version) != -1)
        }?.let {
            true
        } ?: false
    }

    fun isAnonymousUser(): Boolean {
        // A user counts as anonymous when it is absent, is flagged anonymous, or has a null or
        // empty wxCode.
        return user == null || user?.isAnonymous == true || user?.wxCode.isNullOrEmpty()
    }

    fun isRestricted(): Boolean {
        // marketReview must be exactly false to count here, so a null config or a null flag falls
        // through to the channel checks.
        return commonConfig?.marketReview == false || (App.isReviewChannel() && !isMajorChannelFirst()) ||
            isMatchChannel()
    }

    fun isFakeVideoBuild(): Boolean {
        return "production" == "fakeVideo"
    }

    fun isMajorChannelFirst(): Boolean {
        return AppFlags.gameChannels.contains("major")
    }

    fun isMajorChannelSecond(): Boolean {
        return AppFlags.marketChannels.contains("major")
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    fun onInit() {
        // Storage is set up first because setAccessKey, loadUser and loadCommonConfig below all
        // read from MMKV.
        CoreDatabase.init(BaseApplication.instance)
        CoreMMKV.init(BaseApplication.instance)
        System.loadLibrary("msaoaidsec")
        Common.init("com.quaroza.jnhy", 480, 692)
        setAccessKey(CoreMMKV.mmkv.decodeString("accessKey", ""))
        loadUser()
        loadCommonConfig()
        DeviceInfo.initAppInfo(BaseApplication.instance)
        Logger.log("读取渠道号")
        Aria.init(BaseApplication.instance)
        VideoCacheManager.ensureCacheDir()


    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onTerminate() {
        // Only memory is cleared; the stored key, user and config stay for the next onInit.
        user = null
        commonConfig = null
    }



    fun loadCommonConfig() {
        commonConfig = CoreMMKV.mmkv.decodeParcelable(CommonConfig::class.java.name, CommonConfig::class.java)
        Logger.log("loaded config:${commonConfig.toString()}")
    }


    fun loadUser() {
        user = CoreMMKV.mmkv.decodeString(User::class.java.name, null).run {
            // When nothing is stored, an empty string is handed to GsonHelper instead of null.
            GsonHelper.toEntity(this ?: "", User::class.java)
        }
    }

    fun logout() {
        setAccessKey(null)
        user = null
        CoreMMKV.mmkv.removeValueForKey(User::class.java.name)
        // A failure to delete the stored entity is only printed, and logout carries on.
        deleteAppEntityUseCase(User::class.java.name) {
            it.fold({ ex ->
                ex.printStackTrace()
            }, {})
        }
        CoreMMKV.mmkv.encode("accessKey", "")
    }

    fun setAccessKey(key: String?) {
        accessKey = key
        if (key != null) {
            Common.headers.put("accessKey", key)
            try {
                // Takes the second '_' segment, so "a_42_b" gives "42". A key with no underscore,
                // such as the empty string restored after logout, throws here and is caught, which
                // leaves userId as it was.
                userId = key.split('_')[1]
            } catch (e: IndexOutOfBoundsException) {
                e.printStackTrace()
            }
        } else {
            Common.headers.remove("accessKey")
            userId = ""
        }

    }
    fun isYybChannel() = "major" == "yyb"
}
