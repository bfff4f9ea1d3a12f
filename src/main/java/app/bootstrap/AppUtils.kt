/*
 * Groups small app-wide helpers. Whether the user agreed is stored in MMKV under "keyAgree":
 * markUserAgreed writes true, and isUserAgreed reads it back as false until then.
 * openCustomerService opens the chat page in WebActivity, and compareVersions orders dotted
 * version strings.
 */
package app.bootstrap

import android.os.Bundle

import com.mivono.base.ui.NoBindActivity
import com.mivono.data_core.share.CoreMMKV
import com.mivono.extension.startActivity
import com.mivono.utils.ThreadUtils
import com.tencent.bugly.crashreport.CrashReport
import com.quaroza.jnhy.common.component.WebActivity
import com.quaroza.jnhy.global.GlobalInstance
import kotlin.math.max

object AppUtils {

    fun markUserAgreed() {
        CoreMMKV.mmkv.encode("keyAgree", true)
    }

    fun isUserAgreed(): Boolean {
        return CoreMMKV.mmkv.decodeBool("keyAgree", false)
    }

    fun openCustomerService(activity: NoBindActivity) {
        val baseUrl =
            "https://chat.example/chat.html?staffid=YOUR_STAFF_ID&groupid=YOUR_GROUP_ID&product=jnhy&productName=江南花园&userId=${GlobalInstance.userId}&appVersion=1.0.0"
        val bundle = Bundle().apply {
            putString("title", "在线客服")
            // The chat URL passes through UrlParamsAppender before WebActivity receives it in the
            // "linkUrl" extra, alongside the "title" extra.
            putString("linkUrl", UrlParamsAppender.appendCommonParams(baseUrl))
        }
        activity.startActivity(WebActivity::class.java, bundle)
    }

    /**
     * 0 一样
     * 1 version1大
     * -1 version2大，或版本号无法解析
     */
    fun compareVersions(version1: String, version2: String): Int {
        val v1Parts: Array<String> = version1.split(".").toTypedArray()
        val v2Parts: Array<String> = version2.split(".").toTypedArray()
        // Missing trailing segments count as 0, so "1.2" and "1.2.0" compare equal and return 0.
        val length = max(v1Parts.size, v2Parts.size)
        // Segments compare as numbers from left to right, and the first difference decides: "1.10"
        // vs "1.9" gives 1, since 10 > 9.
        for (i in 0 until length) {
            val v1Part: Int
            val v2Part: Int
            try {
                v1Part = if (i < v1Parts.size) v1Parts[i].toInt() else 0
                v2Part = if (i < v2Parts.size) v2Parts[i].toInt() else 0
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                CrashReport.postCatchedException(e, ThreadUtils.thread)
                // A non-numeric segment, such as "1.2a" or an empty version string, is reported to
                // Bugly and yields -1, the same value as version2 being larger.
                return -1
            }
            if (v1Part > v2Part) {
                return 1
            } else if (v1Part < v2Part) {
                return -1
            }
        }
        return 0
    }
}
