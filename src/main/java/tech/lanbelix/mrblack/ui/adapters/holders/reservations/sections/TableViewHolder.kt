/*
 * Binds a table row of the section request list. The title is yellow when selected and gray
 * otherwise, and one of two dividers shows. A tap makes this table the only selected entry of the
 * shared data list, then tells the listener.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.reservations.sections

import android.view.View
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemTableRequestBinding
import tech.lanbelix.mrblack.domain.models.reso.SectionRequestUi
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.sections.SectionListener

/**
 * The last table of a section closes it with the section divider instead of the table one.
 */
class TableViewHolder(view: View, private val data: List<SectionRequestUi>) :
    BaseViewHolder<SectionRequestUi, SectionListener>(view) {

    private val binding = ItemTableRequestBinding.bind(view)

    override fun bind(item: SectionRequestUi, listener: SectionListener?) {
        if (item !is SectionRequestUi.TableUi) return
        with(binding) {
            textTableName.text = item.title
            textTableName.setTextColor2(if (item.isSelected) R.color.duskYellow else R.color.grayTextColor)
            // Both dividers are set on every bind, because a recycled row may have shown the other
            // one.
            viewDividerSection.visibility(item.isLastTable)
            viewDividerTable.visibility(!item.isLastTable)
            // Unlike sections, tables have no selectable check. select deselects every section and
            // table in data by identity before onTableClick runs, so the listener sees the new
            // selection.
            root.setOnClickListener {
                data.select(item)
                listener?.onTableClick(item)
            }
        }
    }
}
