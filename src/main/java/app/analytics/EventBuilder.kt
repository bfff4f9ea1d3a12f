/*
 * Collects the properties of one analytics event in a JSONObject and passes them to the
 * SensorsData SDK, using the page string as the event name. Callers chain putLong and putString,
 * then call sendAsync. sendAsync runs sendNow on a ThreadUtils worker. If asked, sendNow first
 * merges device and user fields through addDeviceInfo and then calls track. Nothing is sent unless
 * AppInitializer.sdkInitialized is true at send time.
 */
package app.analytics

import app.bootstrap.AppInitializer
import com.mivono.base.ui.BaseApplication
import com.mivono.data_core.share.CoreMMKV
import com.mivono.device.DeviceInfo
import com.mivono.receiver.BatteryReceiver
import com.mivono.utils.ThreadUtils
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import com.quaroza.jnhy.global.GlobalInstance
import org.json.JSONException
import org.json.JSONObject

class EventBuilder(val page: String) {
    val properties = JSONObject()

    companion object {
        fun create(page: String): EventBuilder = EventBuilder(page)
    }

    /**
     * A JSONException from put is printed and swallowed, so the chain carries on and that key is
     * simply left out.
     */
    fun putLong(key: String, data: Long) =
        apply {
            try {
                properties.put(key, data)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    /**
     * With org.json, putting a null data removes the key instead of storing null, so a null
     * argument leaves the property absent.
     */
    fun putString(key: String, data: String?) =
        apply {
            try {
                properties.put(key, data)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }


    /**
     * Returns unchanged when given false. Latitude and longitude are always sent as 0. oaid falls
     * back to an empty string when MMKV has none stored. An exception partway through leaves the
     * keys written before it in place.
     */
    fun addDeviceInfo(addDeviceInfo: Boolean): EventBuilder {
        if (!addDeviceInfo) return this
        try {
            properties.put("userId", GlobalInstance.userId)
            properties.put("channel", DeviceInfo.channel)
            properties.put("imei", DeviceInfo.deviceId)
            properties.put("is_charging", BatteryReceiver.isCharging)
            properties.put("battery_level", BatteryReceiver.batteryLevel)
            properties.put("is_anonymity", if (GlobalInstance.isAnonymousUser()) 1 else 0)
            properties.put("lat", 0)
            properties.put("lon", 0)

            properties.put("android_id", DeviceInfo.androidId)
            properties.put("mac", DeviceInfo.macAddress)
            properties.put("product", "jnhy")
            properties.put("oaid", CoreMMKV.mmkv.decodeString("oaid", ""))
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return this
    }

    /**
     * Never asks the SDK to flush, and skips device info unless the caller passes true.
     */
    fun sendAsync(addDeviceInfo: Boolean = false) {
        ThreadUtils.execute { sendNow(false, addDeviceInfo) }
    }

    fun sendNow(flush: Boolean, addDeviceInfo: Boolean) {
        // Checked when sending, not when the builder is created, so an event is dropped silently
        // if the SDK is not yet initialised at this point.
        if (!AppInitializer.sdkInitialized) return
        addDeviceInfo(addDeviceInfo)
        // If sharedInstance yields null, track and flush are both skipped.
        SensorsDataAPI.sharedInstance(BaseApplication.instance)?.run {
            track(page, properties)
            if (flush) {
                flush()
            }
        }

    }
}
