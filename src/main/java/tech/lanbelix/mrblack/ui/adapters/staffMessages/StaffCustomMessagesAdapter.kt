/*
 * Shows staff group rows and staff rows, using each item's own type value as its layout resource,
 * and lets groups open or close in place. The caller passes a group's position and its staff list
 * to expandData, collapseData or updateData. Each of these edits the shared data list and reports
 * only the affected range, while submitData replaces everything and redraws all rows.
 */
package tech.lanbelix.mrblack.ui.adapters.staffMessages

import android.view.ViewGroup

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.customMessages.StaffMessageUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.customMessages.StaffGroupViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.customMessages.StaffViewHolder

class StaffCustomMessagesAdapter(private val listener: StaffCustomMessagesListener) :
    BaseAdapter<StaffMessageUi, StaffCustomMessagesListener>() {

    override val callbacks: StaffCustomMessagesListener
        get() = listener

    override fun getItem(position: Int): StaffMessageUi = data[position]

    /**
     * The type doubles as the layout id that onCreateViewHolder inflates, so it must be
     * item_staff_group or item_staff.
     */
    override fun getItemViewType(position: Int): Int = getItem(position).type

    override fun submitData(newData: List<StaffMessageUi>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Inserts just after the group row; e.g. a group at 2 with three staff puts them at 3, 4 and
     * 5.
     */
    fun expandData(position: Int, staff: List<StaffMessageUi>) {
        data.addAll(position + 1, staff)
        notifyItemRangeInserted(position + 1, staff.size)
    }

    /**
     * Removes by equality wherever the items sit, then reports staff.size rows removed starting at
     * position.
     */
    fun collapseData(position: Int, staff: List<StaffMessageUi>) {
        data.removeAll(staff.toSet())
        notifyItemRangeRemoved(position, staff.size)
    }

    /**
     * Removes the given items, then reinserts them at position, reporting them as changed rather
     * than moved.
     */
    fun updateData(position: Int, staff: List<StaffMessageUi>) {
        data.removeAll(staff.toSet())
        data.addAll(position, staff)
        notifyItemRangeChanged(position, staff.size)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseViewHolder<StaffMessageUi, StaffCustomMessagesListener> {
        // Inflation runs before the type check, so a viewType that is not a layout fails inside
        // inflate, and any other layout reaches the exception below.
        val view = parent.inflater().inflate(viewType, parent, false)

        return when (viewType) {
            R.layout.item_staff_group -> StaffGroupViewHolder(view)
            R.layout.item_staff -> StaffViewHolder(view)
            else -> throw ClassCastException("Unknown viewType $viewType")
        }
    }

}
