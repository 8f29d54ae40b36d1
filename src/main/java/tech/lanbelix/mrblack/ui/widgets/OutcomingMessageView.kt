/*
 * Outgoing chat message bubble. setup takes the background and optional title from the message
 * type, shows the time and text, and routes menu button clicks to the chat listener.
 */
package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import tech.lanbelix.mrblack.databinding.ViewOutcomingMessageBinding
import tech.lanbelix.mrblack.domain.models.chat.PrepaymentUi
import tech.lanbelix.mrblack.domain.models.reso.ChatUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.isNotNullOrZero
import tech.lanbelix.mrblack.extension.setDrawable
import tech.lanbelix.mrblack.extension.setTextColor2
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.listeners.chat.ChatListener

class OutcomingMessageView : ConstraintLayout {

    private val binding = ViewOutcomingMessageBinding.inflate(inflater(), this)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    fun setup(message: ChatUi.Message.OutcomingMessageUi, listener: ChatListener?) {

        binding.layoutMessage.setDrawable(message.type.outcomingBackId)

        // the menu button is kept hidden regardless of the message
        ChatUi.Message.menuVisible(message)
        binding.buttonMenu.visibility(false, false)

        binding.textTime.text = message.time

        // The title view's visibility follows titleId; a null titleId leaves any earlier title
        // text and color in place.
        binding.textMessageTitle.visibility(message.type.titleId.isNotNullOrZero())
        message.type.titleId?.apply { binding.textMessageTitle.text = context.getString(this) }
        message.type.titleColorId?.apply { binding.textMessageTitle.setTextColor2(this) }

        // Deposit messages show text built from their prepayment. They fall back to the plain
        // message when there is no prepayment or the conversion yields null.
        binding.textMessage.text = if (ChatUi.Message.isDeposit(message))
            message.prepayment?.let { PrepaymentUi.toChatMessage(it) } ?: message.message
        else message.message

        // The listener receives the clicked view and the message; with a null listener the click
        // does nothing.
        binding.buttonMenu.setOnClickListener {
            listener?.onMenuButtonClick(it, message)
        }
    }
}
