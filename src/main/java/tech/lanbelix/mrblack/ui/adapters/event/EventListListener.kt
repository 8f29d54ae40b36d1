/*
 * An AdapterListener whose single callback receives an EventInfo.
 */
package tech.lanbelix.mrblack.ui.adapters.event

import tech.lanbelix.mrblack.domain.models.EventInfo
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface EventListListener : AdapterListener {
    fun onEventClick(eventInfo: EventInfo)
}
