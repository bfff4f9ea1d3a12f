/*
 * Looks up the device's MAC address as a string. getMacAddress tries the WifiManager connection
 * info first, but only below Android M. Next it tries the first line printed by a cat of the wlan0
 * sysfs file, and last the uppercased eth0 sysfs file, which readFileText reads whole through
 * readAllText. isAccessWifiStateAuthorized gates the WifiManager path on the ACCESS_WIFI_STATE
 * permission, and failures are logged and become an empty string instead of propagating.
 */
package com.mivono.device

import android.content.Context
import android.content.pm.PackageManager
import android.net.wifi.WifiManager
import android.os.Build
import android.text.TextUtils
import android.util.Log

import java.io.FileReader
import java.io.InputStreamReader
import java.io.LineNumberReader
import java.io.Reader

object MacAddressUtils {

    /**
     * 获取华为等mac地址
     * @return the MAC address
     */
    fun getMacAddress(context: Context): String? {
        // From Android M on, the WifiManager path is skipped entirely; below it, an empty result
        // falls through to the sysfs reads.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            val macAddress = getWifiMacAddress(context)
            if (!TextUtils.isEmpty(macAddress)) {
                return macAddress
            }
        }
        var macAddress: String? = try {
            val p = Runtime.getRuntime().exec("cat /sys/class/net/wlan0/address")
            val ir = InputStreamReader(p.inputStream)
            val input = LineNumberReader(ir)
            (input.readLine()?.trim { it <= ' ' } ?: "").also { input.close(); p.destroy() }
        } catch (e: Exception) {
            Log.e("----->NetInfoManager", "getMacAddress:$e")
            ""
        }

        if (null == macAddress || "" == macAddress) {
            try {
                // Runs when the wlan0 read gave nothing; content shorter than 17 characters makes
                // substring throw, which is caught and leaves the empty value in place.
                macAddress = readFileText("/sys/class/net/eth0/address").toUpperCase().substring(0, 17)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("----->NetInfoManager", "getMacAddress:$e")
            }
        }
        return macAddress
    }

    /**
     * 获取wifi下的mac地址*
     *
     * @param context the context
     * @return the wifi mac address
     */
    fun getWifiMacAddress(context: Context): String {
        var mac = ""
        // Without the permission the WifiManager is never queried and the empty string is
        // returned.
        if (isAccessWifiStateAuthorized(context)) {
            val wifiMgr = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            mac = try {
                wifiMgr.connectionInfo.macAddress
            } catch (e: Exception) {
                Log.e("----->NetInfoManager", "getMacAddress0:$e")
                ""
            }

        }
        return mac
    }

    /**
     * 判断是否有允许wifi的权限
     *
     * @param context     the context
     * @return the boolean true表示有允许获取WIFI权限
     */
    fun isAccessWifiStateAuthorized(context: Context): Boolean {
        if (PackageManager.PERMISSION_GRANTED == context.checkCallingOrSelfPermission("android.permission.ACCESS_WIFI_STATE")) {
            Log.e("----->NetInfoManager", "isAccessWifiStateAuthorized:access wifi state is enabled")
            return true
        }
        return false
    }

    @Throws(Exception::class)
    fun readFileText(fileName: String): String {
        val reader = FileReader(fileName)
        return readAllText(reader).also { reader.close() }
    }

    @Throws(Exception::class)
    fun readAllText(reader: Reader): String {
        val sb = StringBuilder()
        val cb = CharArray(4096)//4K
        // Appends each chunk of up to 4096 chars until read reports end of stream with -1; this
        // method leaves the reader open for its caller.
        var readSize = reader.read(cb)
        while (readSize >= 0) {
            sb.append(cb, 0, readSize)
            readSize = reader.read(cb)
        }
        return sb.toString()
    }
}
