/*
 * Binds an inbox message card with its new marker, name, time, optional event line and message
 * text. Each status line is shown only when its status is non-null. Both status lines are built
 * the same way: the status name resource goes into a labelled format string, and the text is then
 * coloured with the status's own colour from a fixed character index. Clicking the card passes the
 * item to the listener.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.inbox

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemInboxMessageCardBinding
import tech.lanbelix.mrblack.domain.models.inbox.InboxUi
import tech.lanbelix.mrblack.enums.status.DepositStatus
import tech.lanbelix.mrblack.enums.status.InboxResoStatus
import tech.lanbelix.mrblack.extension.colorSpan
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.inbox.InboxListener
import android.view.View

class InboxMessageCardViewHolder(
    itemView: View) : BaseViewHolder<InboxUi, InboxListener>(itemView) {
    private val binding = ItemInboxMessageCardBinding.bind(itemView)
    override fun bind(item: InboxUi, listener: InboxListener?) {
        binding.apply {
            imageNew.visibility(item.newMessage, false)
            textName.text = item.name
            textTime.text = item.timeUi
            textEvent.visibility(item.eventInfo.isNotBlank())
            textEvent.text = item.eventInfo
            textResoStatus.visibility(item.resoStatus.isNotNull())
            textDepositStatus.visibility(item.depositStatus.isNotNull())
            // The setters below run even for hidden views, so a recycled card always gets its old
            // status text cleared.
            textResoStatus.text = buildStatusSpan(item.resoStatus)
            textDepositStatus.text = buildDepositSpan(item.depositStatus)
            textMessage.text = item.message
            root.setOnClickListener { listener?.onCardClick(item) }
        }
    }
    private fun buildDepositSpan(depositStatus: DepositStatus?): CharSequence {
        // A null status gives empty text, and bind has already hidden the view in that case.
        depositStatus?: return ""
        val savedString = context.getString(depositStatus.nameId)
        // The 9 below is a fixed start index into this formatted string, so it stays correct only
        // while the label before the inserted name keeps that length.
        val text = context.getString(R.string.deposit_s, savedString)
        // Colour the text that follows the label prefix
        return context.colorSpan(text, depositStatus.colorId, 9)
    }
    private fun buildStatusSpan(resoStatus: InboxResoStatus?): CharSequence {
        resoStatus?: return ""
        val savedString = context.getString(resoStatus.nameId)
        // The 8 below is a fixed start index, so it depends on the length of this resource's label
        // in the same way.
        val text = context.getString(R.string.status_s, savedString)
        // Colour the text that follows the label prefix
        return context.colorSpan(text, resoStatus.colorId, 8)
    }
}
