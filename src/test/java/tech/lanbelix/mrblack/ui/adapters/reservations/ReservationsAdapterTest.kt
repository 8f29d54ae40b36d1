/*
 * Submits maps of section headers to row lists and checks two things. First, each row's view type
 * is its layout id, and a laid-out RecyclerView inflates the matching widget for each row. Second,
 * filtering by BottleServiceTypeEnum, hidden headers and folded sections decide which items get a
 * position. Each test gets its own adapter, because JUnit creates a new instance of the test class
 * for every test.
 */
package tech.lanbelix.mrblack.ui.adapters.reservations

import android.app.Application
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum.BAR
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum.TABLE
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.ui.widgets.CheckView
import tech.lanbelix.mrblack.ui.widgets.EmptyTableView
import tech.lanbelix.mrblack.ui.widgets.SectionView
import tech.lanbelix.mrblack.ui.widgets.TicketView
import tech.lanbelix.mrblack.ui.widgets.ViewSalesStats

/** Each kind of row gets its own layout and view; sections of the other bottle-service type stay out of the list. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ReservationsAdapterTest {

    /**
     * A new adapter per test, so lists submitted in one test never show up in the other.
     */
    private val adapter = ReservationsAdapter("$", emptyMap())

    /**
     * Sections default to the NewReservationsFragment screen. Only title, type and screen vary.
     */
    private fun section(title: String, type: BottleServiceTypeEnum?, screen: String = "NewReservationsFragment") =
        ReservationUi.SectionUi(title = title, reservationType = type, className = screen)

    /**
     * Only the id and type vary. The other positional values stay the same for every check row.
     */
    private fun check(id: String, type: BottleServiceTypeEnum?) =
        ReservationUi.CheckUi(id, "T-$id", "", 120.0, true, false, false, true, type, "NewEndOfDayFragment")

    /**
     * Empty-table rows differ only by id and type. Their lists are empty.
     */
    private fun table(id: Long, type: BottleServiceTypeEnum?) =
        ReservationUi.EmptyTableUi(id, "T-$id", "Min --", false, false, true, emptyList(), emptyList(), emptyList(), emptyList(), type)

    private val ticket = ReservationUi.TicketUi("7", "VIP", "Ann Lee", "Bob", "0/1", true, "qr")
    private val posInfo = ReservationUi.PosInfoUi(2, 100.0, 8.0, 10.0, 118.0, 0.0, mapOf("Cash" to 118.0), "2026-12-18T21:00:00")

    /**
     * Reads the view type at every position. The expected lists show that these values are layout
     * resource ids.
     */
    private fun rows() = (0 until adapter.itemCount).map { adapter.getItemViewType(it) }

    @Test
    fun eachKindOfRowHasItsLayoutAndView() {
        // A section with a null type and no type filter lists all four rows, each after its
        // header.
        adapter.submitMap(linkedMapOf(section("Statement", null, "NewEndOfDayFragment") to listOf(check("1", TABLE), ticket, table(3, BAR), posInfo)))
        assertEquals(listOf(R.layout.item_seated_section, R.layout.item_check, R.layout.item_ticket, R.layout.item_empty_table,
            R.layout.item_pos_stats), rows())

        // The AppTheme wrapper lets the inflated layouts resolve theme attributes. An exact 1080
        // by 20000 px size fits all five rows, so childCount equals itemCount and child i is the
        // row at position i.
        val recycler = RecyclerView(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ReservationsAdapterTest.adapter
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 20000)
        }
        assertEquals(listOf(SectionView::class, CheckView::class, TicketView::class, EmptyTableView::class, ViewSalesStats::class),
            (0 until recycler.childCount).map { recycler.getChildAt(it)::class })
    }

    @Test
    fun onlyTheChosenTypesSectionsAndRowsAreListed() {
        val tables = section("Tables", TABLE)
        val bars = section("Bars", BAR)
        val hidden = section("Hidden", TABLE).apply { visible = false }
        val folded = section("Folded", TABLE).apply { expand = false }
        // Trace with filter TABLE: "Tables" at 0, table 1 at 1, and table 2 (BAR) dropped. "Bars"
        // is dropped with its row. "Hidden" has no header, but its table 4 is at 2. "Folded" has
        // its header at 3, and its table 5 is left out.
        adapter.submitMap(linkedMapOf(
            tables to listOf(table(1, TABLE), table(2, BAR)),
            bars to listOf(table(3, BAR)),
            hidden to listOf(table(4, TABLE)),
            folded to listOf(table(5, TABLE))
        ), TABLE)
        // These are new instances, so getPosition finds them by value equality, not by identity.
        val listed = listOf(tables, table(1, TABLE), table(4, TABLE), folded)
        assertEquals(listed.size, adapter.itemCount)
        assertEquals(listOf(0, 1, 2, 3), listed.map { adapter.getPosition(it) })
        // other type, hidden header, folded rows
        assertEquals(listOf(-1, -1, -1, -1, -1), listOf(table(2, BAR), bars, table(3, BAR), hidden, table(5, TABLE)).map { adapter.getPosition(it) })
    }
}
