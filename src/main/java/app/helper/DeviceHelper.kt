/*
 * Runs device and app checks through the application instance. It loads assets, gets system
 * services, and tests whether explicit activities resolve, with lookups going through
 * PrivacyProxyCall's queryIntentActivities proxy. The notification check picks a strategy by SDK
 * level. Failures are printed instead of thrown: bitmap loading yields null, and the notification
 * check falls back to true.
 */
package app.helper

import android.app.AppOpsManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Vibrator
import androidx.core.app.NotificationManagerCompat
import com.quaroza.jnhy.application.App
import com.yl.lib.privacy_proxy.PrivacyProxyCall
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Field

object DeviceHelper {

    /**
     * Returns null when the asset cannot be opened or decodeStream cannot decode it. A null name
     * throws from !!, and the IOException catch does not handle that.
     */
    fun loadAssetBitmap(name: String?): Bitmap? {
        App.instance.resources.assets.let { assetManager ->
            var inputStream: InputStream? = null
            var bitmap: Bitmap? = null
            try {
                inputStream = assetManager.open(name!!)
                bitmap = BitmapFactory.decodeStream(inputStream)
                inputStream.close()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    inputStream?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
            return bitmap
        }
    }

    /**
     * The cast is non-null, so it throws if the system returns no service.
     */
    fun getVibrator(context: Context): Vibrator {
        return context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
    }

    /**
     * Builds an intent that carries only the component and queries with flags 0. Any match counts
     * as resolvable.
     */
    fun isActivityResolvable(activity: ComponentName?): Boolean {
        val intent = Intent()
        intent.component = activity
        val resolvedActivity = PrivacyProxyCall.Proxy.queryIntentActivities(App.instance.packageManager, intent, 0)
        return resolvedActivity.size > 0
    }

    /**
     * True when this fixed package and activity resolve on the device; the check below does the
     * same for another fixed pair.
     */
    fun isQqJumpAvailable(): Boolean {
        val componentName = ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
        return isActivityResolvable(componentName)
    }

    fun isWeChatShareAvailable(): Boolean {
        val componentName = ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI")
        return isActivityResolvable(componentName)
    }

    /**
     * 判断用户是否启动通知
     */
    fun isNotificationEnabled(): Boolean {
        val sdkVersion = Build.VERSION.SDK_INT
        // Below KITKAT no check is made, and the method reports enabled.
        if (sdkVersion < Build.VERSION_CODES.KITKAT) {
            return true
        } else if (sdkVersion >= Build.VERSION_CODES.N) {
            return NotificationManagerCompat.from(App.instance).areNotificationsEnabled()
        } else {
            // Between KITKAT and N, reflection reads the OP_POST_NOTIFICATION constant and calls
            // checkOpNoThrow with this app's uid and package. Only MODE_ALLOWED counts as enabled.
            val context = App.instance
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            val appInfo: ApplicationInfo = context.applicationInfo
            val pkg: String = context.applicationContext.packageName
            val uid = appInfo.uid

            var appOpsClass: Class<*>? = null
            try {
                appOpsClass = Class.forName(AppOpsManager::class.java.name)
                val checkOpNoThrowMethod = appOpsClass.getMethod(
                    "checkOpNoThrow", Integer.TYPE, Integer.TYPE, String::class.java
                )
                val opPostNotificationValue: Field = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION")

                // The field is static, so Field.get ignores the object argument it is given.
                val value = opPostNotificationValue[Int::class.java] as Int
                return checkOpNoThrowMethod.invoke(appOps, value, uid, pkg) as Int == AppOpsManager.MODE_ALLOWED
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Reached after a reflection failure, which is treated as enabled.
            return true
        }
    }

}
