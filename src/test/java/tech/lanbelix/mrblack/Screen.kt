package tech.lanbelix.mrblack

import android.app.Activity
import android.app.NotificationManager
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.Uri
import android.os.AsyncTask
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.text.SpannedString
import android.text.method.NumberKeyListener
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.widget.AbsListView
import android.widget.AbsSeekBar
import android.widget.Checkable
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.TimePicker
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import androidx.appcompat.view.menu.MenuBuilder
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.navigation.NavigationView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowNetworkInfo
import tech.lanbelix.mrblack.di.controller.ApiService
import java.io.File
import java.time.Duration
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.atomic.AtomicInteger

/**
 * The host's screen, touch and keyboard for the app under Robolectric: reads the visible views of every window (the
 * activity's and any dialog's, top-most last), finds a view by id name or visible text, taps, types, scrolls, presses
 * Enter, goes back and lets the main looper and the app's timers run; and the device's part around the app: its
 * network, the system's permission dialog, the picker app's photo and the notifications. Used by the start command
 * and by the tests.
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

    /** The root views of all windows, bottom to top (those of finished activities are gone, as the system removes them). */
    fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        @Suppress("UNCHECKED_CAST")
        return (field.get(instance) as List<View>).filter { v -> v.isShown && activityOf(v).let { it == null || !it.isFinishing && !it.isDestroyed } }
    }

    /** The activity of a window's view (an activity's own window: that of its content view). */
    private fun activityOf(v: View): Activity? {
        for (view in listOfNotNull(v, v.findViewById<View>(android.R.id.content))) {
            var c = view.context
            while (c !is Activity && c is ContextWrapper) c = c.baseContext
            if (c is Activity) return c
        }
        return null
    }

    fun idName(v: View): String? =
        if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null

    /** Visible views of the top windows, top-most window first. */
    fun visible(): List<View> = roots().reversed().flatMap { root -> mutableListOf<View>().also { collect(root, it) } }

    /** The windows a finger reaches, top-most first: down to the first dialog (or sheet) or activity window. */
    private fun reachableRoots(): List<View> {
        val top = roots().reversed()
        val cover = top.indexOfFirst {
            (it.layoutParams as? WindowManager.LayoutParams)?.type.let { t ->
                t == WindowManager.LayoutParams.TYPE_APPLICATION || t == WindowManager.LayoutParams.TYPE_BASE_APPLICATION
            }
        }
        return if (cover < 0) top else top.take(cover + 1)
    }

    /**
     * Visible views that a user can touch: those of the windows no dialog covers, top-most window first, and of a
     * side menu only while it is open (then it covers the rest of its screen).
     */
    fun reachable(): List<View> = reachableRoots().flatMap { root -> mutableListOf<View>().also { collect(root, it, reach = true) } }

    private fun text(v: View) = (v as? TextView)?.text?.toString()

    /**
     * Views with this id name, or else those showing this text (whole, then in part), or else (for a field with neither)
     * those of this class, in screen order.
     */
    private fun matches(views: List<View>, key: String): List<View> = views.filter { idName(it) == key }
        .ifEmpty { views.filter { text(it)?.trim() == key } }
        .ifEmpty { views.filter { text(it)?.contains(key, ignoreCase = true) == true } }
        .ifEmpty { views.filter { it.javaClass.simpleName == key } }

    private fun collect(v: View, out: MutableList<View>, reach: Boolean = false) {
        if (v.visibility != View.VISIBLE) return
        out.add(v)
        if (v !is ViewGroup) return
        val drawers = if (reach && v is DrawerLayout) (0 until v.childCount).map { v.getChildAt(it) }
            .filter { (it.layoutParams as DrawerLayout.LayoutParams).gravity != Gravity.NO_GRAVITY } else emptyList()
        val menuOpen = drawers.any { (v as DrawerLayout).isDrawerVisible(it) }
        for (i in 0 until v.childCount) {
            val child = v.getChildAt(i)
            if (drawers.isNotEmpty() && (child in drawers) != menuOpen) continue
            if (child in drawers && !(v as DrawerLayout).isDrawerVisible(child)) continue
            collect(child, out, reach)
        }
    }

    fun describe(): String = buildString {
        val reachable = reachableRoots()
        // repeated ids are numbered in screen order, as `tap <id> <n>` takes them
        val numbers = reachable().filter { idName(it) != null }.groupBy { idName(it) }.values.filter { it.size > 1 }
            .flatMap { same -> same.mapIndexed { i, v -> v to i + 1 } }.toMap()
        roots().forEachIndexed { index, root ->
            appendLine("-- window ${index + 1} (${root.javaClass.simpleName})" + if (root in reachable) "" else ", covered")
            val views = mutableListOf<View>().also { collect(root, it, reach = true) }
            for (v in views) {
                val id = idName(v)?.let { name -> numbers[v]?.let { "$name #$it" } ?: name }
                val text = (v as? TextView)?.text?.toString()?.takeIf { it.isNotBlank() }
                    ?: (v as? TextView)?.hint?.toString()?.takeIf { it.isNotBlank() }?.let { "hint: $it" }
                if (id == null && text == null && v !is EditText) continue
                val state = listOfNotNull(
                    if (!v.isEnabled) "disabled" else null,
                    if (v is Checkable && v.isChecked) "checked" else null,
                ).joinToString(",")
                append(id ?: "-").append("  ").append(v.javaClass.simpleName)
                if (text != null) append("  \"").append(text.replace("\n", " / ")).append('"')
                if (state.isNotEmpty()) append("  [").append(state).append(']')
                if (offScreen(v)) append("  (off screen)")
                appendLine()
            }
        }
        permissionAsked()?.let { appendLine("-- the system asks: allow the app ${it.requestedPermissions.joinToString()}? (allow / deny)") }
        openedOutside()?.let { appendLine("-- the device opened $it, outside the app") }
        notifications().lastOrNull()?.let {
            val extras = it.notification.extras
            appendLine("-- notifications: ${notifications().size}, newest: ${extras.getCharSequence("android.title")}: ${extras.getCharSequence("android.text")}")
        }
    }

    /** The view with this id name, or else the view showing this text, searching the top window first. */
    fun find(key: String): View? = matches(visible(), key).firstOrNull()

    /** Whether a part of this view shows in its window now (a view of zero size: a part of its children). */
    private fun shows(v: View): Boolean = Rect().let { v.getGlobalVisibleRect(it) && it.intersect(0, 0, v.rootView.width, v.rootView.height) } ||
        (v.width == 0 || v.height == 0) && v is ViewGroup && (0 until v.childCount).any { v.getChildAt(it).run { visibility == View.VISIBLE && shows(this) } }

    private fun scrolls(v: View) = listOf(1, -1).any { v.canScrollVertically(it) || v.canScrollHorizontally(it) }

    /** Off the screen: not showing now and in no scrolling container (a list, a scroll view, a pager) that shows. */
    private fun offScreen(v: View): Boolean = !shows(v) && (v.width == 0 || v.height == 0 ||
        generateSequence(v.parent as? View) { it.parent as? View }.firstOrNull(::scrolls)?.let(::offScreen) ?: true)

    /**
     * Brings the view onto the screen as a swipe does (a pager turns to its page, its lists and scroll views scroll to
     * it); false, saying so, when no part of it shows then.
     */
    private fun onScreen(v: View, key: String): Boolean {
        if (v.rootView.isLayoutRequested) settle(1)
        generateSequence(v) { it.parent as? View }.zipWithNext().forEach { (page, pager) ->
            if (pager is ViewPager && pager.width > 0 && !(page.layoutParams as ViewPager.LayoutParams).isDecor && !shows(page))
                pager.setCurrentItem(Math.round((page.left - pager.paddingLeft).toFloat() / (pager.width - pager.paddingLeft - pager.paddingRight + pager.pageMargin)), false)
        }
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        return shows(v) || false.also { println("'$key' is off the screen") }
    }

    /**
     * Taps the [n]-th view (in screen order) with this id name or text that a user can reach, as a finger does: the
     * nearest clickable view from it up, the row of a list, or else the one beneath it there that takes touches; a
     * disabled one takes the touch and does nothing. False (and says so) when there is no such view or it is disabled.
     */
    fun tap(key: String, n: Int = 1): Boolean {
        // a field's own text is what was typed there: the view showing it beside the field is meant
        val found = matches(reachable(), key).let { all -> all.filter { it !is EditText || idName(it) == key }.ifEmpty { all } }.getOrNull(n - 1)
            ?: return false.also { println("no view '$key' on the screen") }
        return touch(found, key)
    }

    /** Taps this view (a test's pick out of a row) as [tap] does; false when no finger reaches it or it is disabled. */
    fun tap(view: View): Boolean = if (view in reachable()) touch(view, idName(view) ?: "$view") else false.also { println("$view is out of reach") }

    private fun touch(found: View, key: String): Boolean {
        if (!onScreen(found, key)) return false
        val at = IntArray(2).also(found::getLocationInWindow).let { (x, y) -> x + found.width / 2 to y + found.height / 2 }
        fun within(v: View, group: View) = generateSequence(v) { it.parent as? View }.any { it === group }
        fun apart(v: View) = found.width > 0 && found.height > 0 && !within(v, found) && !within(found, v)
        // the topmost view there that takes touches (a list takes its rows'): a finger passes through those that take none
        val taker = topmost(found.rootView, at.first, at.second) { it.isClickable || it.parent is AbsListView }
        topmost(found.rootView, at.first, at.second)?.takeIf { apart(it) && taker?.let(::apart) != false }
            ?.let { return false.also { _ -> println("'$key' is covered by '${idName(it) ?: text(it)?.takeIf(String::isNotBlank) ?: it.javaClass.simpleName}'") } }
        var v: View = found
        while (true) {
            val parent = v.parent
            if (v.isClickable || parent !is View) {
                if (!v.isClickable) v = found
                if (!v.isEnabled) return false.also { println("'$key' is disabled") }
                v.performClick()
                break
            }
            if (parent is AbsListView) {
                val position = parent.getPositionForView(v)
                if (!v.isEnabled || parent.adapter?.isEnabled(position) == false) return false.also { println("'$key' is disabled") }
                parent.performItemClick(v, position, parent.getItemIdAtPosition(position))
                break
            }
            if (parent is ViewGroup && press(parent, v, v)) break // a parent that takes its children's touches (the tag flow)
            // nothing from the view up to here takes the touch: it goes on to the one beneath that does
            v = taker?.takeIf { apart(it) && within(it, parent) } ?: parent
        }
        settle()
        return true
    }

    /**
     * The topmost shown view at this point of [v]'s window (the last drawn, highest first) that [takes]: by default a
     * text, picture or clickable view, what a finger sees there.
     */
    private fun topmost(v: View, x: Int, y: Int, takes: (View) -> Boolean = { it is TextView || it is ImageView || it.isClickable }): View? {
        val (left, top) = IntArray(2).also(v::getLocationInWindow)
        if (v.visibility != View.VISIBLE || v.alpha == 0f || x < left || y < top || x >= left + v.width || y >= top + v.height) return null
        if (v is ViewGroup) (0 until v.childCount).map(v::getChildAt).sortedBy { it.z }.asReversed().firstNotNullOfOrNull { topmost(it, x, y, takes) }?.let { return it }
        return v.takeIf(takes)
    }

    /**
     * A finger down on [from], moved onto [to] and lifted, as [group] gets it when it takes its children's touches;
     * false (the touch cancelled) when it leaves them to its children.
     */
    private fun press(group: ViewGroup, from: View, to: View): Boolean {
        val t = SystemClock.uptimeMillis()
        fun event(action: Int, v: View) = Rect(0, 0, v.width, v.height).also { group.offsetDescendantRectToMyCoords(v, it) }
            .let { MotionEvent.obtain(t, SystemClock.uptimeMillis(), action, it.exactCenterX(), it.exactCenterY(), 0) }
        if (!group.onInterceptTouchEvent(event(MotionEvent.ACTION_DOWN, from))) return false.also { group.onInterceptTouchEvent(event(MotionEvent.ACTION_CANCEL, from)) }
        for ((action, v) in listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)) group.dispatchTouchEvent(event(action, v))
        return true
    }

    /** A finger drags the view with this id name or text onto the other (a tag onto another, to arrange them). */
    fun drag(key: String, onto: String): Boolean {
        val (from, to) = listOf(key, onto).map { matches(reachable(), it).firstOrNull() ?: return false.also { _ -> println("no view '$it' on the screen") } }
        if (!onScreen(from, key) || !onScreen(to, onto)) return false
        val group = generateSequence(from.parent as? ViewGroup) { it.parent as? ViewGroup }.first { g -> generateSequence(to) { it.parent as? View }.any { it === g } }
        return press(group, from, to).also { settle() }
    }

    /**
     * Types into the [n]-th field with this id name (or the first text field inside a compound view with it) what its
     * keyboard has keys for (a number field: digits, and the sign and decimal point where it takes them).
     */
    fun type(key: String, text: String, n: Int = 1): Boolean {
        val v = field(key, n) ?: return false
        if (v is EditText) v.requestFocus()
        val typed = (v.keyListener as? NumberKeyListener)?.filter(text, 0, text.length, SpannedString(""), 0, 0)?.toString() ?: text
        var i = 0
        if (typed != text) println("'$key' takes numbers: '${text.filter { c -> !(i < typed.length && typed[i] == c).also { if (it) i++ } }}' not typed")
        v.text = typed
        settle()
        return true
    }

    private fun field(key: String, n: Int = 1): TextView? {
        val found = matches(reachable(), key).getOrNull(n - 1) ?: return null
        // a compound view whose field does not show (a closed search view) opens it on a finger's tap
        if (found !is TextView && found.isClickable && firstEditText(found)?.let(::shows) != true) touch(found, key)
        return (found as? TextView ?: firstEditText(found))?.takeIf { onScreen(it, key) }
    }

    /**
     * The keyboard's Enter / Done key in the field with this id name, as a soft keyboard sends it: the field's editor
     * action (Done, Next, ...) to its editor-action listener, or the move or close it stands for, or else the Enter
     * key events (marked as from the editor action) to the focused field; a field without an action (multi-line
     * text) gets the Enter key events.
     */
    fun enter(key: String): Boolean {
        val v = field(key) ?: return false
        v.requestFocus()
        val info = EditorInfo().also { v.onCreateInputConnection(it) }
        val action = info.imeOptions and EditorInfo.IME_MASK_ACTION
        val hasAction = info.imeOptions and EditorInfo.IME_FLAG_NO_ENTER_ACTION == 0 &&
            action != EditorInfo.IME_ACTION_NONE && action != EditorInfo.IME_ACTION_UNSPECIFIED
        fun hidden(o: Any?, name: String): Any? = o?.let { generateSequence<Class<*>>(it.javaClass) { c -> c.superclass }
            .firstNotNullOfOrNull { c -> runCatching { c.getDeclaredField(name) }.getOrNull() }?.apply { isAccessible = true }?.get(it) }
        val contentType = hidden(hidden(v, "mEditor"), "mInputContentType")
        val listener = hidden(contentType, "onEditorActionListener") as TextView.OnEditorActionListener?
        when {
            hasAction && listener?.onEditorAction(v, action, null) == true -> {}
            hasAction && contentType != null && action == EditorInfo.IME_ACTION_NEXT -> v.focusSearch(View.FOCUS_FORWARD)?.requestFocus()
            hasAction && contentType != null && action == EditorInfo.IME_ACTION_PREVIOUS -> v.focusSearch(View.FOCUS_BACKWARD)?.requestFocus()
            hasAction && contentType != null && action == EditorInfo.IME_ACTION_DONE -> {} // the keyboard closes
            else -> for (a in listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP)) {
                v.rootView.dispatchKeyEvent(KeyEvent(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), a, KeyEvent.KEYCODE_ENTER, 0, 0,
                    -1, 0, KeyEvent.FLAG_SOFT_KEYBOARD or KeyEvent.FLAG_KEEP_TOUCH_MODE or if (hasAction) KeyEvent.FLAG_EDITOR_ACTION else 0))
            }
        }
        settle()
        return true
    }

    /**
     * Scrolls the list or scroll view with this id name, as a finger does, until a view in it with this text is on the
     * screen (the rows of a list are made as they come onto it): down first, then up. False when none comes.
     */
    fun scroll(key: String, text: String): Boolean {
        val list = matches(reachable(), key).firstOrNull() ?: return false.also { println("no view '$key' on the screen") }
        if (!onScreen(list, key)) return false
        fun inList() = matches(reachable(), text).filter { v -> generateSequence(v) { it.parent as? View }.any { it === list } }
        for (direction in listOf(1, -1)) {
            while (inList().none { it.getGlobalVisibleRect(Rect()) } && list.canScrollVertically(direction)) {
                val step = direction * maxOf(list.height / 2, 100)
                if (list is AbsListView) list.scrollListBy(step) else list.scrollBy(0, step)
                settle()
            }
        }
        return inList().isNotEmpty().also { if (!it) println("no '$text' in '$key'") }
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
        // a layout with no listener (the chat's) only says so
        (listener.get(layout) as? SwipeRefreshLayout.OnRefreshListener ?: return println("'${key ?: "the list"}' does not refresh on a pull")).onRefresh()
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

    /** A finger's stroke across the view with this id name (a signature pad): down, a move, up. */
    fun draw(key: String): Boolean {
        val v = matches(reachable(), key).firstOrNull() ?: return false.also { println("no view '$key' on the screen") }
        if (!onScreen(v, key)) return false
        val t = SystemClock.uptimeMillis()
        for ((i, action) in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP).withIndex()) {
            v.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, action, 20f + 50f * i, 20f + 20f * i, 0))
        }
        settle()
        return true
    }

    /** A finger's slide along the seek bar with this id name to this share (0 to 100) of its track: down on its thumb, moves, up. */
    fun slide(key: String, percent: Int): Boolean {
        val bar = matches(reachable(), key).firstOrNull() as? AbsSeekBar ?: return false.also { println("no seek bar '$key' on the screen") }
        if (!onScreen(bar, key)) return false
        if (!bar.isEnabled) return false.also { println("'$key' is disabled") }
        val (left, top) = IntArray(2).also(bar::getLocationInWindow)
        fun x(share: Float) = left + bar.paddingLeft + (bar.width - bar.paddingLeft - bar.paddingRight) * share
        val (from, to) = x((bar.progress - bar.min).toFloat() / (bar.max - bar.min)) to x(percent / 100f)
        val t = SystemClock.uptimeMillis()
        val moves = listOf(MotionEvent.ACTION_DOWN to from, MotionEvent.ACTION_MOVE to (from + to) / 2, MotionEvent.ACTION_MOVE to to, MotionEvent.ACTION_UP to to)
        for ((i, at) in moves.withIndex()) bar.rootView.dispatchTouchEvent(MotionEvent.obtain(t, t + 10L * i, at.first, at.second, top + bar.height / 2f, 0))
        settle()
        return true
    }

    /** The activity whose window is on top. */
    private fun topActivity(): Activity? = roots().lastOrNull()?.let(::activityOf)

    private var answered: ShadowActivity.PermissionsRequest? = null

    /** The app's request for a permission that the system's dialog is asking the user about, if any. */
    fun permissionAsked(): ShadowActivity.PermissionsRequest? =
        topActivity()?.let { shadowOf(it).lastRequestedPermission }?.takeIf { it !== answered }

    /** The user's answer in the system's permission dialog: the permission is granted (or not) and the app told. */
    fun answerPermission(allow: Boolean): Boolean {
        val request = permissionAsked() ?: return false
        answered = request
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*request.requestedPermissions)
        val result = if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED
        topActivity()!!.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        settle()
        return true
    }

    /**
     * The picker app's answer to the app's pending photo request (the photo library's chooser or the camera): this
     * image file, or with null the picker closed without a photo. False when the app is waiting for no photo.
     */
    fun pick(image: File?): Boolean {
        val activity = topActivity() ?: return false
        val photo = generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull {
            val asked = if (it.intent.action == Intent.ACTION_CHOOSER) it.intent.getParcelableExtra<Intent>(Intent.EXTRA_INTENT) else it.intent
            asked?.action == MediaStore.ACTION_IMAGE_CAPTURE || asked?.type?.startsWith("image/") == true
        } ?: return false
        val data = when {
            image == null -> null
            photo.intent.action == MediaStore.ACTION_IMAGE_CAPTURE -> Intent().putExtra("data", image.readBytes().let { BitmapFactory.decodeByteArray(it, 0, it.size) })
            else -> Intent().setData(Uri.fromFile(image.absoluteFile))
        }
        shadowOf(activity).receiveResult(photo.intent, if (image == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, data)
        settle()
        return true
    }

    /** The scanner's camera screen that the app opened reads this text (a QR code) and hands it back. False when none is open. */
    fun scan(text: String): Boolean {
        val activity = topActivity() ?: return false
        val scanner = generateSequence { shadowOf(activity).nextStartedActivityForResult }.firstOrNull { it.intent.action == SCAN } ?: return false
        shadowOf(activity).receiveResult(scanner.intent, Activity.RESULT_OK, Intent().putExtra("SCAN_RESULT", text))
        settle()
        return true
    }

    /** Turns the date or time picker on the screen to this date (2026-12-31) or time (21:30), as a finger does before OK. */
    fun turn(value: String): Boolean {
        val picker = reachable().firstOrNull { it is DatePicker || it is TimePicker } ?: return false.also { println("no date or time picker on the screen") }
        if (picker is DatePicker) LocalDate.parse(value).let { picker.updateDate(it.year, it.monthValue - 1, it.dayOfMonth) }
        if (picker is TimePicker) LocalTime.parse(value, DateTimeFormatter.ofPattern("H:mm")).let { picker.hour = it.hour; picker.minute = it.minute }
        settle()
        return true
    }

    private const val SCAN = "com.google.zxing.client.android.SCAN"
    private var opened: Intent? = null

    /** What the app opened outside itself since the last look (a page in the browser, the mail app, the scanner's camera). */
    private fun openedOutside(): String? {
        val app = RuntimeEnvironment.getApplication()
        val intent = shadowOf(app).peekNextStartedActivity()?.takeIf { it !== opened } ?: return null
        opened = intent
        if (intent.component?.className?.startsWith(app.packageName + ".") == true) return null
        return if (intent.action == SCAN) "the scanner's camera (scan <text> reads a code)" else "${intent.data ?: intent.action}"
    }

    /** The device opens a link (as from a text message) with the app where the app's manifest claims it. */
    fun open(link: String): Boolean {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addCategory(Intent.CATEGORY_BROWSABLE)
        val app = RuntimeEnvironment.getApplication()
        if (app.packageManager.resolveActivity(intent, 0)?.activityInfo?.packageName != app.packageName) return false
        TestBackend.launch(intent)
        return true
    }

    /**
     * The device loses or regains its network: the connectivity state and the broadcast of its change; while it is off
     * the app's connections fail (TestBackend.offline), those kept open too.
     */
    fun network(on: Boolean) {
        val app = RuntimeEnvironment.getApplication()
        TestBackend.offline = !on
        (ApiService.getRetrofit(app).callFactory() as OkHttpClient).connectionPool.evictAll()
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(if (!on) null else
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION))
        settle()
    }

    /** The app's notifications in the status bar, oldest first. */
    fun notifications() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java))
        .activeNotifications.sortedWith(compareBy({ it.postTime }, { it.notification.`when` }))

    /** Taps the newest notification: it goes from the status bar and its intent starts the app's activity. */
    fun notification(): Boolean {
        val newest = notifications().lastOrNull() ?: return false
        RuntimeEnvironment.getApplication().getSystemService(NotificationManager::class.java)!!.cancel(newest.tag, newest.id)
        TestBackend.launch(shadowOf(newest.notification.contentIntent).savedIntent)
        return true
    }

    fun back() {
        val top = roots().lastOrNull() ?: return
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        top.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        settle()
    }

    /**
     * Runs the main looper (posted work, answers from the app's background threads) and the screen's frames until the
     * app is quiet: no work due within a second, no Rx work, loader or HTTP call of the app under way, none handed over and no
     * request at the stand-in server for 300 ms (at most 3 s); with [millis], for that long.
     */
    fun settle(millis: Long? = null) {
        val start = System.currentTimeMillis()
        var quietSince = start
        val looper = shadowOf(Looper.getMainLooper())
        val http = (ApiService.getRetrofit(RuntimeEnvironment.getApplication()).callFactory() as OkHttpClient).dispatcher
        val tasks = AsyncTask.THREAD_POOL_EXECUTOR as ThreadPoolExecutor // the screens' loaders
        while (true) {
            looper.idleFor(Duration.ofMillis(50))
            visible().forEach { it.computeScroll() } // a frame: the slides and scrolls that views step as they are drawn
            visible().filterIsInstance<MotionLayout>().forEach { it.draw(Canvas()) } // a MotionLayout steps its transition as it is drawn
            TestBackend.runStartedServices()
            TestBackend.runStartedActivities()
            TestBackend.deliverPushes()
            Thread.sleep(25)
            val now = System.currentTimeMillis()
            if (millis != null) {
                if (now - start >= millis) return
                continue
            }
            val next = looper.nextScheduledTaskTime.toMillis()
            val busy = !looper.isIdle || (next != 0L && next - SystemClock.uptimeMillis() < 1000) ||
                TestBackend.server.inFlight.get() > 0 || now - TestBackend.server.lastServed < 300 ||
                rxRunning.get() > 0 || now - rxHandedAt < 300 || http.runningCallsCount() + http.queuedCallsCount() > 0 ||
                tasks.taskCount > tasks.completedTaskCount
            if (busy) quietSince = now
            if (now - quietSince >= 150 || now - start >= 3000) return
        }
    }
}
