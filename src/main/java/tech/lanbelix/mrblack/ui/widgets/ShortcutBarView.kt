package tech.lanbelix.mrblack.ui.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import tech.lanbelix.mrblack.databinding.ViewShortcutBarBinding
import tech.lanbelix.mrblack.enums.ShortcutEnum
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.extension.visibility

/**
 * Row of quick actions under a reservation card: messages, assign lead, request payment, assign
 * table and assign staff. The listener gets the id of the tapped button (R.id.buttonMessages, ...).
 */
class ShortcutBarView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {

    private val binding = ViewShortcutBarBinding.inflate(inflater(), this)

    private val buttons = with(binding) {
        mapOf(
            ShortcutEnum.MESSAGES to buttonMessages,
            ShortcutEnum.ASSIGN_LEAD to buttonAssignLead,
            ShortcutEnum.REQUEST_PAYMENT to buttonRequestPayment,
            ShortcutEnum.ASSIGN_TABLE to buttonAssignTable,
            ShortcutEnum.ASSIGN_STAFF to buttonAssignStaff,
        )
    }

    init {
        orientation = HORIZONTAL
    }

    /** Shows the buttons of the given actions and hides the others. */
    fun setup(menu: List<ShortcutEnum>) = buttons.forEach { (action, button) ->
        button.visibility(action in menu)
    }

    fun showButtonAssignTable(show: Boolean) = binding.buttonAssignTable.visibility(show)

    fun showButtonAssignStaff(show: Boolean) = binding.buttonAssignStaff.visibility(show)

    fun setMessagesCounter(messages: Int, unread: Int) = binding.buttonMessages.setCounterValue(messages, unread)

    fun setListener(func: (Int) -> Unit) = buttons.values.forEach { button ->
        button.setOnClickListener { func(button.id) }
    }
}
