/*
 * Builds and posts the persistent notification that reopens the game activity. show creates both
 * RemoteViews layouts and the PendingIntent and stores them in this object's fields. It then calls
 * postNotification, which hands those stored fields to NotificationHelper. A later call to
 * postNotification alone re-posts with whatever show stored last.
 */
package app.notify

import app.analytics.EventReporter
import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.quaroza.jnhy.R
import app.helper.DeviceHelper
import org.cocos2dx.javascript.AppActivity

@SuppressLint("StaticFieldLeak")
object ResidentNotification {
    var contentIntent: PendingIntent? = null
    var compactView: RemoteViews? = null
    var expandedView : RemoteViews? = null

    fun show(context: Context?, channelId: String?, notifId: Int) {
        if (context != null) {
            compactView = RemoteViews("com.quaroza.jnhy", R.layout.notif_view_compact_resident_cn)
            expandedView = RemoteViews("com.quaroza.jnhy", R.layout.notif_view_expanded_resident_cn)
            val intent = Intent(context, AppActivity::class.java)
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_SINGLE_TOP
            // A new action on each call makes this Intent differ under Intent.filterEquals from
            // the one before, so the system builds a separate PendingIntent instead of matching
            // the earlier one.
            intent.action = System.currentTimeMillis().toString()
            contentIntent = PendingIntent.getActivity(
                context, 0,
                intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
            postNotification(context, channelId, notifId)
            // The push event is reported only when DeviceHelper says notifications are enabled.
            if(DeviceHelper.isNotificationEnabled()){
                EventReporter.trackPush("发出","常驻通知","")
            }
        }
    }

    fun postNotification(context: Context?, channelId: String?, notifId: Int) {
        NotificationHelper.create(context!!, channelId, notifId)
            .configure(contentIntent, compactView, expandedView)
            .publish(true)
    }
}
