/*
 * Callbacks of the sections list: one for a tapped section and another for a tapped table, each
 * given its own model.
 */
package tech.lanbelix.mrblack.ui.adapters.listeners.reservations.sections

import tech.lanbelix.mrblack.domain.models.reso.SectionRequestUi
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface SectionListener : AdapterListener {
    fun onSectionClick(sectionUi: SectionRequestUi.SectionUi)
    fun onTableClick(tableUi: SectionRequestUi.TableUi)
}
