/*
 * Puts 20 rows of 100 px in a RecyclerView 1000 px tall with a LinearLayoutManager, so ten rows
 * show at a time. An EndlessRecyclerViewScrollListener, built with that layout manager and 5,
 * records each onLoadMore call as a (page, item count) pair. The test scrolls, appends a page of
 * rows, lays out again and scrolls once more. layOut must run after the adapter changes so that
 * the new rows exist before scrolling.
 */
package tech.lanbelix.mrblack.ui.utils

import android.app.Application
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Scrolling near the end of the list asks for the next page once, and again only after that page arrived. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EndlessRecyclerViewScrollListenerTest {

    /**
     * 20 rows of 100 px make 2000 px of content, so scrolling stops at an offset of 1000 px.
     */
    private val items = MutableList(20) { "row $it" }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            TextView(parent.context).apply { layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100) }
        ) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position]
        }
    }

    private val recycler = RecyclerView(RuntimeEnvironment.getApplication()).also {
        it.layoutManager = LinearLayoutManager(it.context)
        it.adapter = adapter
    }

    private fun layOut() {
        recycler.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 500, 1000)
    }

    @Test
    fun nextPageIsAskedForOncePerPageNearTheEnd() {
        val pages = mutableListOf<Pair<Int, Int>>()
        recycler.addOnScrollListener(object : EndlessRecyclerViewScrollListener(recycler.layoutManager as LinearLayoutManager, 5) {
            override fun onLoadMore(page: Int, totalItemsCount: Int) {
                pages += page to totalItemsCount
            }
        })
        layOut()
        // After 200 px, rows 2 to 11 show and 8 rows lie below. No request is made.
        recycler.scrollBy(0, 200)
        assertEquals("far from the end", emptyList<Pair<Int, Int>>(), pages)

        // 5000 px is clamped to the end, showing rows 10 to 19. The back-and-forth that follows,
        // with the count still 20, asks for nothing more.
        recycler.scrollBy(0, 5000)
        recycler.scrollBy(0, -100)
        recycler.scrollBy(0, 100)
        assertEquals("one request while the page loads", listOf(1 to 20), pages)

        // The new rows are appended and announced, then laid out, so the next scroll sees 40 items
        // and asks for page 2.
        items.addAll(List(20) { "row ${20 + it}" })
        adapter.notifyItemRangeInserted(20, 20)
        layOut()
        recycler.scrollBy(0, 5000)
        assertEquals(listOf(1 to 20, 2 to 40), pages)
    }
}
