/*
 * Reports a tapped custom message by its text.
 */
package tech.lanbelix.mrblack.ui.adapters.staffMessages

import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface CustomMessageListener : AdapterListener {
    fun onMessageClick(message: String)
}
