/*
 * Reports a phone choice with its id and adapter position.
 */
package tech.lanbelix.mrblack.ui.adapters.inbox

import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface InboxPhoneListener : AdapterListener {
    fun onSelectClick(id: Long, phone: String, position: Int)
}
