/*
 * Builds a mutable map of request parameters describing the device, the app build, the user
 * session and the screen layout. Each put method writes one key and returns this for chaining.
 * putCommonParams runs the full set of helpers and then adds session and config flags. A later
 * write to a key replaces the earlier value. getParams hands out the backing map itself, so puts
 * made afterwards show up in a map already returned.
 */
package app.params

import android.os.Build
import app.location.LocationManager
import app.config.AppFlags
import com.mivono.common.AlienScreeUtils
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.mivono.extension.view.screenHeight
import com.quaroza.jnhy.application.App
import com.quaroza.jnhy.global.GlobalInstance
import org.cocos2dx.javascript.AppActivity
import org.cocos2dx.javascript.AppActivityObserver

class RequestParams {
    /**
     * Values may be null, for example avatarUrl when GlobalInstance.user is null.
     */
    private val params = HashMap<String, Any?>()

    //常见的参数
    fun putStatusHeight(): RequestParams {

        // When no cocos activity is tracked, the platform status bar height is sent unchanged.
        // Otherwise the activity's safe top inset is rescaled.
        val cocosActivity = AppActivityObserver.cocosActivity

        if (cocosActivity == null) {
            put(
                "statusHeight",
                AlienScreeUtils.getStatusBarHeight(App.instance)
            )
        } else {
            val systemBarInsetTop =
                AlienScreeUtils.getSafeTopInset(cocosActivity)
            // Multiplies the inset by 1334/screenHeight. With screenHeight 2668, an inset of 100
            // gives 50, and an inset of 101 gives 50.5, which toInt truncates to 50.
            val factor = 1334f / screenHeight
            val value = (systemBarInsetTop * factor)
            put(
                "statusHeight",
                value.toInt()
            )
        }

        return this

    }

    fun putAvatarUrl(): RequestParams {
        put(
            "avatarUrl",
            GlobalInstance.user?.photoUrl
        )
        return this
    }

    fun putCityCode(): RequestParams {
        put("cityCode", LocationManager.cityCode)
        return this
    }

    fun putAndroidId(): RequestParams {
        put("androidId", DeviceInfo.androidId)
        return this
    }

    fun putBrand(): RequestParams {
        put("brand", Build.MANUFACTURER)
        return this
    }

    fun putDeviceId(): RequestParams {
        put("deviceId", DeviceInfo.deviceId)
        return this
    }

    fun putChannel(): RequestParams {
        put("channel", DeviceInfo.channel)
        return this
    }

    fun putModel(): RequestParams {
        // Spaces are stripped, so a model string "A B 1" is sent as "AB1".
        put("model", Build.MODEL.replace(oldValue = " ", newValue = ""))
        return this
    }

    fun putMac(): RequestParams {
        put("mac", DeviceInfo.macAddress)
        return this
    }

    fun putRomVersion(): RequestParams {
        // Always the literal "default", not a value read from the device.
        put("romVersion", "default")
        return this
    }

    fun putAppVersion(): RequestParams {
        put("appVersion", DeviceInfo.appVersion)
        return this
    }

    fun putOaid(): RequestParams {
        put("oaid", CoreMMKV.mmkv.decodeString("oaid", ""))
        return this
    }

    fun putOsVersion(): RequestParams {
        put("osVersion", Build.VERSION.RELEASE)
        return this
    }

    fun putOs(): RequestParams {
        put("os", "android")
        return this
    }

    fun putEnv(): RequestParams {
        // The environment string follows the debug video flag alone.
        put("env", if (AppFlags.isDebugVideoEnabled) "test" else "production")
        return this
    }

    fun putPkg(): RequestParams {
        put("pkg", "com.quaroza.jnhy")
        return this
    }

    fun putUserId(): RequestParams {
        put("userId", GlobalInstance.userId)
        return this
    }

    fun putAccessKey(): RequestParams {
        put("accessKey", GlobalInstance.accessKey)
        return this
    }

    fun putTargetApi(): RequestParams {
        put("targetApi", Build.VERSION.SDK_INT)
        return this
    }

    fun putPkgId(): RequestParams {
        put("pkgId", 480)
        return this
    }

    /**
     * Overwrites any existing value for key. Every put helper above writes through here.
     */
    fun put(key: String, value: Any?): RequestParams {
        params[key] = value
        return this
    }

    /**
     * The live HashMap is returned behind the read-only Map type; it is not copied.
     */
    fun getParams(): Map<String, Any?> {
        return params
    }

    fun putCommonParams(): RequestParams {

        // Each helper reads the current global and device state, so the map reflects the values at
        // the moment putCommonParams runs.
        this.putMac()
            .putOaid()
            .putAndroidId()
            .putTargetApi()
            .putDeviceId()
            .putBrand()
            .putModel()
            .putAppVersion()
            .putOs()
            .putChannel()
            .putRomVersion()
            .putOsVersion()
            .putAccessKey()
            .putUserId()
            .putEnv()
            .putPkg()
            .putPkgId()
            .putStatusHeight()
            .putAvatarUrl()
            .putCityCode()

        // Booleans are stored as true or false, while isPass is converted to 1 or 0. showStatic
        // and staticSkip are null when commonConfig is not loaded.
        this.put("isAnonymous", GlobalInstance.isAnonymousUser())
            .put("gameVoice", CoreMMKV.mmkv.decodeBool("gameVoice", true))
            .put("immersion", 1)
            .put("appId", 692)
            .put("pkgId", 480)
            .put("isPass", if (!GlobalInstance.isRestricted()) 1 else 0)
            .put("showStatic", GlobalInstance.commonConfig?.showStaticAd)
            .put("staticSkip", GlobalInstance.commonConfig?.staticSkipTimes)
            .put("staticBottomMargin", 572)
            .put("dspMode", AppActivity.dspModel)
            .put("newCheck", GlobalInstance.isMatchChannel())
            .put("isGameProxy", GlobalInstance.isMajorChannelFirst())

        return this
    }
}
