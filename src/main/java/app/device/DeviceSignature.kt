package app.device

import android.os.Build
import android.util.Base64

import kotlin.text.Charsets

object DeviceSignature {

    @JvmStatic
    fun buildSignature(
        deviceId: String,
        channel: String,
        appVersion: String,
        nonce: String,
    ): String {
        val model = Build.MODEL
        val brand = Build.BRAND
        val routeData =
            "1\u0001$appVersion\u0001$deviceId\u0001$model\u0001$brand\u0001$channel\u0001$nonce"
        // The UTF-8 bytes are Base64-encoded, and NO_WRAP keeps the result free of line breaks.
        return Base64.encode(
            routeData.toByteArray(charset = Charsets.UTF_8),
            Base64.NO_WRAP
        ).toString(charset = Charsets.UTF_8)
    }
}
