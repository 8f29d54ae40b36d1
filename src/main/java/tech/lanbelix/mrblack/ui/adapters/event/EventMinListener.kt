package tech.lanbelix.mrblack.ui.adapters.event

import tech.lanbelix.mrblack.domain.models.event.EventMinsUi
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

/**
 * Each call carries the row with its minimum already updated from the input.
 */
interface EventMinListener : AdapterListener {
    fun onGeneralMinChanged(item: EventMinsUi.SpecifiedMin.GeneralMin)
    fun onTableMinChanged(item: EventMinsUi.SpecifiedMin.TableMin)
    fun onSectionMinChanged(item: EventMinsUi.SpecifiedMin.SectionMin)
}
