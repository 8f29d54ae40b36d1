package tech.lanbelix.mrblack

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Checkable
import android.widget.EditText
import android.widget.TextView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.appcompat.view.menu.MenuBuilder
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tech.lanbelix.mrblack.di.controller.ApiService
import java.time.Duration
import java.util.concurrent.atomic.AtomicInteger

/**
 * The host's screen, touch and keyboard for the app under Robolectric: reads the visible views of every window (the
 * activity's and any dialog's, top-most last), finds a view by id name or visible text, taps, types, goes back and
 * lets the main looper and the app's timers run. Used by the start command and by the tests.
 */
object Screen {
    /** Rx work running now, and when work was last handed to a scheduler (a call on its way to the stand-in). */
    private val rxRunning = AtomicInteger()
    @Volatile private var rxHandedAt = 0L

    init {
        RxJavaPlugins.setScheduleHandler { work ->
            rxHandedAt = System.currentTimeMillis()
            Runnable { rxRunning.incrementAndGet(); try { work.run() } finally { rxRunning.decrementAndGet() } }
        }
    }

    /** The root views of all windows, bottom to top. */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).filter { it.isShown }
    }

    fun idName(v: View): String? =
        if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null

    /** Visible views of the top windows, top-most window first. */
    fun visible(): List<View> = roots().reversed().flatMap { root -> mutableListOf<View>().also { collect(root, it) } }

    private fun collect(v: View, out: MutableList<View>) {
        if (v.visibility != View.VISIBLE) return
        out.add(v)
        if (v is ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i), out)
    }

    fun describe(): String = buildString {
        roots().forEachIndexed { index, root ->
            appendLine("-- window ${index + 1} (${root.javaClass.simpleName})")
            val views = mutableListOf<View>().also { collect(root, it) }
            for (v in views) {
                val id = idName(v)
                val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
                    ?: (v as? TextView)?.hint?.toString()?.takeIf { it.isNotBlank() }?.let { "hint: $it" }
                if (id == null && text == null) continue
                val state = listOfNotNull(
                    if (!v.isEnabled) "disabled" else null,
                    if (v is Checkable && v.isChecked) "checked" else null,
                ).joinToString(",")
                append(id ?: "-").append("  ").append(v.javaClass.simpleName)
                if (text != null) append("  \"").append(text.replace("\n", " / ")).append('"')
                if (state.isNotEmpty()) append("  [").append(state).append(']')
                appendLine()
            }
        }
    }

    /** The view with this id name, or else the view showing this text, searching the top window first. */
    fun find(key: String): View? {
        val views = visible()
        return views.firstOrNull { idName(it) == key }
            ?: views.firstOrNull { (it as? TextView)?.text?.toString()?.trim() == key }
            ?: views.firstOrNull { (it as? TextView)?.text?.toString()?.contains(key, ignoreCase = true) == true }
    }

    fun tap(key: String): Boolean {
        var v: View? = find(key) ?: return false
        while (v != null && !v.isClickable) v = v.parent as? View
        val target = v ?: find(key)!!
        target.performClick()
        settle()
        return true
    }

    /** Types into the field with this id name (or the first text field inside a compound view with it). */
    fun type(key: String, text: String): Boolean {
        val found = find(key) ?: return false
        val v = found as? TextView ?: firstEditText(found) ?: return false
        if (v is EditText) v.requestFocus()
        v.text = text
        settle()
        return true
    }

    private fun firstEditText(v: View): EditText? {
        if (v is EditText) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) firstEditText(v.getChildAt(i))?.let { return it }
        return null
    }

    /** Pulls down the list with this id name (or the first pull-to-refresh list), as a user does to reload it. */
    fun pull(key: String? = null) {
        val layout = (key?.let { find(it) } ?: visible().first { it is SwipeRefreshLayout }) as SwipeRefreshLayout
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        settle()
    }

    /** Opens the side menu at once (the host draws no slide animation); its header and rows then show. */
    fun openDrawer() {
        (visible().first { it is DrawerLayout } as DrawerLayout).openDrawer(GravityCompat.START, false)
        settle(300)
    }

    /** Taps the side menu's row with this title, as a user does after opening the menu. */
    fun menu(title: String): Boolean {
        openDrawer()
        val nav = visible().first { it is NavigationView } as NavigationView
        val menu = nav.menu as MenuBuilder
        val item = (0 until menu.size()).map { menu.getItem(it) }.firstOrNull { it.isVisible && it.title.toString() == title }
            ?: return false
        menu.performItemAction(item, 0)
        settle()
        return true
    }

    fun back() {
        val top = roots().lastOrNull() ?: return
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle()
    }

    /**
     * Runs the main looper (posted work, answers from the app's background threads) until the app is quiet: no work
     * due within a second, no Rx work or HTTP call of the app under way, none handed over and no request at the
     * stand-in server for 300 ms (at most 3 s); with [millis], for that long.
     */
    fun settle(millis: Long? = null) {
        val start = System.currentTimeMillis()
        var quietSince = start
        val looper = shadowOf(Looper.getMainLooper())
        val http = (ApiService.getRetrofit(RuntimeEnvironment.getApplication()).callFactory() as OkHttpClient).dispatcher
        while (true) {
            looper.idleFor(Duration.ofMillis(50))
            TestBackend.runStartedServices()
            Thread.sleep(25)
            val now = System.currentTimeMillis()
            if (millis != null) {
                if (now - start >= millis) return
                continue
            }
            val next = looper.nextScheduledTaskTime.toMillis()
            val busy = !looper.isIdle || (next != 0L && next - SystemClock.uptimeMillis() < 1000) ||
                TestBackend.server.inFlight.get() > 0 || now - TestBackend.server.lastServed < 300 ||
                rxRunning.get() > 0 || now - rxHandedAt < 300 || http.runningCallsCount() + http.queuedCallsCount() > 0
            if (busy) quietSince = now
            if (now - quietSince >= 150 || now - start >= 3000) return
        }
    }
}
