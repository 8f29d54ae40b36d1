/*
 * Feeds a RecyclerView from a map of sections to reservation rows, flattening it on demand into
 * one list filtered by the current BottleServiceTypeEnum and by each section's visible and expand
 * flags. submitMap stores the map, and optionally the type, then refreshes the whole list.
 * getItemCount, getItem and getPosition each rebuild the flattened list from that state.
 * getItemViewType maps each ReservationUi subtype to a layout id, which onCreateViewHolder
 * inflates into the matching holder, and onBindViewHolder hands that holder the item plus the
 * whole listener map.
 */
package tech.lanbelix.mrblack.ui.adapters.reservations

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.ResoViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.reservations.ApprovedViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.reservations.CheckViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.reservations.EmptyTableViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.reservations.GuestViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.reservations.LayoutViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.reservations.NetSalesViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.reservations.PendingViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.reservations.PosStatsViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.reservations.SeatedViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.reservations.SectionViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.reservations.TicketViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.ReservationsListener

/**
 * Adapter for showing reservations grouped by sections and filtered by the current reservation type
 *
 * @param listeners a map of listeners for the items (specific functions handled by each viewHolder)
 *
 */
@Suppress("UNCHECKED_CAST")
class ReservationsAdapter(private val currency: String, private val listeners: Map<String, ReservationsListener>) :
    RecyclerView.Adapter<ResoViewHolder<ReservationUi, Map<String, ReservationsListener>>>() {
    /**
     * Filters the non-special sections and their reservations. It stays NONE until the
     * two-argument submitMap sets it, and the one-argument submitMap leaves it as it is.
     */
    private var type: BottleServiceTypeEnum = BottleServiceTypeEnum.NONE
    /**
     * Insertion-ordered, so sections appear in the order of the submitted map.
     */
    private val data = LinkedHashMap<ReservationUi.SectionUi, List<ReservationUi>>()
    /**
     * Rebuilt from scratch on every call. Example: a visible, collapsed section of the current
     * type holding two matching reservations and one of another type yields only its header; if
     * expanded, it yields the header plus the two matching rows.
     */
    private fun filteredDataList(map: Map<ReservationUi.SectionUi, List<ReservationUi>>): MutableList<ReservationUi> {
        val filteredList = mutableListOf<ReservationUi>()
        map.forEach { (sect, reserves) ->
            val upcomingReso = sect.simpleClassName == "UpcomingFragment"
            val endOfDayReso = sect.simpleClassName == "NewEndOfDayFragment"
            if (sect.type == type || upcomingReso || endOfDayReso) {
                val filteredReservations = if (upcomingReso || endOfDayReso) {
                    reserves
                } else {
                    reserves.filter { it.type == type }
                }
                // A header is added only if the section is visible and at least one reservation
                // survives filtering. Reservations depend on expand alone, so an invisible
                // expanded section shows rows without a header.
                if (sect.visible && filteredReservations.isNotEmpty()) {
                    filteredList.add(sect)
                }
                if (sect.expand) {
                    filteredList.addAll(filteredReservations)
                }
            }
        }
        return filteredList
    }

    /**
     * View types are layout ids, so viewType is inflated directly, and some holders also receive
     * the adapter's currency. The result is cast to the shared holder type, and an unknown id
     * throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        when (viewType) {
            LAYOUT_ITEM -> LayoutViewHolder(parent.inflater().inflate(viewType, parent, false))
            SECTION_ITEM -> SectionViewHolder(parent.inflater().inflate(viewType, parent, false))
            POS_STATS_ITEM -> PosStatsViewHolder(parent.inflater().inflate(viewType, parent, false))
            NET_SALES_ITEM -> NetSalesViewHolder(
                parent.inflater().inflate(viewType, parent, false),
                currency
            )

            PENDING_ITEM -> PendingViewHolder(parent.inflater().inflate(viewType, parent, false), currency)
            SEATED_ITEM -> SeatedViewHolder(parent.inflater().inflate(viewType, parent, false), currency)
            APPROVED_ITEM -> ApprovedViewHolder(parent.inflater().inflate(viewType, parent, false), currency)
            CHECK_ITEM -> CheckViewHolder(parent.inflater().inflate(viewType, parent, false), currency)
            TICKET_ITEM -> TicketViewHolder(parent.inflater().inflate(viewType, parent, false))
            GUEST_ITEM -> GuestViewHolder(parent.inflater().inflate(viewType, parent, false))
            EMPTY_TABLE_ITEM -> EmptyTableViewHolder(parent.inflater().inflate(viewType, parent, false), currency)
            else -> throw ClassCastException("Unknown viewType $viewType")
        } as ResoViewHolder<ReservationUi, Map<String, ReservationsListener>>

    override fun onBindViewHolder(holder: ResoViewHolder<ReservationUi, Map<String, ReservationsListener>>, position: Int) {
        // Every holder gets the full listener map and picks the entries it needs.
        holder.bind(getItem(position), listeners)
    }

    /**
     * Item ids come from hashCode, so equal items share an id.
     */
    override fun getItemId(position: Int) = getItem(position).hashCode().toLong()

    /**
     * The when has no else branch, so a new ReservationUi subtype needs its own constant, a branch
     * here and one in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is ReservationUi.LayoutUi -> LAYOUT_ITEM
            is ReservationUi.SectionUi -> SECTION_ITEM
            is ReservationUi.PosInfoUi -> POS_STATS_ITEM
            is ReservationUi.NetSaleUi -> NET_SALES_ITEM
            is ReservationUi.PendingUi -> PENDING_ITEM
            is ReservationUi.SeatedUi -> SEATED_ITEM
            is ReservationUi.ApprovedUi -> APPROVED_ITEM
            is ReservationUi.CheckUi -> CHECK_ITEM
            is ReservationUi.TicketUi -> TICKET_ITEM
            is ReservationUi.GuestUi -> GUEST_ITEM
            is ReservationUi.EmptyTableUi -> EMPTY_TABLE_ITEM
        }

    /**
     * Counts the flattened list, so it follows the current type and the sections' visible and
     * expand flags.
     */
    override fun getItemCount() = filteredDataList(data).size

    private fun getItem(position: Int) = filteredDataList(data)[position]

    /**
     * Replaces the data and keeps the current reservation type
     *
     * @param map data to show as a Map where each key is a section and each value is a list of corresponding Reservations
     */
    @SuppressLint("NotifyDataSetChanged")
    fun submitMap(map: Map<ReservationUi.SectionUi, List<ReservationUi>>) {
        // Clearing first drops sections missing from the new map.
        data.clear()
        data.putAll(map)
        // A full refresh is used because filtering can move any row.
        notifyDataSetChanged()
    }

    /**
     * Replaces the data and the reservation type used for filtering
     *
     * @param map data to show as a Map where each key is a section and each value is a list of corresponding Reservations
     * @param resoType the key to find the data to show as a resoType
     */
    @Suppress("UNCHECKED_CAST")
    @SuppressLint("NotifyDataSetChanged")
    fun submitMap(map: Map<ReservationUi.SectionUi, List<ReservationUi>>, resoType: BottleServiceTypeEnum = BottleServiceTypeEnum.NONE) {
        // Type is set before notifying, so the redraw uses the new filter.
        type = resoType
        data.clear()
        data.putAll(map)
        notifyDataSetChanged()
    }

    /**
     * Returns -1 when the item is not in the filtered list, for example when it is filtered out by
     * type or sits inside a collapsed section.
     */
    fun getPosition(reservationUi: ReservationUi) = filteredDataList(data).indexOf(reservationUi)

    /**
     * Each constant is both a view type and the layout it inflates, so they must stay distinct.
     */
    companion object {
        const val LAYOUT_ITEM = R.layout.item_layout
        const val SECTION_ITEM = R.layout.item_seated_section
        const val POS_STATS_ITEM = R.layout.item_pos_stats
        const val NET_SALES_ITEM = R.layout.item_net_sales
        const val PENDING_ITEM = R.layout.item_pending
        const val SEATED_ITEM = R.layout.item_seated
        const val APPROVED_ITEM = R.layout.item_approved
        const val CHECK_ITEM = R.layout.item_check
        const val TICKET_ITEM = R.layout.item_ticket
        const val GUEST_ITEM = R.layout.item_guest
        const val EMPTY_TABLE_ITEM = R.layout.item_empty_table
    }
}
