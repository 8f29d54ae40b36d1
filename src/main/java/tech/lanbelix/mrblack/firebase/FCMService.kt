/*
 * Handles incoming push messages and, only when the app's preferences contain the saved API key
 * entry, posts a notification whose tap relaunches MainActivity. onMessageReceived builds the
 * launch intent and wraps it in a PendingIntent. It then builds the notification from the
 * payload's title and message, registers the channel on API 26 and above, and posts the
 * notification. Messages that arrive with no saved key are dropped silently. The channelId
 * constant links the builder to the registered channel, so both must use the same id.
 */
package tech.lanbelix.mrblack.firebase

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.net.Uri
import android.os.Build
import androidx.core.app.NotificationCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.extension.getProgressId
import tech.lanbelix.mrblack.ui.activities.MainActivity

/**
 * This class is to handle the firebase notifications
 */
class FCMService : FirebaseMessagingService() {

  override fun onMessageReceived(remoteMessage: RemoteMessage) {
    super.onMessageReceived(remoteMessage)

    val data = remoteMessage.data
    val preferences = getSharedPreferences(APP_PREFERENCES, Context.MODE_PRIVATE)
    // Only the presence of the key is checked, never its value.
    val isTokenSaved = preferences.contains(resources.getString(R.string.api_key_pref))

    if (isTokenSaved) {
      val resultIntent = createResultIntent(Intent(this, MainActivity::class.java), data)
      // FLAG_IMMUTABLE is mandatory for PendingIntents on Android 12 and above.
      val resultPendingIntent = PendingIntent.getActivity(
        this,
        getProgressId(),
        resultIntent,
        PendingIntent.FLAG_IMMUTABLE
      )

      val notificationBuilder = getNotificationBuilder(data, resultPendingIntent)
      val notificationManager =
        getSystemService(NOTIFICATION_SERVICE) as NotificationManager

      //Setup channel
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        // Creating a channel whose id already exists leaves its sound and importance unchanged, so
        // the settings below take effect only on first creation.
        val notificationChannel = NotificationChannel(
          channelId,
          "Mr. Black Notifications",
          NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationChannel.setSound(
          Uri.parse("android.resource://$packageName/${R.raw.sound}"),
          AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
            .build()
        )
        notificationManager.createNotificationChannel(notificationChannel)
      }
      notificationManager.notify(getProgressId(), notificationBuilder.build())
    }
  }

  private fun createResultIntent(resultIntent: Intent, data: Map<String, String>) =
    resultIntent.apply {
      action = Intent.ACTION_MAIN
      addCategory(Intent.CATEGORY_LAUNCHER)
      // CLEAR_TASK together with NEW_TASK finishes any existing task, so a tap always starts a
      // fresh MainActivity.
      addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

      val notificationDetails = data[NOTIFICATION_EXTRA]

      // The extra is added only when the payload carries that key, so MainActivity must handle its
      // absence.
      if (notificationDetails != null) {
        putExtra(NOTIFICATION_EXTRA, notificationDetails.toString())
      }
    }

  private fun sendNotificationToChannel() {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val name = "Mr. Black Notifications"
      val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_DEFAULT)
      channel.enableVibration(true)
      channel.vibrationPattern = longArrayOf(0, 1000, 500, 1000)
    }
  }

  private fun getNotificationBuilder(
    data: Map<String, String>,
    pendingIntent: PendingIntent,
  ) = run {
    // Before API 26, the builder takes no channel id. If the title or message key is missing, the
    // text becomes the literal "null", since toString() on a null value returns that. The
    // per-notification sound applies only on older versions; on newer ones the channel's sound
    // governs.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationCompat.Builder(this, channelId)
    } else {
      NotificationCompat.Builder(this)
    }
      .setSmallIcon(R.drawable.logo)
      .setContentTitle(data[TITLE_NAME].toString())
      .setStyle(
        NotificationCompat.BigTextStyle()
          .bigText(data[MESSAGE_NAME].toString())
      )
      .setContentText(data[MESSAGE_NAME].toString())
      .setAutoCancel(true)
      .setContentIntent(pendingIntent)
      .setSound(Uri.parse("android.resource://$packageName/${R.raw.sound}"))
  }

  companion object {
    /**
     * This id is public and must match the id used to register the channel in onMessageReceived.
     */
    const val channelId = "MrBlackNotifications"

    const val NOTIFICATION_EXTRA = "notificationTO"
    private const val TITLE_NAME = "title"
    private const val MESSAGE_NAME = "message"

    private const val APP_PREFERENCES = "MrBlack_preferenceDataKey"
  }
}
