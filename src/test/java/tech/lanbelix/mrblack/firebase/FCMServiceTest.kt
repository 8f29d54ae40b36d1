/*
 * Each test builds FCMService through Robolectric and hands it a data-only RemoteMessage carrying
 * a title, a message and a JSON notificationTO. The test then reads the notifications posted to
 * the shadowed NotificationManager. Whether anything is posted depends on an API key being stored
 * in the app's preferences before the push arrives.
 */
package tech.lanbelix.mrblack.firebase

import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.NotificationPushTO
import tech.lanbelix.mrblack.enums.NotificationType
import tech.lanbelix.mrblack.ui.activities.MainActivity

/** A push for a signed-in user becomes a notification that opens MainActivity with the payload and its type. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FCMServiceTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * A getter, so each read reflects the notifications posted so far rather than a snapshot taken
     * at construction.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * notificationTO is itself a JSON string; the service is expected to forward it in the intent.
     */
    private fun push() = Robolectric.buildService(FCMService::class.java).create().get().onMessageReceived(
        RemoteMessage.Builder("app@fcm").setData(mapOf(
            "title" to "New staff request",
            "message" to "Ann Lee asks to join",
            "notificationTO" to """{"type":"NEW_APPROVAL_EMPLOYEE","venueId":7}"""
        )).build()
    )

    @Test
    fun notificationOpensMainActivityWithThePayloadType() {
        // commit() writes synchronously, so the key is stored under R.string.api_key_pref before
        // push() runs.
        app.getSharedPreferences("MrBlack_preferenceDataKey", Context.MODE_PRIVATE).edit()
            .putString(app.getString(R.string.api_key_pref), "key-1").commit()
        push()

        // single() also asserts that exactly one notification was posted.
        val notification = notifications.single()
        assertEquals("New staff request", notification.extras.getString(Notification.EXTRA_TITLE))
        // The shadow of the content PendingIntent exposes the Intent it will launch.
        val intent = shadowOf(notification.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        // The NOTIFICATION_EXTRA string is parsed back, showing the payload's type and venueId
        // survive the trip.
        val payload = Gson().fromJson(intent.getStringExtra(FCMService.NOTIFICATION_EXTRA), NotificationPushTO::class.java)
        assertEquals(NotificationType.NEW_APPROVAL_EMPLOYEE, payload.type)
        assertEquals(7L, payload.venueId)
    }

    @Test
    fun nothingIsShownWhenNobodyIsSignedIn() {
        // No API key is written in this test, so the push must post nothing.
        push()
        assertTrue(notifications.isEmpty())
    }
}
