/*
 * Decides which runtime permissions to ask for at startup, requests them, reacts to the outcome,
 * and then starts analytics, location and device-info collection. requestPermissions picks a
 * PermissionConf entry from GlobalInstance.commonConfig, builds the list of permissions to
 * request, and passes the result to onPermissionResult. That method then does one of three things:
 * it finishes with initModules and the caller's callback, it calls requestPermissions again, or it
 * opens the app's system settings page. initModules starts the analytics SDK once and registers
 * this object as a LocationManager predicate, whose matches uploads the location at most once per
 * day number. Device ids and the oaid are cached in CoreMMKV and copied into Common.headers.
 */
package app.bootstrap

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.analytics.EventReporter
import app.config.AppFlags
import app.location.LocationManager
import app.network.base.AccountRepository
import permission.PermissionRequester
import permission.PermissionResult
import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.sensorsdata.analytics.android.sdk.SAConfigOptions
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.tencent.bugly.crashreport.CrashReport
import com.quaroza.jnhy.application.App
import com.quaroza.jnhy.entity.PermissionConf
import com.quaroza.jnhy.global.GlobalInstance
import com.quaroza.jnhy.helper.oaid.OaidHelper
import usecase.UploadLocationUseCase
import kotlinx.coroutines.GlobalScope
import tracking.AnalyticsHelper
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * A single process-wide instance: its flags and locks guard one-time SDK and oaid setup across
 * threads, and the object itself is handed to LocationManager as the predicate.
 */
object AppInitializer : LocationManager.LocationPredicate {
    /**
     * This flag is read without the lock as a fast path in initSensorsSdk. It is volatile so that
     * a true written under sdkLock by one thread is seen by every other thread.
     */
    @Volatile
    var sdkInitialized = false
    private val sdkLock = ReentrantLock()
    /**
     * The same double-checked flag as sdkInitialized, used by initOaid.
     */
    @Volatile
    var oaidInitialized = false
    private val oaidLock = ReentrantLock()
    /**
     * The use case is built on first use, so AccountRepository.Holder.instance is only read once a
     * location upload actually happens.
     */
    private val uploadLocationUseCaseLazy = lazy {
        UploadLocationUseCase(
            AccountRepository.Holder.instance
        )
    }

    private val uploadLocationUseCase: UploadLocationUseCase by uploadLocationUseCaseLazy

