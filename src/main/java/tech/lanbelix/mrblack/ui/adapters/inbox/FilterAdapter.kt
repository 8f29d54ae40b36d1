/*
 * Backs a dropdown list of inbox filters, in which title rows show bold text and a divider and
 * checkable rows show a checkbox. getView inflates or rebinds a row, and setupDropDownView fills
 * its text, visibility and click handling. A click on the text or the checkbox runs
 * onFilterChecked. That method writes the checkbox state into the filter object and keeps the
 * group's "all" entry in step with its siblings. It then tells the listener and redraws every row,
 * so all rows reflect the changed flags held in data.
 */
package tech.lanbelix.mrblack.ui.adapters.inbox

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemInboxFilterDropdownBinding
import tech.lanbelix.mrblack.domain.models.inbox.InboxFilter
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.setupSpan
import tech.lanbelix.mrblack.extension.toSpannable
import tech.lanbelix.mrblack.extension.visibility

class FilterAdapter(
    private val context: Context,
    private val data: ArrayList<InboxFilter>,
    private val listener: FilterListener
) : BaseAdapter() {

    override fun getCount() = data.size
    override fun getItem(position: Int) = data[position]
    /**
     * The item id is the filter's name converted to a Long; in setupFilterText that same name is
     * passed to getString.
     */
    override fun getItemId(position: Int) = getItem(position).name.toLong()


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled convertView is rebound instead of inflated, so every view property set below
        // must be set for each filter type.
        val binding = if (convertView == null) {
            ItemInboxFilterDropdownBinding.inflate(parent.inflater())
        } else {
            ItemInboxFilterDropdownBinding.bind(convertView)
        }
        setupDropDownView(binding, getItem(position))
        return binding.root
    }

    private fun setupFilterText(
        binding: ItemInboxFilterDropdownBinding,
        inboxFilter: InboxFilter
    ) {
        val isTitle = inboxFilter is InboxFilter.Title
        val filterSpan = context.getString(inboxFilter.name).toSpannable().apply {
            setupSpan(
                0,
                bold = isTitle
            )
        }
        binding.textFilterName.text = filterSpan
        binding.textFilterName.setTextColor2(inboxFilter.textColor)
    }

    private fun onFilterChecked(
        binding: ItemInboxFilterDropdownBinding,
        inboxFilter: InboxFilter.ItemCheckable
    ) {
        // The checkbox must already be toggled before this runs, because its state is copied into
        // the filter here.
        inboxFilter.checked = binding.checkBoxFilter.isChecked
        when (inboxFilter) {
            is InboxFilter.ItemCheckable.Deposit -> {
                val filterDeposit = data.mapNotNull { filter ->
                    (filter as? InboxFilter.ItemCheckable.Deposit)
                }
                // Toggling the "all status" entry copies its new state to every Deposit filter in
                // data, that entry included.
                if (inboxFilter.name == R.string.all_status) {
                    filterDeposit.forEach { deposit ->
                        deposit.checked = inboxFilter.checked
                    }
                } else {
                    val countChecked = filterDeposit.count { deposit ->
                        deposit.checked
                    }
                    // The count is taken after this filter was updated, so equality means exactly
                    // one Deposit filter is unchecked. For example, with four filters and three
                    // checked, the "all status" entry takes this filter's state. It becomes
                    // checked when the last item is ticked, or unchecked when one item is cleared
                    // from a full set.
                    if (filterDeposit.size == countChecked + 1) {
                        filterDeposit.firstOrNull { deposit ->
                            deposit.name == R.string.all_status
                        }?.also { deposit ->
                            deposit.checked = inboxFilter.checked
                        }
                    }
                }
            }
            is InboxFilter.ItemCheckable.Reservation -> {
                val filterDeposit = data.mapNotNull { filter ->
                    (filter as? InboxFilter.ItemCheckable.Reservation)
                }
                // Same rule as for Deposit, applied to Reservation filters, with R.string.all as
                // the group's "all" entry.
                if (inboxFilter.name == R.string.all) {
                    filterDeposit.forEach { deposit ->
                        deposit.checked = inboxFilter.checked
                    }
                } else {
                    val countChecked = filterDeposit.count { deposit ->
                        deposit.checked
                    }
                    if (filterDeposit.size == countChecked + 1) {
                        filterDeposit.firstOrNull { deposit ->
                            deposit.name == R.string.all
                        }?.also { deposit ->
                            deposit.checked = inboxFilter.checked
                        }
                    }
                }
            }
            else -> {
            }
        }
        listener.onFilterChecked(inboxFilter)
        // Redraws every row so that group changes made above appear on the other checkboxes.
        notifyDataSetChanged()
    }

    private fun setupCheckable(binding: ItemInboxFilterDropdownBinding, inboxFilter: InboxFilter) {
        if (inboxFilter !is InboxFilter.ItemCheckable) {
            // Rows are recycled, so a handler left over from a checkable row is removed here.
            binding.textFilterName.setOnClickListener(null)
            return
        }
        binding.checkBoxFilter.isChecked = inboxFilter.checked
        binding.textFilterName.setOnClickListener {
            // The text row toggles the checkbox itself before syncing; a click on the checkbox has
            // already toggled it.
            binding.checkBoxFilter.isChecked = !binding.checkBoxFilter.isChecked
            onFilterChecked(binding, inboxFilter)
        }
        binding.checkBoxFilter.setOnClickListener {
            onFilterChecked(binding, inboxFilter)
        }
    }

    private fun setupDropDownView(
        binding: ItemInboxFilterDropdownBinding,
        inboxFilter: InboxFilter
    ) {
        setupFilterText(binding, inboxFilter)
        val isTitle = inboxFilter is InboxFilter.Title
        binding.viewDivider.visibility(isTitle, false)
        binding.checkBoxFilter.visibility(!isTitle, false)
        setupCheckable(binding, inboxFilter)
    }
}
