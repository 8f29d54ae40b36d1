package tech.lanbelix.mrblack.ui.adapters.communications

import tech.lanbelix.mrblack.domain.models.reso.ChatUi

/**
 * item is the menu entry picked for message.
 */
interface MessageMenuListener {
    fun onItemMenuClick(item: String, message: ChatUi)
}
