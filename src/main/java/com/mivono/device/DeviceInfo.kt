/*
 * Gathers app and device identifiers at startup and mirrors most of them into Common.headers, so
 * that they go out with requests. Several are also stored in CoreMMKV under keys starting with
 * "local". Header writes happen only in the set functions, so the public properties are private
 * set and change through those functions. System identifiers are read through
 * PrivacyProxyCall.Proxy instead of calling the platform directly. On Android 10 and above
 * deviceId is copied from androidId, so loadAndroidId must run before deviceId is used there;
 * collectPhoneInfo calls it itself when androidId is empty.
 */
package com.mivono.device

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import android.telephony.TelephonyManager
import android.telephony.cdma.CdmaCellLocation
import android.telephony.gsm.GsmCellLocation
import android.util.Log
import apkinfo.ApkInfoUtils
import appchannel.AppChannelUtils
import com.mivono.data_core.interceptor.Common
import com.mivono.data_core.share.CoreMMKV
import com.yl.lib.privacy_proxy.PrivacyProxyCall
import java.net.NetworkInterface

object DeviceInfo {
    // 软件版本
    var appVersion = "1.0.0"
        private set
    // 渠道号
    var channel = ""
        private set

    // 市场名称(包含下载市场等)
    private var marketChannel: String? = ""

    // 设备唯一标识
    var deviceId: String? = ""
        private set

    private var subscriberId = ""

    // IMEI
    private var imei: String? = ""

    // 设备Android_ID,设备第一启动时生成,恢复出厂设置会刷新
    var androidId = ""
        private set

    // wifi mac地址
    var macAddress: String? = ""
        private set

    /**
     * Picks deviceId by platform level: androidId on Android 10 (Q) and above, and the IMEI below
     * that. Any exception is logged and stops the rest of the reads.
     */
    fun collectPhoneInfo(context: Context) {
        var tManager: TelephonyManager?
        val app = context.applicationContext
        try {
            // Loaded first because the Q branch below copies androidId into deviceId.
            if (androidId.isEmpty()) {
                loadAndroidId(app)
            }
            tManager = app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            if (tManager != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) { //Android 10设备使用androidId替换imei
                    setDeviceId(androidId)
                } else {
                    setImei(PrivacyProxyCall.Proxy.getDeviceId(tManager))
                    setDeviceId(imei)
                }

                // Stored whichever source deviceId came from.
                CoreMMKV.mmkv.encode("localDeviceId", deviceId)
                // A null subscriber id becomes "", so the isNotEmpty check below can run on it.
                subscriberId = PrivacyProxyCall.Proxy.getSubscriberId(tManager) ?: ""

                tManager.networkOperatorName
                val location = tManager.cellLocation
                if (location is GsmCellLocation) {
                    location.lac
                    location.cid
                    if (subscriberId.isNotEmpty()) {
                        subscriberId.substring(0, 3)
                        subscriberId.substring(3, 5)
                    }
                } else if (location is CdmaCellLocation) {
                    var field = location.javaClass.getDeclaredField("mCid")
                    field.isAccessible = true
                    // 移动联通电信基站id
                    field.getInt(location)
                    field = location.javaClass.getDeclaredField("mLac")
                    field.isAccessible = true
                    field.getInt(location)
                    location.systemId
                    location.networkId
                    location.baseStationId
                }
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // cdma 设备meid
                    PrivacyProxyCall.Proxy.getMeid(tManager)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Only a null deviceId is reset; if setDeviceId(androidId) already ran before the
            // exception, that value stays.
            if (deviceId == null) {
                setDeviceId("")
                CoreMMKV.mmkv.encode("localDeviceId", deviceId)
            }
        }
    }

    /**
     * Tries the eth1 interface, then wlan0, and returns a fixed placeholder string when neither
     * exists. Any exception gives "", which initNetworkInfo treats as nothing found and skips.
     */
    fun readMacAddress(): String {

        return try {
            val sb = StringBuffer()
            //获取手机的网卡
            var networkInterface: NetworkInterface? = NetworkInterface.getByName("eth1")
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0")
            }
            if (networkInterface == null) {
                return "02:00:00:00:00:02"
            }
            val addr = PrivacyProxyCall.Proxy.getHardwareAddress(networkInterface)
            for (b in addr) {
                // Each byte becomes two uppercase hex digits and a colon; negative bytes format as
                // unsigned, e.g. -1 gives "FF:", so bytes 0x0A, -1 give "0A:FF:".
                sb.append(String.format("%02X:", b))
            }
            if (sb.isNotEmpty()) {
                // Drops the trailing colon, turning "0A:FF:" into "0A:FF".
                sb.deleteCharAt(sb.length - 1)
            }
            sb.toString()
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * 设备唯一标识ANDROID_ID：为设备第一次启动时的随机数，SIM型手机在恢复出厂设置后会刷新。
     */
    @SuppressLint("HardwareIds")
    fun loadAndroidId(context: Context): String {
        // Once androidId is non-empty it is returned without reading again, so the MMKV writes and
        // the Q deviceId copy happen only on the first non-empty load. An empty read leaves it
        // empty, and the next call tries again.
        if (androidId.isNotEmpty()) {
            return androidId
        }

        val id = PrivacyProxyCall.Proxy.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        setAndroidId(id)
        CoreMMKV.mmkv.encode("localAndroidId", androidId)

        //Android 10设备使用androidId替换imei
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            setDeviceId(androidId)
            CoreMMKV.mmkv.encode("localDeviceId", deviceId)
        }
        return androidId
    }

