package tech.lanbelix.mrblack.ui.adapters.holders.reservations.sections

import android.view.View
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemSectionBinding
import tech.lanbelix.mrblack.domain.models.reso.SectionRequestUi
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.reservations.sections.SectionListener

/**
 * A tap on a selectable section makes it the only selected row of data (sections and tables) and
 * reports it; the listener redraws the list.
 */
class SectionViewHolder(view: View, private val data: List<SectionRequestUi>) :
    BaseViewHolder<SectionRequestUi, SectionListener>(view) {

    private val binding = ItemSectionBinding.bind(view)

    override fun bind(item: SectionRequestUi, listener: SectionListener?) {
        if (item !is SectionRequestUi.SectionUi) return
        binding.root.text = item.title
        binding.root.setTextColor2(if (item.isSelected) R.color.duskYellow else R.color.grayTextColor)
        binding.root.setOnClickListener {
            if (!item.selectable) return@setOnClickListener
            data.select(item)
            listener?.onSectionClick(item)
        }
    }
}

/**
 * Clears the selection of every row, then selects item.
 */
internal fun List<SectionRequestUi>.select(item: SectionRequestUi) {
    forEach {
        when (it) {
            is SectionRequestUi.SectionUi -> it.isSelected = it === item
            is SectionRequestUi.TableUi -> it.isSelected = it === item
        }
    }
}
