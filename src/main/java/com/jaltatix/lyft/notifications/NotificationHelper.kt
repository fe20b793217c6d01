/*
 * Builds and posts a single high-priority message notification that opens
 * DeeplinkManagementActivity when tapped. On Android O and later, registerChannels must run before
 * showTitledMessage, because the builder targets CHANNEL_LYFT and Android does not show a
 * notification whose channel does not exist. Each post gets a fresh PendingIntent request code
 * from a shared counter but reuses one notification id, so a new message replaces the one on
 * screen.
 */
package com.jaltatix.lyft.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.graphics.BitmapFactory
import android.os.Build
import androidx.core.app.NotificationCompat
import com.jaltatix.lyft.R
import com.jaltatix.lyft.ui.DeeplinkManagementActivity
import java.util.concurrent.atomic.AtomicInteger

class NotificationHelper(private val context: Context) {

    /**
     * Lazy, so the system service is looked up only on first use and not in the constructor.
     */
    private val manager: NotificationManager by lazy {
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    }

    fun registerChannels() {
        // Create Android O notification channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            val channel = NotificationChannel(
                CHANNEL_LYFT,
                context.getString(R.string.notification_channel),
                 NotificationManager.IMPORTANCE_HIGH
            )

            channel.description = context.getString(R.string.notification_channel)
            channel.enableVibration(true)
            channel.enableLights(true)
            channel.setShowBadge(true)
            channel.setBypassDnd(false)
            channel.setShowBadge(false)
            channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            manager.createNotificationChannel(channel)
        }
    }

    fun showTitledMessage(title: String, body: String, clickAction: String, values: Pair<String, String>?) {
        val intent = DeeplinkManagementActivity.getIntent(context, true, clickAction, values)
        intent.putExtra("pushData", clickAction)
        // A distinct request code per call keeps PendingIntents with different extras apart, since
        // FLAG_UPDATE_CURRENT would otherwise overwrite an earlier matching intent's extras; for
        // example, the first call uses code 1 and the second uses code 2. From Android 12 on, a
        // mutability flag is required, so FLAG_IMMUTABLE is added there.
        val contentIntent = PendingIntent.getActivity(
            context,
            uniqueIntPerCall.incrementAndGet(),
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE else 0
        )
        // The expanded view shows the full body, which the single-line content text may cut off.
        val bigText = NotificationCompat.BigTextStyle()
            .setBigContentTitle(title)
            .setSummaryText(title)
            .bigText(body)

        val builder = NotificationCompat.Builder(context, CHANNEL_LYFT)
        builder.setContentTitle(title)
        builder.setContentText(body)
        builder.setTicker(body)
        builder.setAutoCancel(true)
        builder.setContentIntent(contentIntent)
        builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
        builder.setSmallIcon(R.drawable.ic_notification_transparent)
        builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_notification_transparent))
        // Priority only applies before Android O; from O on, the channel's IMPORTANCE_HIGH
        // governs.
        builder.setPriority(NotificationCompat.PRIORITY_MAX)
        builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
        builder.setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_CHILDREN)
        builder.setStyle(bigText)
        builder.setOnlyAlertOnce(true)
        builder.setGroupSummary(false)
        builder.setAutoCancel(true)
        builder.setShowWhen(true)
        builder.setVibrate(LongArray(0))

        val notification: Notification = builder.build()
        // The fixed id means each call replaces the previous notification instead of stacking.
        manager.notify(NOTIFICATION_GENERIC, notification)
    }


    companion object {
        const val TAG = "NOTIFICATION_SERVICE"
        const val NOTIFICATION_GENERIC = 35001
        const val CHANNEL_LYFT = "201000"
        /**
         * Lives in the companion, so all helper instances share it; being atomic, concurrent calls
         * still get distinct codes, starting from 1.
         */
        val uniqueIntPerCall: AtomicInteger = AtomicInteger(0)

    }
}
