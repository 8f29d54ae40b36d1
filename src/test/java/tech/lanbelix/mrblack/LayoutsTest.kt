package tech.lanbelix.mrblack

import android.app.Application
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import java.io.File

/** Every layout inflates with its binding class (those whose view classes are in the build). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LayoutsTest {
    @Test
    fun everyBindingInflatesItsLayout() {
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)
        val inflater = LayoutInflater.from(context)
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
}
