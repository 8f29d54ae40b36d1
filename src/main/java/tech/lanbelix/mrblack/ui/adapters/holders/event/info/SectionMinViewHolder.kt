package tech.lanbelix.mrblack.ui.adapters.holders.event.info

import android.view.View
import tech.lanbelix.mrblack.domain.models.event.EventMinsUi
import tech.lanbelix.mrblack.ui.adapters.event.EventMinListener

/**
 * Each edit stores the typed amount in the item (empty text gives null) and reports the item.
 */
class SectionMinViewHolder(view: View) : MinimumViewHolder(view) {

    override fun bind(item: EventMinsUi, listener: EventMinListener?) {
        super.bind(item, listener)
        if (item !is EventMinsUi.SpecifiedMin.SectionMin) return
        binding.viewEditMin.watcher {
            item.minimum = it.toIntOrNull()
            listener?.onSectionMinChanged(item)
        }
    }
}
