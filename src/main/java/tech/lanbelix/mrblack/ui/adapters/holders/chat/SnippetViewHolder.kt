/*
 * Binds a snippet's name and message and forwards taps and long taps to the listener. Through the
 * touch-callback interface, it recolors the row when the row is selected or deleted.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.chat

import android.view.View
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemSnippetBinding
import tech.lanbelix.mrblack.domain.models.chat.SnippetUi
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.communications.SnippetListener

class SnippetViewHolder(
    private val view: View
) : BaseViewHolder<SnippetUi, SnippetListener>(view), SnippetTouchListener {

    private val binding: ItemSnippetBinding = ItemSnippetBinding.bind(view)

    override fun bind(item: SnippetUi, listener: SnippetListener?) {
        with(binding) {
            textSnippetName.text = item.name
            textSnippetMessage.text = item.message
            root.setOnClickListener { listener?.onSnippetClick(item) }
            // Returning true marks the long press as consumed, so the plain click listener does
            // not also fire for the same press.
            root.setOnLongClickListener {
                listener?.onSnippetLongClick(item)
                true
            }
        }
    }

    /**
     * Each callback only swaps the background color resource, and bind never sets the background.
     */
    override fun onItemSelected() {
        binding.root.setBackgroundResource(R.color.colorBastille)
    }

    override fun onItemDelete() {
        binding.root.setBackgroundResource(R.color.colorCharade)
    }

}
