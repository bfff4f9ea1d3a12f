/*
 * Works out how far content must be pushed down to clear a display cutout. On API 28 and later
 * getNotchHeight reads the cutout from the window insets. On older releases it switches on the
 * upper-cased board name to vendor probes. These use reflection or a system feature and return the
 * status bar height when a notch is reported. getSafeTopInset falls back to the status bar height,
 * so it always yields a number while getNotchHeight may return null.
 */
package com.mivono.common

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Build
import android.util.Log
import com.mivono.extension.view.dipToPx

object AlienScreeUtils {

    fun getNotchHeight(activity: Activity): Int? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // rootWindowInsets is null until the decor view is attached, so calling this before
            // the window is laid out returns null.
            val insets = activity.window.decorView.rootWindowInsets
            insets?.displayCutout?.let {
                // A cutout with no bounding rectangles counts as no notch and reaches the final
                // return null. A null inset or cutout returns null through the elvis.
                if (!it.boundingRects.isNullOrEmpty()) {
                    return it.safeInsetTop
                }
            } ?: return null

        } else {
            val board = Build.BOARD.uppercase()
            return when (board) {
                "XIAOMI", "REDMI" -> getXiaomiNotchHeight(activity)
                "OPPO" -> getOppoNotchHeight(activity)
                "VIVO" -> getVivoNotchHeight(activity)
                "HONOR" -> getHuaweiNotchHeight(activity)
                "HUAWEI" -> getHuaweiNotchHeight(activity)
                else -> null
            }
        }
        return null
    }

    fun getSafeTopInset(activity: Activity): Int {
        // For example, an API 28+ device without a cutout gets null here and therefore the status
        // bar height.
        return getNotchHeight(activity) ?: getStatusBarHeight(activity)
    }

    fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform's status_bar_height dimension by name. An id of 0 means not found,
        // and 24dp converted to pixels is used instead.
        val resourceId =
            context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            context.resources.getDimensionPixelSize(resourceId)
        } else 24.dipToPx.toInt()
    }

    fun getHuaweiNotchHeight(activity: Activity): Int? {
        try {
            val classLoader = activity.classLoader
            val HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil")
            // The methods are called without an instance. The result is compared as upper-cased
            // text against TRUE.
            val has =
                HwNotchSizeUtil.getMethod("hasNotchInScreen").invoke(HwNotchSizeUtil)
                    ?.toString()?.uppercase() == "TRUE"
            if (has) {
                val obj = HwNotchSizeUtil.getMethod("getNotchSize").invoke(HwNotchSizeUtil)
                // Only the first element of the returned array is used as the height. A failed
                // cast lands in the generic catch and yields null.
                return (obj as IntArray)[0]
            }
        } catch (e: ClassNotFoundException) {
            Log.d("AlienScreeUtils", "error getNotchSize ClassNotFoundException")
        } catch (e: NoSuchMethodException) {
            Log.d("AlienScreeUtils", "error getNotchSize NoSuchMethodException")
        } catch (e: Exception) {
            Log.d("AlienScreeUtils", "error getNotchSize Exception:" + e.message)
        }
        return null
    }

    @SuppressLint("PrivateApi")
    fun getXiaomiNotchHeight(activity: Activity): Int? {
        try {
            val classLoader = activity.classLoader
            val systemProperties = classLoader.loadClass("android.os.SystemProperties")
            val has =
                systemProperties.getMethod("get", *arrayOf(String::class.java))
                    .invoke(systemProperties, "ro.miui.notch")
            // Any value containing the character 1 counts as a notch. No size is read, so the
            // status bar height is returned as the height.
            if (has != null && has.toString().contains("1")) {
                return getStatusBarHeight(activity)
            }
        } catch (e: ClassNotFoundException) {
            Log.d("AlienScreeUtils", "error hasNotchInScreen_Xiaomi ClassNotFoundException")
        } catch (e: NoSuchMethodException) {
            Log.d("AlienScreeUtils", "error hasNotchInScreen_Xiaomi NoSuchMethodException")
        } catch (e: Exception) {
            Log.d("AlienScreeUtils", "error hasNotchInScreen_Xiaomi Exception:" + e.message)
        }
        return null
    }

    fun getOppoNotchHeight(activity: Activity): Int? {
        // This probe reports only presence, so the height returned is the status bar height.
        val hasNotch = activity.packageManager.hasSystemFeature("com.oppo.feature.screen.heteromorphism")
        if (hasNotch) return getStatusBarHeight(activity)
        return null
    }

    fun getVivoNotchHeight(activity: Activity): Int? {
        try {
            val classLoader = activity.classLoader
            val ftFeature = classLoader.loadClass("android.util.FtFeature")
            val getFeature = ftFeature.getMethod(
                "isFeatureSUpport"
            )
            // A null result is treated as false, and the text must parse as true for a notch to be
            // reported.
            val has = getFeature.invoke(ftFeature, 0x00000020) ?: "false"
            if (has.toString().toBoolean()) return getStatusBarHeight(activity)
        } catch (e: Exception) {
            // Every failure is printed and ends in null.
            e.printStackTrace()
        }
        return null
    }
}
