package tech.lanbelix.mrblack

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import com.squareup.picasso.Picasso
import org.greenrobot.eventbus.EventBus
import org.robolectric.TestLifecycleApplication
import org.robolectric.android.controller.ActivityController
import tech.lanbelix.mrblack.di.controller.MrBlackApplication
import java.lang.reflect.Method

/**
 * The app's own Application as the host runs it: a device starts it once per process, the host once per test in one
 * JVM. The backend stand-in and broker are up before it starts; the process-wide instances that onCreate sets (Picasso's singleton, EventBus's default) are unset first,
 * and after each test its activities end as the system would end them (their polls and subscriptions stop).
 */
class HostApplication : MrBlackApplication(), TestLifecycleApplication {
    override fun onCreate() {
        TestBackend.server // the stand-in server and broker come up before the app reads their addresses
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
        EventBus::class.java.getDeclaredField("defaultInstance").apply { isAccessible = true }.set(null, null)
        super.onCreate()
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        Screen.roots().mapNotNull { it.context.activity() }.distinct().forEach {
            runCatching { ActivityController.of(it).pause().stop().destroy() }
        }
    }

    private fun Context.activity(): Activity? = this as? Activity ?: (this as? ContextWrapper)?.baseContext?.activity()
}
