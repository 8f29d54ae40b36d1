/*
 * Shows a mixed employee list of invites, employees, promoters, requests and section headers,
 * picking a row layout for each item subtype. The view type returned for a position is a layout
 * resource id, and onCreateViewHolder inflates that id and then maps it to the matching holder.
 * Data comes in either as a flat list or as a map of keys to child rows, and both paths replace
 * the whole list and redraw every row. getCount gives the number of non-section rows as text.
 */
package tech.lanbelix.mrblack.ui.adapters.employee

import android.view.ViewGroup
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.employee.Employee
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.holders.employee.EmployeeViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.employee.InviteViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.employee.PromoterViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.employee.RequestViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.employee.SectionViewHolder

class EmployeeAdapter(
    private val listener: EmployeeListener,
) : BaseAdapter<Employee, EmployeeListener>(),
    EmployeeTab {

    override var title = ""
    override val callbacks: EmployeeListener
        get() = listener

    override fun getItem(position: Int) = data[position]

    override fun getItemViewType(position: Int): Int {
        // The when has no else branch, so every Employee subtype needs a branch here, and each
        // branch's constant must also be handled in onCreateViewHolder.
        return when (getItem(position)) {
            is Employee.InviteUi -> inviteItem
            is Employee.EmployeeUi -> employeeItem
            is Employee.PromoterUi -> promoterItem
            is Employee.RequestUi -> requestItem
            is Employee.SectionUi -> sectionItem
        }
    }

    override fun submitData(newData: List<Employee>) {
        data.clear()
        data.addAll(newData)
        notifyDataSetChanged()
    }

    /**
     * Rows follow the map's iteration order. Each key becomes a row, and its list follows only
     * when the key is an expanded SectionUi; values under any other key are dropped. For example,
     * {A expanded -> [e1, e2], B collapsed -> [e3]} gives A, e1, e2, B.
     */
    fun submitData(data: Map<Employee, List<Employee>>) {
        this.data.clear()
        data.forEach { (key, value) ->
            this.data.add(key)
            if (key is Employee.SectionUi && key.expanded) {
                this.data.addAll(value)
            }
        }
        notifyDataSetChanged()
    }

    /**
     * The view type is already the layout id, so the same value is inflated and then matched to a
     * holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        parent.inflater().inflate(viewType, parent, false).run {
            when (viewType) {
                employeeItem -> EmployeeViewHolder(this)
                promoterItem -> PromoterViewHolder(this)
                inviteItem -> InviteViewHolder(this)
                requestItem -> RequestViewHolder(this)
                sectionItem -> SectionViewHolder(this)
                else -> throw ClassCastException("Unknown viewType $viewType")
            }
        }

    override fun getCount(): CharSequence {
        // Section headers are subtracted, so two sections with five visible employees give "5".
        // Children of collapsed sections are not in the data and are not counted, and a count of
        // zero gives an empty string.
        val count = data.size - data.filterIsInstance<Employee.SectionUi>().size
        return if (count > 0) count.toString() else ""
    }

    /**
     * These layout ids double as view types, so each must stay distinct.
     */
    companion object {
        const val promoterItem = R.layout.item_employee_promoter
        const val employeeItem = R.layout.item_employee
        const val inviteItem = R.layout.item_invite
        const val sectionItem = R.layout.item_section
        const val requestItem = R.layout.item_request
    }
}
