package tech.lanbelix.mrblack

import android.app.IntentService
import android.content.Intent
import io.moquette.broker.Server
import com.google.firebase.provider.FirebaseInitProvider
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import tech.lanbelix.mrblack.ui.activities.MainActivity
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

    /**
     * The host's part of starting the app: the content providers its manifest declares (Firebase's init provider)
     * come up before the first activity, as on a device; then MainActivity, as the launcher starts it.
     */
    fun launch(intent: Intent? = null): ActivityController<MainActivity> {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "tech.lanbelix.mrblack.firebaseinitprovider")
        val controller = if (intent == null) Robolectric.buildActivity(MainActivity::class.java)
        else Robolectric.buildActivity(MainActivity::class.java, intent)
        return controller.setup().also { Screen.settle() }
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
