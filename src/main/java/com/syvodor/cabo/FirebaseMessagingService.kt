/*
 * Receives Firebase Cloud Messaging pushes and turns each one into either a system notification or
 * an in-app event. onMessageReceived enqueues a FirebaseWorker when the message carries data. It
 * then takes the title, body and image URL from the notification part if there is one, otherwise
 * from the data map, and passes them to sendNotification. sendNotification checks whether the app
 * is in the background. If it is, it posts a notification that opens MainActivity, loading the
 * optional image off the main thread first; if not, it publishes a MessageEventNotification on
 * RxBus.
 */
package com.syvodor.cabo

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager

import com.syvodor.cabo.event.RxBus
import com.syvodor.cabo.view.MainActivity
import com.google.firebase.messaging.RemoteMessage

import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import sdk.chat.core.utils.AppBackgroundMonitor


class FirebaseMessagingService : com.google.firebase.messaging.FirebaseMessagingService() {

    /**
     * New registration tokens are discarded; nothing is stored or sent from here.
     */
    override fun onNewToken(token: String) = Unit

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        var from: String? = remoteMessage.from;
        val data = remoteMessage.data
        if (data.isNotEmpty()) {
            // The worker is enqueued for any non-empty data map, whether or not a notification is
            // shown afterwards.
            val work = OneTimeWorkRequest.Builder(FirebaseWorker::class.java).build()
            WorkManager.getInstance(this).beginWith(listOf(work)).enqueue()
        }
        try {
            var sent = false

            // A notification payload takes precedence, so its fields win even when the data map
            // also has title and body keys.
            remoteMessage.notification?.let { notification ->
                val body = notification.body
                val title = notification.title
                var imageUrl: Uri? = notification.imageUrl
                sendNotification(body, title, imageUrl.toString())
                // Marks that display was already handled, so the data-map branch below is skipped.
                sent = true
            }

            val data = remoteMessage.data
            if (!sent) {
                // Throws when the payload has no body; the catch below swallows it
                val body = data.getValue("body")
                // Title and imageUrl are optional keys and come back as null when absent.
                val title = data["title"];
                val imageUrl = data["imageUrl"]
                sendNotification(body, title, imageUrl)
            }

        } catch (e: Exception) {
            // Failures from either branch, including sendNotification itself, end here and only
            // print a stack trace.
            e.printStackTrace()
        }

    }

    /**
     * Posts a system notification when the app is in the background and publishes an RxBus event
     * when it is in the foreground, so the user never gets both.
     */
    fun sendNotification(body: String?, title: String?, imageUrl: String?) {
        val inBackground = AppBackgroundMonitor.shared().inBackground()
        if (inBackground) {
            val intent = Intent(this, MainActivity::class.java)

            // Tapping the notification starts MainActivity in a fresh task and clears any existing
            // one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_CLEAR_TASK

            intent.putExtra("title", title)
            intent.putExtra("body", body)
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent, so its title and
            // body extras are replaced by the latest push. FLAG_IMMUTABLE is required from API 31
            // on.
            val pendingIntent = PendingIntent.getActivity(
                this, 0, intent,
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                } else {
                    PendingIntent.FLAG_UPDATE_CURRENT
                }
            )

            // The app name serves as the channel id for both the builder and the channel created
            // below, so the two must stay the same string.
            val channelId = getString(R.string.app_name)
            val defaultSoundUri =
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.cabo_icon)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // This runs on every notification; if a channel with this id already exists, it is
                // kept.
                val channel = NotificationChannel(
                    channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT
                )
                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                notificationManager.createNotificationChannel(channel)
            }

            // The coroutine runs on the main thread and moves only the image download to IO, then
            // posts the notification after it.
            CoroutineScope(Dispatchers.Main).launch {
                if (imageUrl != null) {
                    // Yields the decoded bitmap, or null on any failure such as a malformed URL, a
                    // network error or data that is not an image.
                    val result = withContext(Dispatchers.IO)
                    {
                        var connection: HttpURLConnection? = null
                        var bitmap: Bitmap?
                        try {
                            val url = URL(imageUrl)
                            connection = url.openConnection() as HttpURLConnection
                            connection.doInput = true
                            connection.connect()

                            val inputStream: InputStream = connection.inputStream
                            // decodeStream returns null when the bytes cannot be decoded, which
                            // leads to the same result as an exception.
                            bitmap = BitmapFactory.decodeStream(inputStream)

                        } catch (e: Exception) {
                            bitmap = null

                        }
                        bitmap
                    }

                    // Only a loaded image adds the large icon and the expanded picture style;
                    // otherwise the notification stays text-only.
                    if (result != null) {
                        notificationBuilder.setLargeIcon(result)
                        val bigPictureStyle = NotificationCompat.BigPictureStyle()
                        bigPictureStyle.bigPicture(result)
                        notificationBuilder.setStyle(bigPictureStyle)
                    }
                }
                val notificationManager =
                    getSystemService(NOTIFICATION_SERVICE) as NotificationManager
                // The fixed id 0 means each new notification replaces the previous one instead of
                // stacking.
                notificationManager.notify(0, notificationBuilder.build())
            }
        } else {
            // In the foreground no system notification is shown; RxBus subscribers receive the
            // nullable title and body.
            val eventPayload = MessageEventNotification(title, body)

            RxBus.publish(eventPayload)
        }
    }
}
