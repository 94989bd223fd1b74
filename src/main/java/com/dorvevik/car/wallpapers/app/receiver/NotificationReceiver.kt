/*
 * Broadcast receiver that builds a notification opening HostActivity with from_notification_key
 * set and posts it under the id taken from the intent's notification_id extra.
 */
package com.dorvevik.car.wallpapers.app.receiver

import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import com.dorvevik.car.wallpapers.app.R
import com.dorvevik.car.wallpapers.app.activity.HostActivity

/** Posts the return reminder that NotificationScheduler's alarm asks for. */
class NotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // A missing extra gives id 0, which then serves as both the request code and the
        // notification id.
        val id = intent.getIntExtra("notification_id", 0)
        val open = Intent(context, HostActivity::class.java).putExtra("from_notification_key", true)
        // Because the id is also the request code, different ids keep separate pending intents,
        // and FLAG_UPDATE_CURRENT refreshes the extras of an existing one with the same id.
        val pendingIntent = PendingIntent.getActivity(context, id, open,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, "mustang_wallpapers_channel_id")
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(context.getString(R.string.app_name))
            .setContentText(context.getString(R.string.notification_message))
            .setContentIntent(pendingIntent)
            .setAutoCancel(true)
            .build()
        NotificationManagerCompat.from(context).notify(id, notification)
    }
}
