/*
 * Lists SectionRequestUi rows, mixing section rows and table rows, with callbacks from a
 * SectionListener supplied by the caller. getItemViewType picks a layout id per subtype, and
 * onCreateViewHolder inflates it, giving each holder a reference to the adapter's data list.
 * submitData reports changes as range notifications rather than a full refresh.
 */
package tech.lanbelix.mrblack.ui.adapters.reservations

import android.annotation.SuppressLint
import android.view.ViewGroup
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.reso.SectionRequestUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.reservations.sections.SectionViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.reservations.sections.TableViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.sections.SectionListener

class SectionsAdapter(private val listener: SectionListener) : BaseAdapter<SectionRequestUi, SectionListener>() {
    private companion object {
        const val ITEM_SECTION = R.layout.item_section
        const val ITEM_TABLE = R.layout.item_table_request
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
        ITEM_SECTION -> SectionViewHolder(parent.inflater().inflate(viewType, parent, false), data)
        ITEM_TABLE -> TableViewHolder(parent.inflater().inflate(viewType, parent, false), data)
        else -> throw ClassCastException("Unknown viewType $viewType")
    }

    override fun getCallbacks() = listener

    override fun getItem(position: Int) = data[position]

    @Suppress("UNCHECKED_CAST")
    @SuppressLint("NotifyDataSetChanged")
    override fun submitData(newData: List<SectionRequestUi>) {
        // A size change is reported as removal of every old row, then insertion of every new one.
        // For example, going from 3 rows to 5 gives removed(0, 3) then inserted(0, 5). Equal
        // sizes, such as 4 to 4, give changed(0, 4).
        val sizeChanged = data.size != newData.size
        if (sizeChanged) {
            notifyItemRangeRemoved(0, data.size)
        }
        // The list is cleared and refilled in place, so holders that were given data see the new
        // contents.
        data.clear()
        data.addAll(newData)
        if (sizeChanged) notifyItemRangeInserted(/* positionStart = */ 0, /* itemCount = */data.size)
        else notifyItemRangeChanged(/* positionStart = */ 0, /* itemCount = */data.size)
    }

    /**
     * Ids come from hashCode, so equal items get equal ids.
     */
    override fun getItemId(position: Int) = getItem(position).hashCode().toLong()

    override fun getItemViewType(position: Int) =
        when (getItem(position)) {
            is SectionRequestUi.SectionUi -> ITEM_SECTION
            is SectionRequestUi.TableUi -> ITEM_TABLE
        }
}
