package tech.lanbelix.mrblack

import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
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
        val dir = File(javaClass.getResource("/tech/lanbelix/mrblack/databinding")!!.toURI())
        val failures = mutableListOf<String>()
        var count = 0
        for (file in dir.listFiles()!!.filter { it.name.endsWith("Binding.class") }.sortedBy { it.name }) {
            val binding = Class.forName("tech.lanbelix.mrblack.databinding." + file.name.removeSuffix(".class"))
            if (androidx.databinding.ViewDataBinding::class.java.isAssignableFrom(binding) &&
                javaClass.getResource("/tech/lanbelix/mrblack/databinding/${binding.simpleName}Impl.class") == null) continue
            try {
                val twoArgs = binding.methods.firstOrNull { it.name == "inflate" && it.parameterCount == 2 && it.parameterTypes[1] == android.view.ViewGroup::class.java }
                if (twoArgs != null) twoArgs.invoke(null, inflater, FrameLayout(context))
                else binding.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater)
                count++
            } catch (e: Throwable) {
                failures += "${binding.simpleName}: ${(e.cause ?: e).let { it.javaClass.simpleName + " " + it.message }}"
            }
        }
        assertEquals("inflated $count; failures:\n" + failures.joinToString("\n"), emptyList<String>(), failures)
    }

    /**
     * Each layout, inflated in a 360×640 dp screen (a `<merge>` layout through the view class that inflates it): every
     * shown view with an id lies on the screen or in a scrolling container that does, a closed side menu or a bottom
     * sheet aside; every text field has a name (its hint, its TextInputLayout's, or a label tied to it by labelFor).
     */
    @Test
    fun everyLayoutShowsWhatItHoldsOnAPhone() {
        val sources = File("src/main/java").walk().filter { it.isFile && "databinding" !in it.path }.associateWith { it.readText() }
        val failures = mutableListOf<String>()
        for (file in File("src/main/res/layout").listFiles()!!.sortedBy { it.name }) {
            val name = file.name.removeSuffix(".xml")
            val screen = FrameLayout(context)
            try {
                if ("<merge" in file.readText()) {
                    val binding = name.split('_').joinToString("") { it.replaceFirstChar(Char::uppercase) } + "Binding"
                    val owner = sources.entries.firstOrNull { (f, text) -> f.path.startsWith("src/main/java/tech/lanbelix/mrblack/ui/") &&
                        ("R.layout.$name)" in text || "R.layout.$name," in text || "$binding.inflate(" in text) }?.key
                    if (owner == null) inflater.inflate(context.resources.getIdentifier(name, "layout", context.packageName), screen, true)
                    else {
                        val type = Class.forName(owner.path.removePrefix("src/main/java/").substringBeforeLast('.').replace('/', '.'))
                        val view = runCatching { type.getConstructor(Context::class.java, AttributeSet::class.java).newInstance(context, Robolectric.buildAttributeSet().build()) }
                            .getOrElse { type.getConstructor(Context::class.java).newInstance(context) }
                        screen.addView(view as View, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    }
                } else screen.addView(inflater.inflate(context.resources.getIdentifier(name, "layout", context.packageName), screen, false))
            } catch (e: Throwable) {
                failures += "$name: not inflated (${(e.cause ?: e).let { it.javaClass.simpleName + " " + it.message }})"
                continue
            }
            val width = context.resources.displayMetrics.widthPixels
            val height = context.resources.displayMetrics.heightPixels
            screen.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY))
            screen.layout(0, 0, width, height)
            val off = mutableListOf<String>()
            val unnamed = mutableListOf<String>()
            val labelled = mutableSetOf<Int>()
            fun labels(v: View) { if (v is TextView && v.labelFor != View.NO_ID) labelled += v.labelFor; (v as? ViewGroup)?.let { g -> (0 until g.childCount).forEach { labels(g.getChildAt(it)) } } }
            labels(screen)
            fun check(v: View, left: Int, top: Int, scrolled: Boolean) {
                if (v.visibility != View.VISIBLE) return
                val id = if (v.id != View.NO_ID) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
                if (id != null && !scrolled && v.width > 0 && v.height > 0 && (left < 0 || top < 0 || left + v.width > width || top + v.height > height)) off += id
                if (v is EditText && v.hint.isNullOrEmpty() && v.id !in labelled &&
                    generateSequence(v.parent) { it.parent }.none { it is TextInputLayout && !it.hint.isNullOrEmpty() }) unnamed += id ?: v.javaClass.simpleName
                if (v !is ViewGroup) return
                val scrolls = v is ScrollView || v is NestedScrollView || v is HorizontalScrollView || v is AbsListView || v is RecyclerView || v is ViewPager
                for (i in 0 until v.childCount) {
                    val child = v.getChildAt(i)
                    if (v is DrawerLayout && (child.layoutParams as DrawerLayout.LayoutParams).gravity != 0 && !v.isDrawerOpen(child)) continue
                    if (((child.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior is BottomSheetBehavior<*>)) continue
                    check(child, left + child.left - v.scrollX, top + child.top - v.scrollY, scrolled || scrolls)
                }
            }
            check(screen, 0, 0, false)
            if (off.isNotEmpty()) failures += "$name: off screen ${off.size}: ${off.joinToString(" ")}"
            if (unnamed.isNotEmpty()) failures += "$name: fields without a name: ${unnamed.joinToString(" ")}"
        }
        assertEquals("layouts that don't show what they hold:\n" + failures.joinToString("\n"), emptyList<String>(), failures)
    }
}
