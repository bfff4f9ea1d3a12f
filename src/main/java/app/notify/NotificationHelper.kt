/*
 * Builds and posts one notification with a fixed id through the system NotificationManager. A
 * caller gets an instance from create, which stores the manager, id, context and channel id. The
 * caller then calls configure to build the NotificationCompat builder with its custom views, and
 * finally calls publish to post it. Calling publish before configure does nothing, because the
 * builder is still null. Every post reuses the same id, so each later post replaces the one shown
 * before.
 */
package app.notify

import android.annotation.SuppressLint
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import com.quaroza.jnhy.R

class NotificationHelper {
    private var context: Context? = null
    private var notificationId = 0
    private var notification: Notification? = null
    private var builder: NotificationCompat.Builder? = null
    private var notificationManager: NotificationManager? = null
    private var channelId: String? = null

    /**
     * At least two views are required, or the view indexing throws. Index 0 is the collapsed
     * layout and index 1 the expanded one, and either may be null to skip it. On Android 8.0 and
     * up the channel is created first, and channelId must be non-null.
     */
    fun configure(
        intent: PendingIntent?,
        vararg view: RemoteViews?
    ) : NotificationHelper {
        builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createChannel(channelId)
            NotificationCompat.Builder(context!!, channelId!!).setSmallIcon(
                R.drawable.notifi_push
            ).setContentIntent(intent)
        } else {
            //低于Android8.0 没有通道，关闭振动和提示音
            NotificationCompat.Builder(context!!).setSmallIcon(R.drawable.notifi_push)
                .setVibrate(longArrayOf(0))
                .setSound(null)
                .setContentIntent(intent)
        }
        if (view[1] != null && builder != null) {
            builder!!.setCustomBigContentView(view[1])
        }
        if (view[0] != null && builder != null) {
            builder!!.setCustomContentView(view[0])
        }
        return this
    }

    @SuppressLint("NewApi")
    fun createChannel(channelId: String?) {
        //api 26 起 显示通知必须先创建通道
        val name = "消息通知"
        val importance = NotificationManager.IMPORTANCE_DEFAULT
        val channel = NotificationChannel(channelId, name, importance)
        // Only the channel with this id is made silent, with no lights, vibration or sound. Every
        // other id keeps the default behaviour of IMPORTANCE_DEFAULT.
        if (channelId == "resident_notification_id") {
            channel.enableLights(false)
            channel.enableVibration(false)
            channel.setSound(null, null)
        }
        channel.description = channelId
        if (notificationManager != null) {
            notificationManager!!.createNotificationChannel(channel)
        }
    }

    fun publish(ongoing: Boolean) {
        if (builder == null || notificationManager == null) return
        if (ongoing) {
            notification = builder!!.build()
            if (notification == null) return
            // Ongoing posts add flags that stop the user from swiping or clearing the notification
            // away.
            notification!!.flags = notification!!.flags or (Notification.FLAG_ONGOING_EVENT or Notification.FLAG_NO_CLEAR or Notification.FLAG_FOREGROUND_SERVICE)
            if (notificationManager != null) {
                notificationManager!!.notify(notificationId, notification)
            }
        } else {
            sendNotification(builder!!.build())
        }
    }


    fun sendNotification(notification: Notification?) {
        if (notificationManager != null) {
            notificationManager!!.notify(notificationId, notification)
        }
    }

    companion object {
        fun create(context: Context, channelId: String?, notifId: Int): NotificationHelper {
            val helper = NotificationHelper()
            val manager = context.applicationContext
                .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            helper.notificationManager = manager
            helper.notificationId = notifId
            helper.context = context
            helper.channelId = channelId
            return helper
        }
    }
}
