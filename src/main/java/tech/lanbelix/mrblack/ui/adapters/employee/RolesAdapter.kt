/*
 * Lists role-editing rows, which are role names, permission switches, group headers and access
 * descriptions, each mapped to a layout id that serves as its view type. Role and permission
 * holders are also handed the adapter's data when they are created. Rows come from a flat list or
 * from a grouped map, and both paths report a full remove and insert when the row count changes,
 * or a range change when it stays equal. updateItem replaces a single row in place.
 */
package tech.lanbelix.mrblack.ui.adapters.employee

import android.view.ViewGroup
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.employee.RoleUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.holders.employee.role.AccessDescViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.employee.role.GroupViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.employee.role.PermissionViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.employee.role.RoleViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.employees.RoleListener

class RolesAdapter(
    private val listener: RoleListener,
) : BaseAdapter<RoleUi, RoleListener>() {

    override val callbacks: RoleListener
        get() = listener

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        parent.inflater().inflate(viewType, parent, false).run {
            when (viewType) {
                // Only role and permission holders receive the data, next to their view.
                ITEM_ROLE -> RoleViewHolder(this, data)
                ITEM_PERMISSION -> PermissionViewHolder(this, data)
                ITEM_GROUP -> GroupViewHolder(this)
                ITEM_ACCESS_DESC -> AccessDescViewHolder(this)
                else -> throw ClassCastException("Unknown viewType $viewType")
            }
        }

    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is RoleUi.PermissionUi -> ITEM_PERMISSION
        is RoleUi.NameUi -> ITEM_ROLE
        is RoleUi.AccessDescUi -> ITEM_ACCESS_DESC
        is RoleUi.GroupUi -> ITEM_GROUP
    }

    override fun getItem(position: Int) = data[position]

    /**
     * The id is the item's hashCode widened to Long, so it follows the equality that the RoleUi
     * types define.
     */
    override fun getItemId(position: Int) = getItem(position).hashCode().toLong()

    override fun submitData(newData: List<RoleUi>) {
        // When the row count changes, the old rows are announced as removed and the whole new range
        // as inserted. With equal sizes, only the change is reported.
        val sizeChanged = data.size != newData.size
        if (sizeChanged) {
            // Removal has to be reported before the clear, while the old size is still known. For
            // example, going from 4 rows to 6 removes 0..4 and then inserts 0..6, while 4 rows to
            // 4 only changes 0..4.
            notifyItemRangeRemoved(0, data.size)
        }
        data.clear()
        data.addAll(newData)
        if (sizeChanged) notifyItemRangeInserted(0, data.size)
        else notifyItemRangeChanged(0, data.size)
    }

    /**
     * Position must be within 0 until size, or removeAt throws. Removing and re-adding at the same
     * index leaves every other row where it was, so only this row is rebound.
     */
    fun updateItem(roleUi: RoleUi, position: Int) {
        data.removeAt(position)
        data.add(position, roleUi)
        notifyItemChanged(position)
    }

    fun submitData(data: Map<RoleUi, List<RoleUi>>) {
        // The old row count is compared with the number of rows built from the map.
        val oldSize = this.data.size
        this.data.clear()
        // Each value list is always added. For example, {named group -> [p1, p2], unnamed group ->
        // [p3]} gives the group header, p1, p2, p3.
        data.forEach { (key, value) ->
            // Group headers are shown only when they carry a name
            if (key is RoleUi.GroupUi && key.nameResId.isNotNull()) {
                this.data.add(key)
            }
            this.data.addAll(value)
        }
        if (oldSize != this.data.size) {
            // Unlike the EventMinsAdapter version, this reports a removal even when oldSize is 0.
            notifyItemRangeRemoved(0, oldSize)
            notifyItemRangeInserted(0, this.data.size)
        } else notifyItemRangeChanged(0, this.data.size)
    }

    /**
     * Layout ids double as view types, so they must stay distinct.
     */
    companion object {
        const val ITEM_ROLE = R.layout.item_employee_roles
        const val ITEM_PERMISSION = R.layout.item_permission_switcher
        const val ITEM_GROUP = R.layout.item_roles_group
        const val ITEM_ACCESS_DESC = R.layout.item_access_desc
    }
}
