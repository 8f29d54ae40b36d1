package tech.lanbelix.mrblack.mqtt

import android.app.Application
import android.os.Looper
import io.moquette.broker.Server
import tech.lanbelix.mrblack.Launcher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** A message the backend publishes on a subscribed topic reaches that topic's callback; after unsubscribe it doesn't. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MqttHelperTest {

    private fun Server.publish(topic: String, text: String) = Launcher.publisher(this).publish(topic, text)

    /** Publishes until the callback's list has a message (the client connects and subscribes in the background). */
    private fun Server.publishUntilReceived(topic: String, text: String, received: List<String>) {
        val deadline = System.currentTimeMillis() + 15_000
        while (received.isEmpty() && System.currentTimeMillis() < deadline) {
            publish(topic, text)
            Thread.sleep(100)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    @Test
    fun publishedMessageReachesTheTopicsCallbackUntilUnsubscribed() {
        val previousUrl = System.getProperty("mrblack.mqtt.url")
        val broker = Launcher.startBroker()
        try {
            val reservations = mutableListOf<String>()
            val chat = mutableListOf<String>()
            MqttHelper.init(RuntimeEnvironment.getApplication())
            MqttHelper.subscribe("venue/7/reservations") { reservations += it }
            MqttHelper.subscribe("venue/7/chat") { chat += it }

            broker.publishUntilReceived("venue/7/reservations", """{"id":5}""", reservations)
            assertTrue("delivered", reservations.isNotEmpty())
            assertEquals(setOf("""{"id":5}"""), reservations.toSet())
            assertTrue("not on another topic", chat.isEmpty())

            MqttHelper.unsubscribe("venue/7/reservations")
            broker.publish("venue/7/reservations", "late")
            // the chat message is sent after "late" on the same connection, so once it is here "late" would be too
            broker.publishUntilReceived("venue/7/chat", "hi", chat)
            assertEquals("hi", chat.first())
            assertTrue("late" !in reservations)
        } finally {
            MqttHelper.unsubscribe("venue/7/chat")
            broker.stopServer()
            if (previousUrl == null) System.clearProperty("mrblack.mqtt.url") else System.setProperty("mrblack.mqtt.url", previousUrl)
        }
    }
}
