/*
 * Holds process-wide header and query-parameter maps that CommonInterceptor reads on each request.
 * init fills them with device, OS and app identifiers; requests sent before it runs carry none of
 * these values.
 */
package com.mivono.data_core.interceptor

import android.os.Build
import java.util.concurrent.ConcurrentHashMap

object Common {
    val headers: ConcurrentHashMap<String, Any> by lazy {
        ConcurrentHashMap()
    }
    val params: ConcurrentHashMap<String, Any> by lazy {
        ConcurrentHashMap()
    }

    fun init(applicationId: String, pkgId: Int, appId: Int) {
        headers[Keys.BRAND] = Build.MANUFACTURER
        headers[Keys.MODEL] = Build.MODEL
        headers[Keys.BS] = "default"
        headers[Keys.OS] = "android"
        headers[Keys.ROM_VERSION] = "default"
        headers[Keys.OS_VERSION] = Build.VERSION.RELEASE
        headers[Keys.PACKAGE] = applicationId
        headers[Keys.PACKAGE_ID] = pkgId
        headers[Keys.APP_ID] = appId
        params[Keys.PACKAGE_ID] = pkgId
        params[Keys.APP_ID] = appId

        // Identifier headers start as empty strings and are still sent as empty values.
        headers[Keys.DEVICE_ID] = ""
        headers[Keys.GPS] = ""
        headers[Keys.OAID] = ""
        headers[Keys.MAC] = ""
        headers[Keys.ANDROID_ID] = ""
    }
}
