/*
 * adapter(header) builds a SeparatedListAdapter with a chosen header layout and two sections:
 * Staff (Ann, Bob) and Promoters (Cid). The first test checks the flattened list: items, counts,
 * view types, enabled state and views. The second uses the expandable header layout and clicks the
 * header view to fold and unfold the Staff section.
 */
package tech.lanbelix.mrblack.ui.utils

import android.app.Application
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.lanbelix.mrblack.R

/** Titled sections in one list: a header row before each section's rows; an expandable header folds its section. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SeparatedListAdapterTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The header layout id decides the header kind. reservation_title_header gives a plain title,
     * and separated_list_expandable_header gives one that can be tapped to fold its section.
     */
    private fun adapter(header: Int) = SeparatedListAdapter(context, header).apply {
        addSection("Staff", ArrayAdapter(context, android.R.layout.simple_list_item_1, listOf("Ann", "Bob")))
        addSection("Promoters", ArrayAdapter(context, android.R.layout.simple_list_item_1, listOf("Cid")))
    }

    @Test
    fun eachSectionIsItsHeaderThenItsRows() {
        val adapter = adapter(R.layout.reservation_title_header)
        assertEquals(listOf("Staff", "Ann", "Bob", "Promoters", "Cid"), (0 until adapter.count).map { adapter.getItem(it) })
        // simpleCount counts only the rows (Ann, Bob, Cid): 3, against a count of 5 that includes
        // the headers.
        assertEquals(3, adapter.simpleCount)
        // headers are one view type and not clickable; each section's rows get their own types
        assertEquals(listOf(0, 1, 1, 0, 2), (0 until adapter.count).map { adapter.getItemViewType(it) })
        // Three view types: one shared by the headers, plus one for each of the two sections.
        assertEquals(3, adapter.viewTypeCount)
        // Position 3 is the Promoters header. Position 4 is its row, Cid.
        assertFalse(adapter.isEnabled(3))
        assertTrue(adapter.isEnabled(4))
        val parent = FrameLayout(context)
        assertEquals("Promoters", (adapter.getView(3, null, parent) as TextView).text.toString())
        assertEquals("Cid", (adapter.getView(4, null, parent) as TextView).text.toString())
    }

    @Test
    fun tapOnAnExpandableHeaderFoldsAndUnfoldsItsSection() {
        val adapter = adapter(R.layout.separated_list_expandable_header)
        var taps = 0
        adapter.setOnItemClicked { taps++ }
        val header = adapter.getView(0, null, FrameLayout(context))
        assertEquals("Staff", header.findViewById<TextView>(R.id.title)!!.text.toString())

        // The first tap removes Staff's two rows, leaving 3 items. The second tap brings back all
        // 5. Each tap also reaches the click callback, so taps ends at 2.
        header.performClick()
        assertEquals(listOf("Staff", "Promoters", "Cid"), (0 until adapter.count).map { adapter.getItem(it) })
        header.performClick()
        assertEquals(5, adapter.count)
        assertEquals(2, taps)
    }
}
