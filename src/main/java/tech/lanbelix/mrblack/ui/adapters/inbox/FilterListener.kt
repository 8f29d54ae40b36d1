/*
 * Callback for an inbox filter row; it receives the InboxFilter that was checked.
 */
package tech.lanbelix.mrblack.ui.adapters.inbox

import tech.lanbelix.mrblack.domain.models.inbox.InboxFilter
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface FilterListener : AdapterListener {
    fun onFilterChecked(inboxFilter: InboxFilter)
}
