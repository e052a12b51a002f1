/*
 * Receives Firebase push messages and new registration tokens. A message with a notification
 * payload becomes a system notification that opens AutoLoginActivity with the message's data pairs
 * as extras. A refreshed token is sent to the server, along with the previous one, only while a
 * user is logged in.
 */
package de.selvivo.android

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import de.selvivo.android.module.autologin.AutoLoginActivity
import javax.inject.Inject
import app.notifications.PushNotificationApi
import app.prefs.AppSharedPreferences

class FirebasePushMessagingService : FirebaseMessagingService() {
    @Inject
    lateinit var application: SelvivoApplication

    @Inject
    lateinit var notificationsDataSource: PushNotificationApi

    @Inject
    lateinit var preferences: AppSharedPreferences

    /**
     * Dependencies are injected here, after super.onCreate, because onNewToken reads the lateinit
     * fields and would throw if they were never set.
     */
    override fun onCreate() {
        super.onCreate()
        Log.d(
            TAG,
            "Created  firebase service"
        )
        ((getApplication() as SelvivoApplication).appComponent as AppComponentImpl).injectService(
            this
        )
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.from)
        // Only messages carrying a notification payload are shown; data-only messages are logged
        // and then dropped.
        if (remoteMessage.notification != null) {
            Log.d(
                TAG,
                "Message Notification Body: " + remoteMessage.notification!!.body
            )
            val intent = Intent(this, AutoLoginActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (remoteMessage.data.isNotEmpty()) {
                val params = remoteMessage.data
                // Each data pair is copied as a string extra, so AutoLoginActivity receives the
                // push parameters under their original keys.
                for ((key, value) in params) {
                    intent.putExtra(key, value)
                }
            }
            // Request code 0 with the same target means every message reuses one PendingIntent;
            // UPDATE_CURRENT refreshes its extras to the latest message, and ONE_SHOT lets it fire
            // only once.
            var piFlags = PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) piFlags =
                piFlags or PendingIntent.FLAG_IMMUTABLE
            val pendingIntent = PendingIntent.getActivity(
                this,
                0,
                intent,
                piFlags
            )
            val mNotificationManager: NotificationManager
            val mBuilder = NotificationCompat.Builder(
                this,
                "Default"
            )
            mBuilder.setSmallIcon(R.drawable.ic_launcher)
            mBuilder.setColor(resources.getColor(R.color.selvivo_main_color))
            mBuilder.setContentTitle(remoteMessage.notification!!.title)
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(remoteMessage.notification!!.body)
            mBuilder.setStyle(bigTextStyle)
            mBuilder.setAutoCancel(true)
            mBuilder.setContentIntent(pendingIntent)
            mNotificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // From Android 8 a notification needs a channel; creating a channel that already
            // exists keeps its current settings, so repeating this per message is harmless.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                ChannelSetup.prepare()
                mNotificationManager.createNotificationChannel(
                    DefaultNotificationChannel.create()
                )
            }
            // The id is fixed, so each new push replaces the previous notification instead of
            // stacking beside it.
            mNotificationManager.notify(R.string.firebase_notification_channel_name, mBuilder.build())
        }
    }

    override fun onNewToken(token: String) {
        Log.d(
            TAG,
            "Refreshed token: $token"
        )
        // With no logged-in user the new token is neither sent nor stored.
        if (application.currentUser != null) {
            notificationsDataSource.updateFirebaseToken(
                preferences.firebaseToken,
                token
            )
            // The token is stored after the update call, so the next refresh reports this value as
            // the old token.
            preferences.firebaseToken = token
        }
    }

    companion object {
        private const val TAG = "FirebasePushMessagingService"
    }
}
