/*
 * Checks every app layout under Robolectric, using a plain Application and a theme-wrapped
 * context. The first test loads each generated binding class from the classpath and calls its
 * static inflate. The second test inflates each layout XML into a FrameLayout the size of a phone
 * screen and measures it. It walks the view tree, recording id'd views that fall off screen,
 * unnamed text fields and the text or image views that show. It then checks those views for
 * overlaps twice: once as inflated, and again after every empty label is filled with sample text.
 * Each test collects its failures in a list and asserts that the list is empty only at the end, so
 * one run reports every layout.
 */
package tech.lanbelix.mrblack

import android.app.Application
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** Every layout inflates with its binding class (those whose view classes are in the build), and shows what it holds on a phone. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class, qualifiers = "w360dp-h640dp-xhdpi")
class LayoutsTest {
    private val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
    private val inflater = LayoutInflater.from(context)

    @Test
    fun everyBindingInflatesItsLayout() {
        // The classpath resource is turned into a File, so this works only while the compiled
        // binding classes sit in a directory.
        val dir = File(javaClass.getResource("/tech/lanbelix/mrblack/databinding")!!.toURI())
        val failures = mutableListOf<String>()
        var count = 0
        // Sorting by name keeps the order of failures stable from run to run.
        for (file in dir.listFiles()!!.filter { it.name.endsWith("Binding.class") }.sortedBy { it.name }) {
            val binding = Class.forName("tech.lanbelix.mrblack.databinding." + file.name.removeSuffix(".class"))
            // A data-binding class is skipped when no Impl class was generated beside it; a view
            // binding has no such superclass and is always tried.
            if (androidx.databinding.ViewDataBinding::class.java.isAssignableFrom(binding) &&
                javaClass.getResource("/tech/lanbelix/mrblack/databinding/${binding.simpleName}Impl.class") == null) continue
            try {
                // The form taking a parent ViewGroup is preferred, with a FrameLayout parent;
                // requiring exactly two parameters leaves out the three-argument inflate.
                val twoArgs = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 2 && it.parameterTypes[1] == android.view.ViewGroup::class.java }
                if (twoArgs != null) twoArgs.invoke(null, inflater, FrameLayout(context))
                else binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                count++
            } catch (e: Throwable) {
                // Reflection wraps the real error in an InvocationTargetException, so its cause is
                // the one reported.
                failures += "${binding.simpleName}: ${(e.cause ?: e).let { it.javaClass.simpleName + " " + it.message }}"
            }
        }
        // Comparing against an empty list puts the success count and every failure into the
        // assertion message.
        assertEquals("inflated $count; failures:\n" + failures.joinToString("\n"), emptyList<String>(), failures)
    }

    /**
     * Each layout, inflated in a 360×640 dp screen (a `<merge>` layout through the view class that inflates it): every
     * shown view with an id lies on the screen or in a scrolling container that does, a closed side menu or a bottom
     * sheet aside; every text field has a name (its hint, its TextInputLayout's, or a label tied to it by labelFor).
     */
    @Test
    fun everyLayoutShowsWhatItHoldsOnAPhone() {
        // The source texts are read once, keyed by file; the relative paths need the module
        // directory as the working directory.
        val sources = File("src/main/java").walk().filter { it.isFile && "databinding" !in it.path }.associateWith { it.readText() }
        val failures = mutableListOf<String>()
        for (file in File("src/main/res/layout").listFiles()!!.sortedBy { it.name }) {
            val name = file.name.removeSuffix(".xml")
            val screen = FrameLayout(context)
            try {
                if ("<merge" in file.readText()) {
                    // A `<merge>` layout cannot stand alone, so its owner is searched for by
                    // binding name: "item_tag_flow" becomes "ItemTagFlowBinding".
                    val binding = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
                    val owner = sources.entries.firstOrNull { (f, text) -> f.path.startsWith("src/main/java/tech/lanbelix/mrblack/ui/") &&
                        ("R.layout.$name)" in text || "R.layout.$name," in text || "$binding.inflate(" in text) }?.key
                    // Without an owner, the layout is inflated attached to the screen, which
                    // `<merge>` requires.
                    if (owner == null) inflater.inflate(context.resources.getIdentifier(name, "layout", context.packageName), screen, true)
                    else {
                        // The class name comes from the path: ".../ui/TagFlow.kt" becomes
                        // "tech.lanbelix.mrblack.ui.TagFlow", taking the class to be named like
                        // its file.
                        val type = Class.forName(owner.path.removePrefix("src/main/java/").substringBeforeLast('.').replace('/', '.'))
                        // The (Context, AttributeSet) constructor is tried first with an empty
                        // attribute set; otherwise the one-argument constructor is used.
                        val view = runCatching { type.getConstructor(Context::class.java, AttributeSet::class.java).newInstance(context, Robolectric.buildAttributeSet().build()) }
                            .getOrElse { type.getConstructor(Context::class.java).newInstance(context) }
                        screen.addView(view as View, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                } else screen.addView(inflater.inflate(context.resources.getIdentifier(name, "layout", context.packageName), screen, false))
            } catch (e: Throwable) {
                // A layout that does not inflate skips every other check.
                failures += "$name: not inflated (${(e.cause ?: e).let { it.javaClass.simpleName + " " + it.message }})"
                continue
            }
            // The qualifiers give 360×640 dp at xhdpi (2 px per dp), so the screen is 720×1280 px.
            val width = context.resources.displayMetrics.widthPixels
            val height = context.resources.displayMetrics.heightPixels
            // Measures the whole screen with exact specs and lays it out at the origin; it runs
            // again after texts are filled, so that views resize.
            fun lay() {
                screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
                screen.layout(0, 0, width, height)
            }
            lay()
            val off = mutableListOf<String>()
            val unnamed = mutableListOf<String>()
            // Ids that some TextView names through labelFor; such a field counts as named.
            val labelled = mutableSetOf<Int>()
            // now is the view's rectangle clipped by every ancestor, that is, what shows on
            // screen; inScroller is clipped only by the ancestors inside its nearest scrolling
            // container, so content that can be scrolled into view stays whole.
            class Shown(val view: View, val now: Rect, val scroller: View?, val inScroller: Rect)
            val shown = mutableListOf<Shown>()
            fun labels(v: View) { if (v is TextView && v.labelFor != View.NO_ID) labelled += v.labelFor; (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { labels(g.getChildAt(it)) } } }
            labels(screen)
            // Returns a clipped copy, and an empty rectangle when there is no intersection.
            fun Rect.clipped(to: Rect) = Rect(this).apply { if (!intersect(to)) setEmpty() }
            // A practically unbounded clip, used when a scrolling container is entered, so its
            // children keep their full positions inside it.
            val all = Rect(-1_000_000, -1_000_000, 1_000_000, 1_000_000)
            // left and top are screen coordinates accumulated down the tree; scrolled stays true
            // once any ancestor scrolls.
            fun check(v: View, left: Int, top: Int, scrolled: Boolean, clip: Rect, scroller: View?, inScroller: Rect) {
                // Hidden or fully transparent views are skipped together with all their children.
                if (v.visibility != View.VISIBLE || v.alpha == 0f) return
                val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
                // Only id'd views with a size count; a 40 px wide view at left 700 ends at 740,
                // past the 720 px screen, so it is off.
                if (id != null && !scrolled && v.width > 0 && v.height > 0 && (left < 0 || top < 0 || left + v.width > width || top + v.height > height)) off += id
                if (v is EditText && v.hint.isNullOrEmpty() && v.id !in labelled &&
                    generateSequence(v.parent) { it.parent }.none { it is TextInputLayout && !it.hint.isNullOrEmpty() }) unnamed += id ?: v.javaClass.simpleName
                val rect = Rect(left, top, left + v.width, top + v.height)
                // a text field's own parts (its end icon, prefix) belong to the field
                if ((v is TextView || v is ImageView) && (v is EditText || generateSequence(v.parent) { it.parent }.none { it is TextInputLayout }))
                    shown += Shown(v, rect.clipped(clip), scroller, rect.clipped(inScroller))
                if (v !is ViewGroup) return
                val scrolls = v is ScrollView || v is NestedScrollView || v is HorizontalScrollView || v is AbsListView || v is RecyclerView || v is ViewPager
                for (i in 0 until v.childCount) {
                    val child = v.getChildAt(i)
                    // Side menus (drawer children with a gravity) are skipped unless open.
                    if (v is DrawerLayout && (child.layoutParams as DrawerLayout.LayoutParams).gravity != 0 && !v.isDrawerOpen(child)) continue
                    // Bottom sheets are skipped whether open or not.
                    if (((child.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is BottomSheetBehavior<*>)) continue
                    // A child sits at its parent's position plus its own offset, minus the
                    // parent's scroll; inside a scrolling container, inScroller restarts from the
                    // unbounded clip.
                    check(child, left + child.left - v.scrollX, top + child.top - v.scrollY, scrolled || scrolls, rect.clipped(clip), if (scrolls) v else scroller, if (scrolls) all else rect.clipped(inScroller))
                }
            }
            fun label(v: View) = if (v.id != View.NO_ID) v.resources.getResourceEntryName(v.id) else v.javaClass.simpleName
            // two shown texts, fields, buttons or pictures overlap: as inflated, and with every text filled as the app fills it
            // (a small mark wholly on a picture, such as a dot on an avatar, aside); in one scrolling container wherever it
            // scrolls, else where they show now
            val overlaps = linkedSetOf<String>()
            // a mark on a picture may lie on whatever else lies on that picture
            fun mark(m: Shown, p: Shown, other: Shown) = m.scroller === p.scroller && p.view is ImageView && p.inScroller.contains(m.inScroller) &&
                p.inScroller.width() * p.inScroller.height() >= 4 * m.inScroller.width() * m.inScroller.height() && (other === p || p.inScroller.contains(other.inScroller))
            fun overlapping() = shown.forEachIndexed { i, a ->
                for (b in shown.drop(i + 1)) {
                    // Two views in the same scroller are compared by their inScroller rectangles,
                    // so they overlap wherever the scroll goes; otherwise by what shows now.
                    val (ra, rb) = if (a.scroller === b.scroller) a.inScroller to b.inScroller else a.now to b.now
                    // Rect.intersects needs real overlap, so views that only share an edge pass;
                    // the linked set merges a pair found in both passes and keeps its first order.
                    if (Rect.intersects(ra, rb) && shown.none { p -> mark(a, p, b) || mark(b, p, a) }) overlaps += "${label(a.view)}/${label(b.view)}"
                }
            }
            check(screen, 0, 0, false, Rect(0, 0, width, height), null, Rect(0, 0, width, height))
            // Off-screen views and unnamed fields are reported from the first pass only.
            if (off.isNotEmpty()) failures += "$name: off screen ${off.size}: ${off.joinToString(" ")}"
            if (unnamed.isNotEmpty()) failures += "$name: fields without a name: ${unnamed.joinToString(" ")}"
            overlapping()
            // Empty labels get a sample text, to catch views that overlap only once the app fills
            // them; fields and buttons keep their text.
            fun fill(v: View) { if (v is TextView && v !is EditText && v !is Button && v.text.isNullOrEmpty()) v.text = "Anna Lee-Smith"; (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { fill(g.getChildAt(it)) } } }
            fill(screen)
            lay()
            // shown is cleared before the second walk; off and unnamed also grow during that walk,
            // but they have already been read.
            shown.clear()
            check(screen, 0, 0, false, Rect(0, 0, width, height), null, Rect(0, 0, width, height))
            overlapping()
            // Overlaps from both passes are reported together in a single line per layout.
            if (overlaps.isNotEmpty()) failures += "$name: overlapping ${overlaps.size}: ${overlaps.joinToString(" ")}"
        }
        assertEquals("layouts that don't show what they hold:\n" + failures.joinToString("\n"), emptyList<String>(), failures)
    }
}
