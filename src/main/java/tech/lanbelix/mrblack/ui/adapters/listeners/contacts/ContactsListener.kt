/*
 * Reports a tapped contact by its phone number string.
 */
package tech.lanbelix.mrblack.ui.adapters.listeners.contacts

import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface ContactsListener : AdapterListener {
    fun onContactClick(phone: String)
}
