/*
 * Lets a chat row report a menu tap with the anchor view and message.
 */
package tech.lanbelix.mrblack.ui.adapters.listeners.chat

import android.view.View
import tech.lanbelix.mrblack.domain.models.reso.ChatUi
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

interface ChatListener : AdapterListener {
    fun onMenuButtonClick(v: View, message: ChatUi)
}