    fun initAndroidId(context: Context) {
        // Same as loadAndroidId, with the returned value discarded.
        loadAndroidId(context)
    }

    fun initAppInfo(context: Context) {
        val application = context.applicationContext
        // Sets the version and a channel that stays fixed from the first run. On the first run,
        // when nothing is stored under "beforeUpdateMarket", the current market becomes the
        // channel and is stored. Later runs keep the stored value as channel, and marketChannel
        // tracks the current market. E.g. installed from market A and later updated from market B
        // gives channel A and marketChannel B.
        try {
            val pm = context.packageManager
            val packageInfo = pm.getPackageInfo(context.packageName, 0)
            val versionCode = packageInfo.versionCode
            val versionName = packageInfo.versionName
            setAppVersion(versionName ?: "")


            val lastMarketChannel = CoreMMKV.mmkv.decodeString("beforeUpdateMarket", "") ?: ""
            // The market name is looked up first, then the APK channel code, then a fixed fallback
            // name.
            var currentMarketChannel: String? = AppChannelUtils.getMarketName(application)
            // 获取apk包的渠道号
            if (currentMarketChannel.isNullOrEmpty()) {
                currentMarketChannel = ApkInfoUtils.getChannelCode(application)
            }

            if (currentMarketChannel.isNullOrEmpty()) {
                currentMarketChannel = "ALIYUN_MAN_CHANNEL"
            }

            if (lastMarketChannel.isEmpty()) {
                marketChannel = currentMarketChannel
                setChannel(currentMarketChannel)
                CoreMMKV.mmkv.encode("beforeUpdateMarket", channel)

            } else {
                setChannel(lastMarketChannel)
                marketChannel = currentMarketChannel
            }
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }


        setUserAgent(getUserAgent(context))
    }

    /**
     * Refreshes NetworkUtils and then the MAC address. Only a non-empty MAC replaces the stored
     * one, so a failed read keeps the earlier value.
     */
    fun initNetworkInfo(context: Context) {
        val application = context.applicationContext
        NetworkUtils.refreshNetworkInfo(application)
        NetworkUtils.isNetworkUnavailable()
        NetworkUtils.getNetworkType(context.applicationContext)
        NetworkUtils.isWifiConnected()

        val macAddress = readMacAddress()
        if (macAddress.isNullOrEmpty().not()) {
            setMacAddress(macAddress)
            CoreMMKV.mmkv.encode("localMacAddress", this.macAddress)
        }
    }

    fun getUserAgent(context: Context): String {
        var userAgent = ""
        try {
            // The string template turns a missing http.agent property into the text "null".
            userAgent = "${System.getProperty("http.agent")}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        //UA转unicode

        val sb = StringBuilder()
        val length = userAgent.length
        var ch = 0.toChar()

        for (i in 0 until length) {

            ch = userAgent[i]

            // Codes 32 to 126, i.e. space through '~'.
            if (ch.toInt() > 31 && ch.toInt() < 127) {

                sb.append(ch)

            } else {
                //UA转unicode编码

                sb.append(String.format("\\u%04x", ch.toInt()))

            }

        }
        return sb.toString()
    }

    fun setAndroidId(value: String) {
        androidId = value
        Common.headers["androidId"] = androidId
    }

    fun setChannel(value: String) {
        channel = value
        Common.headers["channel"] = channel
    }

    /**
     * Reads the MAC through MacAddressUtils instead of readMacAddress, with the same rule that
     * only non-empty values are kept.
     */
    fun initMacAddress(context: Context) {
        val application = context.applicationContext
        val newMacAddress = MacAddressUtils.getMacAddress(application)
        if (newMacAddress.isNullOrEmpty().not()) {
            setMacAddress(newMacAddress)
            CoreMMKV.mmkv.encode("localMacAddress", this.macAddress)
        }

        Log.d("DeviceInfo", "macAddress===" + this.macAddress)
    }

    fun setDeviceId(value: String?) {
        deviceId = value
        // A null deviceId leaves the property null but sends "" as the header.
        Common.headers["deviceId"] = deviceId ?: ""
    }

    /**
     * The header is written only for a non-empty value, while the property is always set. So a
     * null or empty value clears macAddress, but the header keeps its previous value.
     */
    fun setMacAddress(value: String?) {
        if (value.isNullOrEmpty().not()) {
            Common.headers["mac"] = value!!
        }
        macAddress = value
    }

    fun setImei(value: String?) {
        imei = value
        Common.headers["imei"] = imei ?: ""
    }

    fun setUserAgent(value: String) {
        // An empty user agent leaves any earlier "ua" header in place.
        if (value.isNotEmpty()) {
            Common.headers["ua"] = value
        }
    }

    fun setAppVersion(value: String) {
        appVersion = value
        Common.headers["appVersion"] = value
    }
}
