/*
 * Reports a tapped timeline row with its TimelineUi item.
 */
package tech.lanbelix.mrblack.ui.adapters.timeline

import tech.lanbelix.mrblack.domain.models.timeline.TimelineUi
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface TimelineListener : AdapterListener {
    fun onItemClick(item: TimelineUi)
}
