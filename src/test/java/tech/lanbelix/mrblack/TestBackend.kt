package tech.lanbelix.mrblack

import android.app.Activity
import android.app.IntentService
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.provider.MediaStore
import io.moquette.broker.Server
import com.google.firebase.messaging.RemoteMessage
import com.google.firebase.provider.FirebaseInitProvider
import com.google.gson.JsonObject
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import tech.lanbelix.mrblack.ui.activities.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowWindowManagerGlobal
import org.robolectric.util.ReflectionHelpers
import standin.server.BackendServer
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.firebase.FCMService
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI

/**
 * The backend stand-in and the MQTT broker for the tests: started once and handed to the app through its settings
 * before the app reads them.
 */
object TestBackend {
    val broker: Server = Launcher.startBroker()
    val server: BackendServer = BackendServer().start().also {
        it.setPublisher(Launcher.publisher(broker))
        System.setProperty("mrblack.api.url", it.baseUrl)
    }

    /** The device's network is off (Screen.network): every connection the app opens is refused, as with no network. */
    @Volatile var offline = false
    private val nowhere = InetSocketAddress("127.0.0.1", Launcher.freePort())

    init {
        val device = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> = if (offline) listOf(Proxy(Proxy.Type.SOCKS, nowhere)) else device.select(uri)
            override fun connectFailed(uri: URI?, address: SocketAddress?, e: IOException?) {}
        })
    }

    /** The MainActivity started last. */
    var running: ActivityController<MainActivity>? = null
        private set

    /**
     * The host's part of starting the app: the content providers its manifest declares (Firebase's init provider)
     * come up before the first activity, as on a device, and the device has a camera app; then MainActivity, as the
     * launcher (or a link, or a notification) starts it, in place of the one started before.
     */
    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        running?.let { runCatching { it.pause().stop().destroy() } }
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "tech.lanbelix.mrblack.firebaseinitprovider")
        val camera = ComponentName("com.android.camera", "com.android.camera.Camera")
        shadowOf(RuntimeEnvironment.getApplication().packageManager).apply {
            addActivityIfNotPresent(camera)
            addIntentFilterForActivity(camera, IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE).apply { addCategory(Intent.CATEGORY_DEFAULT) })
        }
        // a touch screen: the windows start in touch mode
        ReflectionHelpers.callStaticMethod<Any>(ShadowWindowManagerGlobal::class.java, "setInTouchMode",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        running = controller
        return controller.setup().also { Screen.settle() }
    }

    /** The last notification of the stand-in's that Firebase has had to deliver; null until the first look. */
    private var pushedUpTo: Long? = null

    /**
     * The host's part of Firebase: what the stand-in pushes to the user signed in on this device reaches the app's
     * FCMService as a data message (title, message and the notificationTO the app reads); pushes to others do not.
     */
    fun deliverPushes() {
        val sent = server.table("notifications")
        val new = synchronized(sent) { sent.filterKeys { it > (pushedUpTo ?: Long.MAX_VALUE) }.toList() }
        pushedUpTo = maxOf(pushedUpTo ?: 0, synchronized(sent) { sent.keys.maxOrNull() } ?: 0)
        val source = AppController.dataSource ?: return
        for ((_, push) in new) {
            if (source.apiKey.isNullOrEmpty() || push.get("userId")?.asLong != source.user.id?.toLong()) continue
            val to = JsonObject()
            for (key in listOf("type", "venueId", "eventId", "eventDate", "reservationId")) push.get(key)?.let { to.add(key, it) }
            val venue = server.venues()[push.get("venueId")?.asLong]?.get("name")?.asString
            Robolectric.buildService(FCMService::class.java).create().get().onMessageReceived(RemoteMessage.Builder("mrblack@fcm.googleapis.com")
                .setData(mapOf("title" to (venue ?: RuntimeEnvironment.getApplication().getString(R.string.app_name)), "message" to push.get("message").asString, "notificationTO" to to.toString())).build())
        }
    }

    /** The host's part: runs the services the app started (Robolectric only records them). */
    @Suppress("UNCHECKED_CAST")
    fun runStartedServices() {
        val app = RuntimeEnvironment.getApplication()
        while (true) {
            val intent: Intent = shadowOf(app).nextStartedService ?: return
            val type = Class.forName(intent.component!!.className)
            if (IntentService::class.java.isAssignableFrom(type)) {
                Robolectric.buildIntentService(type as Class<IntentService>, intent).create().handleIntent()
            }
        }
    }

    /** Activities of the app started for a result by [running]'s, each with the intent that started it. */
    private val opened = mutableListOf<Pair<Intent, ActivityController<Activity>>>()

    /**
     * The host's part: an activity of the app's own code that MainActivity starts for a result comes up over it
     * (Robolectric only records the start; a library's, the scanner, is the camera's); when it finishes, its result goes
     * back to MainActivity.
     */
    @Suppress("UNCHECKED_CAST")
    fun runStartedActivities() {
        val main = running?.get() ?: return
        val next = shadowOf(main).peekNextStartedActivityForResult()
        val type = next?.intent?.component?.className?.let { Class.forName(it) }
        if (type != null && type != MainActivity::class.java && type.name.startsWith(main.packageName + ".")) {
            shadowOf(main).nextStartedActivityForResult
            opened += next.intent to Robolectric.buildActivity(type as Class<Activity>, next.intent).setup()
        }
        for ((intent, controller) in opened.filter { it.second.get().isFinishing }) {
            opened.removeIf { it.second === controller }
            shadowOf(main).receiveResult(intent, shadowOf(controller.get()).resultCode, shadowOf(controller.get()).resultIntent)
            controller.pause().stop().destroy()
        }
    }
}
