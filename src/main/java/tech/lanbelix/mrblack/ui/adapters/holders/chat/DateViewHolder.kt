/*
 * Shows the date text of a chat date entry. Other ChatUi subtypes leave the row untouched,
 * including text left from an earlier bind.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.chat

import android.view.View
import tech.lanbelix.mrblack.databinding.ItemDateBinding
import tech.lanbelix.mrblack.domain.models.reso.ChatUi
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.chat.ChatListener

class DateViewHolder(itemView: View) : BaseViewHolder<ChatUi, ChatListener>(itemView) {
	val bind: ItemDateBinding = ItemDateBinding.bind(itemView)

	override fun bind(item: ChatUi, listener: ChatListener?) {
		if (item is ChatUi.DateUi) {
			bind.textDate.text = item.date
		}
	}
}
