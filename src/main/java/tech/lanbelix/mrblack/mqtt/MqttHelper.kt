/*
 * Keeps one MQTT connection for the whole app and routes incoming messages by topic. init builds
 * the client and connects. subscribe and unsubscribe keep the topic-to-callback map and tell the
 * broker only while connected, so topics added before the connection completes are sent once it
 * does. Callbacks run on the main thread.
 */
package tech.lanbelix.mrblack.mqtt

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import org.eclipse.paho.client.mqttv3.IMqttActionListener
import org.eclipse.paho.client.mqttv3.IMqttToken
import org.eclipse.paho.client.mqttv3.MqttAsyncClient
import org.eclipse.paho.client.mqttv3.MqttCallbackExtended
import org.eclipse.paho.client.mqttv3.MqttConnectOptions
import org.eclipse.paho.client.mqttv3.MqttMessage
import org.eclipse.paho.client.mqttv3.persist.MemoryPersistence
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * The live-update channel: one connection to the MQTT broker (setting mrblack.mqtt.url), topics subscribed on demand
 * (again after every reconnect), and each message handed to its topic's callback on the main thread.
 */
object MqttHelper {
    private const val TAG = "MqttHelper"
    /**
     * One callback per topic, so subscribing to the same topic again replaces the earlier
     * callback; the client's thread reads this map while callers write it, hence the concurrent
     * map.
     */
    private val callbacks = ConcurrentHashMap<String, (String) -> Unit>()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }
    private var client: MqttAsyncClient? = null

    @JvmStatic
    fun init(context: Context) {
        // The broker address comes from a system property, with a built-in default when the
        // property is unset.
        val url = System.getProperty("mrblack.mqtt.url", "tcp://127.0.0.1:1883")
        try {
            // Each init uses a fresh random client id, and MemoryPersistence keeps in-flight
            // messages only in memory.
            val mqtt = MqttAsyncClient(url, "android-" + UUID.randomUUID(), MemoryPersistence())
            mqtt.setCallback(object : MqttCallbackExtended {
                override fun connectComplete(reconnect: Boolean, serverURI: String?) {
                    // With a clean session the broker forgets subscriptions on every connect, so
                    // every known topic is subscribed again here, on the first connect and after
                    // each automatic reconnect.
                    callbacks.keys.forEach { subscribeOnBroker(it) }
                }

                override fun connectionLost(cause: Throwable?) {
                    Log.d(TAG, "connection lost: ${cause?.message}")
                }

                override fun messageArrived(topic: String, message: MqttMessage) {
                    // A message on a topic that has no callback is dropped.
                    val callback = callbacks[topic] ?: return
                    val text = String(message.payload)
                    // Paho calls this on its own thread; the payload, decoded as UTF-8, is posted
                    // to the main thread.
                    mainHandler.post { callback(text) }
                }

                override fun deliveryComplete(token: org.eclipse.paho.client.mqttv3.IMqttDeliveryToken?) {}
            })
            // Set before connect, so subscribe calls made in the meantime find the client and skip
            // the broker until it is connected.
            client = mqtt
            val options = MqttConnectOptions().apply {
                isAutomaticReconnect = true
                isCleanSession = true
            }
            mqtt.connect(options, null, object : IMqttActionListener {
                override fun onSuccess(asyncActionToken: IMqttToken?) {}

                override fun onFailure(asyncActionToken: IMqttToken?, exception: Throwable?) {
                    Log.d(TAG, "broker not reached at $url: ${exception?.message}")
                }
            })
        } catch (e: Exception) {
            // A failure here leaves client as it was; with no client, subscribe only records the
            // callback.
            Log.d(TAG, "no MQTT: ${e.message}")
        }
    }

    @JvmStatic
    fun subscribe(topic: String, callback: (String) -> Unit) {
        callbacks[topic] = callback
        // Does nothing on the broker while disconnected; connectComplete subscribes the topic
        // later, at QoS 1.
        subscribeOnBroker(topic)
    }

    @JvmStatic
    fun unsubscribe(topic: String) {
        callbacks.remove(topic)
        // The callback is removed first, so messages still arriving are ignored; a failing broker
        // call is swallowed.
        client?.takeIf { it.isConnected }?.let { runCatching { it.unsubscribe(topic) } }
    }

    private fun subscribeOnBroker(topic: String) {
        client?.takeIf { it.isConnected }?.let { runCatching { it.subscribe(topic, 1) } }
    }
}
