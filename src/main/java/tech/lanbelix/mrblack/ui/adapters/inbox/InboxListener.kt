/*
 * Callback that an inbox row uses to report a tapped card with its InboxUi.
 */
package tech.lanbelix.mrblack.ui.adapters.inbox

import tech.lanbelix.mrblack.domain.models.inbox.InboxUi
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface InboxListener : AdapterListener {
    fun onCardClick(item: InboxUi)
}