    /**
     * afterPermission is the caller's continuation. With no commonConfig it runs at once, and
     * initModules is not called on that path.
     */
    fun requestPermissions(activity: FragmentActivity, afterPermission: () -> Unit) {
        val requester = PermissionRequester(activity)
        val config = GlobalInstance.commonConfig ?: run {
            afterPermission()
            return
        }
        // Channel-specific entries win over "all" entries. Within each group, the first entry
        // counts unless compareVersions returns -1 for the app version against the entry's
        // version. Example: an entry with channel "a,b" matches DeviceInfo.channel "b".
        val conf =
            config.permissions?.firstOrNull { it.channel.split(",").contains(DeviceInfo.channel) && AppUtils.compareVersions(DeviceInfo.appVersion, it.version) != -1 }
                ?: config.permissions?.firstOrNull { it.channel == "all" && AppUtils.compareVersions(DeviceInfo.appVersion, it.version) != -1 }
        // This is captured so that onPermissionResult can tell the default rules from configured
        // ones without resolving conf again.
        val confIsNull = conf == null

        val needPermissions = mutableListOf<String>()
        // Without a config, each permission below is requested whenever it is missing or the
        // system would show a rationale for it.
        if (confIsNull) {
            //1. 如果没配置权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                if (!requester.hasPermission(Manifest.permission.READ_PHONE_STATE) || requester.shouldShowRationale(Manifest.permission.READ_PHONE_STATE)) {
                    needPermissions.add(Manifest.permission.READ_PHONE_STATE)
                }
            }
            if (!requester.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || requester.shouldShowRationale(
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                needPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
            if (!requester.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) || requester.shouldShowRationale(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) {
                needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
            if (!requester.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) || requester.shouldShowRationale(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                needPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
            }
        } else {
            //2. 如果有配置权限
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                // phone.apply turns the request on. force chooses between asking whenever the
                // permission is missing and asking at most once per two days.
                if (conf!!.phone.apply) {
                    //配置有权限信息
                    if (conf.phone.force) {
                        //永久索要
                        if (!requester.hasPermission(Manifest.permission.READ_PHONE_STATE) || requester.shouldShowRationale(
                                Manifest.permission.READ_PHONE_STATE
                            )
                        ) {
                            needPermissions.add(Manifest.permission.READ_PHONE_STATE)
                        }
                    } else {
                        val mmkv = CoreMMKV.mmkv
                        val lastRequestPhone = mmkv.decodeLong("lastRequestPhone", 0L)
                        // 2 * 24 * 60 * 60 * 1000 = 172,800,000 ms, which is two days. A missing
                        // timestamp decodes as 0, so the first run always qualifies. This path
                        // checks only the elapsed time, not whether the permission is held.
                        if (System.currentTimeMillis() - lastRequestPhone >= 2 * 24 * 60 * 60 * 1000L) {
                            //距离上次请求超过2天，重新请求
                            needPermissions.add(Manifest.permission.READ_PHONE_STATE)
                            // The timestamp is written before the request is made, so the two-day
                            // window starts even if the dialog is dismissed or the request throws.
                            mmkv.encode("lastRequestPhone", System.currentTimeMillis())
                        }
                    }
                }
            }
            // Location follows the same force-or-throttle rule as phone, under its own timestamp
            // key.
            if (conf!!.location.apply) {
                if (conf.location.force) {
                    //永久索要
                    if (!requester.hasPermission(Manifest.permission.ACCESS_FINE_LOCATION) || requester.shouldShowRationale(
                            Manifest.permission.ACCESS_FINE_LOCATION
                        )
                    ) {
                        needPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                    }
                } else {
                    val mmkv = CoreMMKV.mmkv
                    val lastRequestLocation = mmkv.decodeLong("lastRequestLocation", 0L)
                    if (System.currentTimeMillis() - lastRequestLocation >= 2 * 24 * 60 * 60 * 1000L) {
                        //距离上次请求超过2天，重新请求
                        needPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
                        mmkv.encode("lastRequestLocation", System.currentTimeMillis())
                    }
                }
            }
            // Storage requests write and read together, and both share one timestamp key.
            if (conf.storage.apply) {
                if (conf.storage.force) {
                    //永久索要
                    if (!requester.hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) || requester.shouldShowRationale(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) {
                        needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    }
                    if (!requester.hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE) || requester.shouldShowRationale(
                            Manifest.permission.READ_EXTERNAL_STORAGE
                        )
                    ) {
                        needPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                    }
                } else {
                    val mmkv = CoreMMKV.mmkv
                    val lastRequestStorage = mmkv.decodeLong("lastRequestStorage", 0L)
                    if (System.currentTimeMillis() - lastRequestStorage >= 2 * 24 * 60 * 60 * 1000L) {
                        //距离上次请求超过2天，重新请求
                        needPermissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        needPermissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
                        mmkv.encode("lastRequestStorage", System.currentTimeMillis())
                    }
                }
            }
        }

        // With nothing to request, modules start and the callback runs synchronously.
        if (needPermissions.isEmpty()) {
            initModules(activity)
            afterPermission()
            return
        }

