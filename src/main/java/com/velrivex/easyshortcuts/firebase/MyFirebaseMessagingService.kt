/*
 * Turns an incoming push message that carries a "url_link" data entry into a system notification
 * which, when tapped, opens MainActivity with that link as an intent extra. onMessageReceived
 * takes the title and body from the notification payload and the link from the data map. It then
 * renders the app icon to a bitmap, creates the notification channel if it is missing, and posts
 * the notification. onNewToken only logs the refreshed registration token.
 */
package com.velrivex.easyshortcuts.firebase

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.velrivex.easyshortcuts.MainActivity
import com.velrivex.easyshortcuts.R

class MyFirebaseMessagingService : FirebaseMessagingService() {

    companion object {
        /**
         * Request code shared by every PendingIntent this service builds.
         */
        const val ZERO_CODE = 0
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        if (remoteMessage.data.containsKey("url_link")) {
            // A data-only message has no notification payload, so it has no text and shows nothing.
            val title: String? = remoteMessage.notification?.title
            val text: String? = remoteMessage.notification?.body
            val url: String? = remoteMessage.data["url_link"]
            // Title may be null, but the body and link are both required before anything is
            // posted.
            if (text != null && url != null) {
                val intent = Intent(applicationContext, MainActivity::class.java)
                intent.putExtra("url_link", url)
                // FLAG_ONE_SHOT lets the pending intent be sent once, so a second tap on the same
                // notification does not relaunch.
                val pendingIntent =
                    PendingIntent.getActivity(this, ZERO_CODE, intent, PendingIntent.FLAG_ONE_SHOT)
                val notificationBuilder: NotificationCompat.Builder
                val notificationManager =
                    applicationContext.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // Render the app icon into a bitmap for the large notification icon
                val drawable: Drawable =
                    applicationContext.applicationInfo.loadIcon(applicationContext.packageManager)
                // The bitmap takes the drawable's intrinsic size; createBitmap throws if either
                // dimension is zero or negative.
                val bitmap = Bitmap.createBitmap(
                    drawable.intrinsicWidth,
                    drawable.intrinsicHeight,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                // Bounds cover the whole canvas so the icon is drawn at full bitmap size.
                drawable.setBounds(0, 0, canvas.width, canvas.height)
                drawable.draw(canvas)

                // The channel's vibration and light settings take effect only when it is first
                // created; later calls don't change an existing channel's behaviour.
                if (notificationManager.getNotificationChannel("General Notification") == null) {
                    val channel =
                        NotificationChannel(
                            "General Notification",
                            "General Notification",
                            NotificationManager.IMPORTANCE_DEFAULT
                        )
                    channel.enableVibration(true)
                    channel.lightColor = Color.WHITE
                    // The pattern alternates off and on durations in milliseconds, starting with a
                    // 100 ms delay.
                    channel.vibrationPattern = longArrayOf(
                        100, 200, 300, 400, 500, 400, 300, 200, 400
                    )
                    notificationManager.createNotificationChannel(channel)
                }
                notificationBuilder =
                    NotificationCompat.Builder(applicationContext, "General Notification").apply {
                        setContentTitle(title)
                        setSmallIcon(R.drawable.ic_add_to_home_screen)
                        setLargeIcon(bitmap)
                        setContentText(text)
                        // From Android O onward the channel governs sound and vibration, so these
                        // defaults and setVibrate matter only on older versions.
                        setDefaults(Notification.DEFAULT_ALL)
                        setAutoCancel(true)
                        setContentIntent(pendingIntent)
                        setTicker(title)
                        setVibrate(
                            longArrayOf(
                                100, 200, 300, 400, 500, 400, 300, 200, 400
                            )
                        )
                    }

                // The fixed id 100 makes each new message replace the previous notification
                // instead of stacking.
                notificationManager.notify(100, notificationBuilder.build())

            }
        }
    }

    override fun onNewToken(token: String) {
        // The token is only logged here, not sent anywhere.
        Log.d("notification token", "Refreshed token: $token")
    }
}
