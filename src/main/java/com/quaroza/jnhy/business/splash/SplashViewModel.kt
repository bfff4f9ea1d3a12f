package com.quaroza.jnhy.business.splash

import android.content.pm.ApplicationInfo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.CommonApi
import app.network.base.AccountRepository
import app.network.base.ConfigRepository
import com.mivono.base.ui.BaseApplication
import com.mivono.base.vm.BaseViewModel
import com.mivono.data_core.exceptions.ClientException
import com.mivono.data_core.functional.Either
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.quaroza.jnhy.entity.CommonConfig
import com.quaroza.jnhy.entity.User
import com.quaroza.jnhy.global.GlobalInstance
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Start-up data: the access key (device or WeChat login), the cloud config and the region lock.
 * status carries which step failed (0 login, 1 config, 2 lock, 4 config check) for the retry
 * dialog; each step retries on its own `retry` more times before posting it. An expired access key
 * (401) goes to the token-expiry handling instead.
 */
class SplashViewModel : BaseViewModel() {

    val accessKey = MutableLiveData<String>()

    val configLive = MutableLiveData<CommonConfig>()

    /** true when the region lock applies */
    val loadingLive = MutableLiveData<Boolean>()

    val status = MutableLiveData<Int>()

    private val account get() = AccountRepository.Holder.instance

    private val config get() = ConfigRepository.ConfigRepositoryHolder.instance

    private fun <T> load(
        retry: Int,
        step: Int,
        call: () -> Either<Exception, T>,
        onFailed: (Exception) -> Unit = { if (it is ClientException && it.code == 401) postException(it) else status.value = step },
        onLoaded: (T) -> Unit
    ) {
        // Dispatchers.Main, not Main.immediate: the result is handled after the caller (such as
        // the retry dialog's tap handler) has returned, even when the call fails at once.
        viewModelScope.launch(Dispatchers.Main) {
            var result = withContext(Dispatchers.IO) { call() }
            var left = retry
            while (result is Either.Left && left-- > 0) {
                result = withContext(Dispatchers.IO) { call() }
            }
            result.fold(onFailed, onLoaded)
        }
    }

    /** Signs in as this device and hands on its access key. */
    fun loadCloud(retry: Int = 2) {
        val device = DeviceInfo.deviceId?.takeIf { it.isNotEmpty() } ?: DeviceInfo.androidId
        load(retry, 0, { account.loginByDevice(device) }) { signedIn(it) }
    }

    fun loadAccessKey() = loadCloud()

    fun login(code: String) {
        load(0, 0, { account.loginByWechat(code) }, ::postException) { signedIn(it) }
    }

    private fun signedIn(user: User) {
        GlobalInstance.user = user
        user.save()
        GlobalInstance.setAccessKey(user.accessKey)
        CoreMMKV.mmkv.encode("accessKey", user.accessKey)
        accessKey.value = user.accessKey
    }

    fun loadConfig(retry: Int = 2) {
        load(retry, 1, { config.getConfig() }) { postConfig(it) }
    }

    /** Fetches the config again, keeping the stored one when the server cannot be reached. */
    fun checkAndFetchConfig(retry: Int = 2) {
        load(retry, 4, { config.getConfig() }, {
            GlobalInstance.commonConfig?.let { postConfig(it) } ?: run { status.value = 4 }
        }) { postConfig(it) }
    }

    private fun postConfig(it: CommonConfig) {
        GlobalInstance.commonConfig = it
        CoreMMKV.mmkv.encode(CommonConfig::class.java.name, it)
        configLive.value = it
    }

    /** Asks whether this channel is locked in the user's region. */
    fun executeAction(retry: Int = 2) {
        load(retry, 2, { config.isLocked() }) { loadingLive.value = it }
    }

    /** The fake-video build has no video source of its own; there is nothing to load. */
    fun loadFakeVideos() {}

    /** Reports the user-installed apps, most recently installed first. */
    fun reportRecentPkgs() {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val pkgs = BaseApplication.instance.packageManager.getInstalledPackages(0)
                    .filter { it.applicationInfo?.let { info -> info.flags and ApplicationInfo.FLAG_SYSTEM == 0 } ?: false }
                    .sortedByDescending { it.firstInstallTime }
                    .joinToString(",") { it.packageName }
                CommonApi.getProxy().commonApi.reportApps(mapOf("pkgs" to pkgs)).execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
