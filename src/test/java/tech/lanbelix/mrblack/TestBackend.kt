package tech.lanbelix.mrblack

import android.app.IntentService
import android.content.Intent
import io.moquette.broker.Server
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.BackendServer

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
}
