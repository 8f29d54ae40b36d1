/*
 * Shows a section title as styled text in the root view and reports taps to the listener with the
 * whole section item.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.employee

import android.text.SpannableString
import android.view.View
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemSectionBinding
import tech.lanbelix.mrblack.domain.models.employee.Employee
import tech.lanbelix.mrblack.extension.setTextSize
import tech.lanbelix.mrblack.extension.setupSpan
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.employee.EmployeeListener

class SectionViewHolder(view: View) :
    BaseViewHolder<Employee, EmployeeListener>(view) {

    private val binding = ItemSectionBinding.bind(view)

    override fun bind(item: Employee, listener: EmployeeListener?) {
        if (item !is Employee.SectionUi) return
        // Wrapping the title in a SpannableString lets spans be attached before it is shown.
        SpannableString(item.title).apply {
            // The size is the text_size_h1 dimension converted to whole pixels.
            setTextSize(
                size = context.resources.getDimensionPixelSize(R.dimen.text_size_h1),
                0
            )
            setupSpan(0)
            // The root view itself displays the text, so the layout root must accept text.
            binding.root.text = this
        }
        // The listener gets the SectionUi item itself; with no listener a tap does nothing.
        binding.root.setOnClickListener { listener?.onSectionClick(item) }
    }
}
