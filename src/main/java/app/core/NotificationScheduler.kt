/*
 * Sets a one-shot alarm that broadcasts to NotificationReceiver with notification_id 1010 some
 * days after the call. The day count comes from the return_notification_interval remote config
 * value, and 0 skips setting the alarm for that call. On Android O and later the notification
 * channel is created first, on every call.
 */
package app.core

import android.app.AlarmManager
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import com.dorvevik.car.wallpapers.app.App
import com.dorvevik.car.wallpapers.app.R
import com.dorvevik.car.wallpapers.app.receiver.NotificationReceiver

object NotificationScheduler {
    fun scheduleReturnNotification() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("mustang_wallpapers_channel_id",
                    App.context.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_DEFAULT)
            channel.description =
                App.context.getString(R.string.channel_description)
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            val notificationManager: NotificationManager =
                App.context
                    .getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.createNotificationChannel(channel)
        }
        val alarmIntent: Intent =
            Intent(App.context, NotificationReceiver::class.java)
        alarmIntent.putExtra("notification_id", 1010)
        val pendingIntent: PendingIntent
        // Request code 1010 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so AlarmManager.set
        // replaces the earlier alarm and pushes its time forward instead of adding another.
        // FLAG_IMMUTABLE exists from API 23.
        pendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            PendingIntent.getBroadcast(App.context, 1010, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getBroadcast(App.context, 1010, alarmIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val interval: Int =
            RemoteConfigHolder.remoteConfig.getLong("return_notification_interval").toInt()
        if (interval == 0) return
        val alarmManager: AlarmManager =
            App.context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        // With interval 3 the alarm fires 3 × 86,400,000 = 259,200,000 ms from now; the Long
        // factor keeps the product from overflowing Int.
        alarmManager.set(AlarmManager.RTC_WAKEUP, interval * 86400000L + System.currentTimeMillis(), pendingIntent)
    }
}