        try {
            // The outcome arrives through subscribe. Stream errors go to logError, which only
            // prints them, and afterPermission is not called in that case.
            requester.request(*(needPermissions.toTypedArray()))
                .subscribe({ result ->
                    onPermissionResult(
                        activity,
                        afterPermission,
                        confIsNull,
                        conf,
                        result
                    )
                }, { logError(it) })
        } catch (e: Exception) {
            // A synchronous failure is reported to CrashReport, and the caller continues without
            // initModules.
            e.printStackTrace()
            CrashReport.postCatchedException(e)
            afterPermission()
        }
    }

    /**
     * result.name may hold several comma-separated permission names. Each name is trimmed and
     * mapped to its config's force flag, and any unrecognised name counts as forced.
     */
    fun onPermissionResult(
        activity: FragmentActivity,
        afterPermission: () -> Unit,
        confIsNull: Boolean,
        conf: PermissionConf?,
        result: PermissionResult
    ) {
        if (result.granted) {
            initModules(activity)
            afterPermission()
        } else if (result.shouldShowRationale) {
            // The permission was denied but can still be asked for. With a config, the code
            // requests again only if some denied permission is forced; for example, a denied
            // ACCESS_FINE_LOCATION with location.force true sets requestForce. Otherwise it
            // proceeds without that permission. Without a config it always requests again.
            if (!confIsNull) {
                var requestForce = false
                result.name.split(",").forEach {
                    when (it.trim()) {
                        Manifest.permission.ACCESS_FINE_LOCATION -> requestForce =
                            requestForce || conf!!.location.force

                        Manifest.permission.READ_PHONE_STATE -> requestForce =
                            requestForce || conf!!.phone.force
                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> requestForce =
                            requestForce || conf!!.storage.force
                        Manifest.permission.READ_EXTERNAL_STORAGE -> requestForce =
                            requestForce || conf!!.storage.force
                        else -> requestForce = true
                    }
                }
                if (requestForce) {
                    // requestPermissions rebuilds the list from scratch, so throttled permissions
                    // whose timestamp was just written are left out of the repeated request.
                    requestPermissions(activity, afterPermission)
                } else {
                    initModules(activity)
                    afterPermission()
                }
            } else requestPermissions(activity, afterPermission)
        } else {
            // Here the system will no longer show the dialog, so a forced permission sends the
            // user to the app's details page in system settings instead.
            if (!confIsNull) {
                var askForce = false
                result.name.split(",").forEach {
                    when (it.trim()) {
                        Manifest.permission.ACCESS_FINE_LOCATION -> askForce =
                            askForce || conf!!.location.force

                        Manifest.permission.READ_PHONE_STATE -> askForce =
                            askForce || conf!!.phone.force
                        Manifest.permission.WRITE_EXTERNAL_STORAGE -> askForce =
                            askForce || conf!!.storage.force
                        Manifest.permission.READ_EXTERNAL_STORAGE -> askForce =
                            askForce || conf!!.storage.force
                        else -> askForce = true
                    }
                }
                if (askForce) {
                    val intent =
                        Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.fromParts("package", activity.packageName, null)
                    intent.data = uri
                    // The request code is 34. afterPermission is not invoked on this path.
                    activity.startActivityForResult(intent, 34)
                } else {
                    initModules(activity)
                    afterPermission()
                }
            } else {
                // Without a config, every permanent denial leads to the settings page.
                val intent = Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", activity.packageName, null)
                intent.data = uri
                activity.startActivityForResult(intent, 34)
            }
        }
    }

    /**
     * Each step checks the permission at call time instead of using the request result, so partial
     * grants still start whatever is allowed.
     */
    fun initModules(context: Context) {
        //初始化神策
        initSensorsSdk()
        EventReporter.trackClick("", "")
        //定位权限打开后定位
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            LocationManager.apply {
                clearPendingRequests()
                addPendingRequest(this@AppInitializer)
                start()
            }
        }
        // Either the network-state permission or the wifi-state permission is enough to read
        // network info.
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_NETWORK_STATE
            ) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_WIFI_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            DeviceInfo.initNetworkInfo(App.instance)
        }
        if (ContextCompat.checkSelfPermission(
                context, Manifest.permission.READ_PHONE_STATE
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            DeviceInfo.collectPhoneInfo(App.instance)
            DeviceInfo.initMacAddress(App.instance)
        }
    }

    /**
     * Module setup for a host that skips the permission request (MarketActivity, 6 s after start).
     */
    fun delayedInit() {
        initModules(App.instance)
    }

    private fun logError(e: Throwable) {
        e.printStackTrace()
    }

    /**
     * This always returns true. The latitude, longitude and networkFailed arguments are not read:
     * the upload takes its values from LocationManager. The upload runs only with a non-empty
     * accessKey and a changed day, for example stored day 45 and today 46.
     */
    override fun matches(
        latitude: Double,
        longitude: Double,
        networkFailed: Boolean
    ): Boolean {
        // Only the day-of-year number is stored, so the comparison ignores the year.
        val day = Calendar.getInstance(Locale.CHINA).get(Calendar.DAY_OF_YEAR)
        if (!GlobalInstance.accessKey.isNullOrEmpty()) {
            val mmkv = CoreMMKV.mmkv
            val uploadDay = mmkv.decodeInt("lbsUploadDay", 0)
            if (day != uploadDay) {
                // The day is stored before the upload starts, so a failed upload is not retried
                // the same day.
                mmkv.encode("lbsUploadDay", day)
                uploadLocation()
            }
        }
        return true
    }

    private fun uploadLocation() {
        // A missing userId becomes an empty string, while absent location fields stay null in the
        // map. The call runs in GlobalScope, detached from any activity, and failures are only
        // printed.
        uploadLocationUseCase(
            hashMapOf(
                "userId" to (GlobalInstance.userId ?: ""),
                "latitude" to LocationManager.getLatitudeValue(),
                "longitude" to LocationManager.getLongitudeValue(),
                "province" to LocationManager.locationData?.province,
                "city" to LocationManager.locationData?.city,
                "cityCode" to LocationManager.locationData?.cityCode,
                "district" to LocationManager.locationData?.district,
                "adcode" to LocationManager.locationData?.adcode
            ),
            GlobalScope
        ) { result ->
            result.fold({
                it.printStackTrace()
            }, {})
        }
    }

    /**
     * Restores cached ids into DeviceInfo and the oaid header. Returns true if the device id or
     * the oaid is missing or empty, and false only when both are stored.
     */
    fun initDeviceIds(): Boolean {
        DeviceInfo.setDeviceId(CoreMMKV.mmkv.decodeString("localDeviceId",null))

        DeviceInfo.setAndroidId(CoreMMKV.mmkv.decodeString("localAndroidId",null) ?: "")
        DeviceInfo.setMacAddress(CoreMMKV.mmkv.decodeString("localMacAddress",null) ?: "")
        val oaid = CoreMMKV.mmkv.decodeString("oaid","")
        Common.headers["oaid"] = oaid ?: ""

        return DeviceInfo.deviceId.isNullOrEmpty() || oaid.isNullOrEmpty()
    }

    /**
     * Double-checked locking: the unlocked check skips the lock once the flag is set, and the
     * second check stops a thread that waited on the lock from starting the SDK a second time.
     */
    fun initSensorsSdk() {
        if (sdkInitialized) return
        sdkLock.withLock {
            if (sdkInitialized) return

            //Sensors Analytics
            // 初始化SDK
            val options = SAConfigOptions(if (AppFlags.isDebugVideoEnabled) "http://analytics.example/data/v1?project=test" else "http://analytics.example/data/v1?project=mvp")
            options.enableLog(false)
            SensorsDataAPI.startWithConfigOptions(App.instance, options)
            // The flag is set before AnalyticsHelper.init, so an exception from that call does not
            // lead to a second SDK start.
            sdkInitialized = true
            AnalyticsHelper.init(
                App.instance,
                ""
            )
        }
    }

    /**
     * This uses the same double-checked pattern. The flag is set once getDeviceIds returns,
     * without waiting for onOaidResult to be called.
     */
    fun initOaid() {
        if (oaidInitialized) return
        oaidLock.withLock {
            if (oaidInitialized) return
            OaidHelper {
                onOaidResult(it)
            }.getDeviceIds(
                App.instance,
                GlobalInstance.commonConfig?.oaidCert
            )
            DeviceInfo.initAndroidId(App.instance)
            oaidInitialized = true
        }
    }

    /**
     * The value is persisted so that initDeviceIds can restore it later. It is also written into
     * the shared headers that UrlParamsAppender adds to URLs.
     */
    fun onOaidResult(deviceIds: String) {
        CoreMMKV.mmkv.encode("oaid", deviceIds)
        Common.headers["oaid"] = deviceIds
    }

}
