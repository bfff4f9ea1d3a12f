/*
 * Connects the app to the AppLog service and the MSManagerUtils security manager, keeping the
 * device id and install id in the companion. initSdk configures AppLog, and init reads its ids and
 * builds the security manager. If the device id is still unknown, a background retry or the
 * SecurityCallback added by registerCallback later hands fresh ids to updateIds. report sends a
 * scene to the security manager and, for a nonzero dtype, also posts a risk record.
 */
package app.security

import android.content.Context
import android.util.Log
import app.network.base.AccountRepository
import com.bytedance.mobsec.metasec.ml.MSConfig
import com.bytedance.mobsec.metasec.ml.MSManagerUtils
import com.mivono.base.ui.BaseApplication
import com.mivono.device.DeviceInfo
import com.quaroza.jnhy.global.GlobalInstance
import usecase.ReportRiskUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import com.bytedance.applog.AppLog
import com.bytedance.applog.IDataObserver
import com.bytedance.applog.InitConfig
import java.util.HashMap

class SecurityManager {

    companion object {
        val instance: SecurityManager = SecurityManager()
        private var installId: String = ""
        val accountRepository: AccountRepository by lazy {
            AccountRepository.Holder.instance
        }
        val reportRiskUseCase: ReportRiskUseCase by lazy {
            ReportRiskUseCase(accountRepository)
        }

        val appId = "YOUR_APP_ID"
        val publicKey = "pYLeolWy92PqEIrx57ajQP4g8gfchnzlmZ816ZwkAwqMLR5gAwNE0ZYtxUxzBYY/4raDrylwESgQnKfeVMRU1z1Ct+v/nEV537b2kkW32F//kxOtDDFg3xbGKw0WJw7RaAdsgWUIC/ZW1h8XdEYe//J6p/ZQBsQsgt5fxkuBPam41WfTqwMwg7R3Rsr9k3T/BlEHevXAZRfUy4dRwucHzSgmySemCkitMzaWvXBzl1NuPBTxwnMl6LwpbAiRf4kE4qBzdUgcSW0DFtwfqEc/gkK8FvN239Vo46xj7PQr7OSodF//"
        /**
         * Read and written through getDeviceId and setDeviceId; report posts risk records only
         * while this is non-empty.
         */
        var deviceId = ""

        // Retries every 3 seconds until a device id is available
        fun startIdInit() {
            // Each pass waits 3000 ms on Dispatchers.Default before reading the ids, so even the
            // first attempt comes three seconds after the call.
            GlobalScope.launch(Dispatchers.Default) {
                delay(3000)
                instance.setDeviceId(AppLog.getDid());
                installId = AppLog.getIid()
                if (instance.getDeviceId().isNotEmpty()) {
                    instance.updateIds(instance.getDeviceId(), installId)
                } else {
                    // Starts a fresh coroutine instead of looping, so each empty pass ends and a
                    // new one begins another wait.
                    startIdInit()
                }
            }
        }

        fun logMessage(message: String?, throwable: Throwable?) {
            Log.d("BytedanceSecurity", "bytedance#logger=${message}")
            throwable?.printStackTrace()
        }
    }


    /**
     * Sets up AppLog with the app id and channel and routes its log output through logMessage;
     * init and the retry read their ids from this AppLog.
     */
    fun initSdk() {
        val securityConfig =
            InitConfig(appId, DeviceInfo.channel)
        securityConfig.setLogger { s, e -> logMessage(s, e) }
        securityConfig.Y(true)
        securityConfig.b0(0)
        AppLog.init(BaseApplication.instance, securityConfig)
    }

    /**
     * Builds the security manager with whatever ids AppLog has now. If the device id is empty, the
     * background retry later fills it in through updateIds.
     */
    fun init(context: Context) {
        setDeviceId(AppLog.getDid())
        if (getDeviceId().isEmpty()) startIdInit()
        installId = AppLog.getIid()
        MSManagerUtils.init(
            context,
            MSConfig.Builder(appId, publicKey)
                .setBDDeviceID(getDeviceId())
                .setClientType(1)
                .setChannel(DeviceInfo.channel)
                .setInstallID(installId)
                .build()
        )
        report("init")
    }

    /**
     * If MSManagerUtils.get returns null, the first setter call throws NullPointerException, which
     * is printed and not rethrown.
     */
    fun updateIds(bdeviceID: String, installID: String) {
        try {
            val manager = MSManagerUtils.get(appId)
            setDeviceId(bdeviceID)
            manager.setBDDeviceID(bdeviceID)
            manager.setInstallID(installID)
            report("init")
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }
    }

    /**
     * Both id callbacks pass the new device and install ids to updateIds; the remaining callbacks
     * do nothing.
     */
    class SecurityCallback : IDataObserver {

        override fun onIdLoaded(did: String, iid: String, ssid: String) {
            instance.updateIds(did, iid)
        }

        override fun onAbVidsChange(vids: String?, extVids: String?) {

        }

        override fun onRemoteConfigGet(changed: Boolean, config: JSONObject) {

        }

        override fun onRemoteIdGet(
            changed: Boolean,
            oldDid: String,
            newDid: String,
            oldIid: String,
            newIid: String,
            oldSsid: String,
            newSsid: String
        ) {
            instance.updateIds(newDid, newIid)
        }

        override fun onRemoteAbConfigGet(
            changed: Boolean,
            abConfig: JSONObject
        ) {

        }

    }

    fun registerCallback() {
        AppLog.addDataObserver(SecurityCallback())
    }


    /**
     * Always reports the scene to the manager when one exists, and the default dtype 0 stops
     * there. Otherwise, with a known device id, a record is posted on GlobalScope; report("init",
     * 2) sends dtype 2, subDType -1 and an empty transId.
     */
    fun report(scene: String, dtype: Int = 0, transId: String? = null, subDType: Int? = null) {
        try {
            val manager = MSManagerUtils.get(appId)
            manager?.apply {
                report(scene)
            }
            if (dtype == 0) return
            if (deviceId.isNotEmpty()) {
                val map: MutableMap<String, Any> = HashMap()
                map["url"] = "http://report.example/sf/rk/cs" // 上传url
                map["product"] = "jnhy"
                map["os"] = "android"
                map["userId"] = GlobalInstance.userId
                map["did"] = deviceId
                map["dtype"] = dtype
                map["subDType"] = subDType ?: -1 // 子类型
                map["transId"] = transId ?: ""
                reportRiskUseCase.invoke(map, GlobalScope) { result ->
                    result.fold(
                        { error -> error.printStackTrace() },
                        { Log.d("BytedanceSecurity", "report: 上报成功") },
                    )
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun getDeviceId() = deviceId

    fun setDeviceId(value: String) {
        deviceId = value

        // Only non-empty ids are logged, so empty reads during the retry leave no log line.
        if (value.count() > 0) {
            Log.d("BytedanceSecurity", "bytedance#did=${value}")
        }
    }
}
