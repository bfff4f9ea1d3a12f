/*
 * Defines the string names used as header and query-parameter keys by Common and
 * CommonInterceptor, along with further names such as the local identifier keys.
 */
package com.mivono.data_core.interceptor

object Keys {

    const val KEY_LOCAL_ANDROID_ID = "localAndroidId"
    const val KEY_LOCAL_DEVICE_ID = "localDeviceId"
    const val KEY_LOCAL_MAC = "localMacAddress"

    /**
     * USER_AGENT is the real header name; CommonInterceptor sends the value stored under UA with
     * this name.
     */
    const val USER_AGENT = "User-Agent"
    const val BRAND = "brand"
    const val MODEL = "model"
    const val BS = "bs"
    const val OS = "os"
    const val ROM_VERSION = "romVersion"
    const val OS_VERSION = "osVersion"
    const val PACKAGE = "pkg"
    const val CHANNEL = "channel"
    const val DEVICE_ID = "deviceId"
    const val GPS = "gps"
    const val OAID = "oaid"
    const val ANDROID_ID = "androidId"
    const val MAC = "mac"

    const val PACKAGE_ID = "pkgId"
    const val APP_ID = "appId"

    const val APP_VERSION = "appVersion"
    const val USER_ID = "userId"
    const val ACCESS_KEY = "accessKey"
    const val IMEI = "imei"
    const val NEED_REALNAME = "needRealName"


    //UA自定义
    const val UA = "ua"
}
