/*
 * Lists snippets and supports both bulk replacement and single-item edits, each paired with the
 * narrowest RecyclerView notification: submitData resets the list, addItem appends, updateItem
 * swaps an item in place by id, and onItemDelete removes by position.
 */
package tech.lanbelix.mrblack.ui.adapters.communications

import android.view.ViewGroup

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.models.chat.SnippetUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.BaseAdapter
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.holders.chat.SnippetViewHolder

class SnippetAdapter(private val listener: SnippetListener) : BaseAdapter<SnippetUi, SnippetListener>() {

    override fun getCallbacks() = listener

    override fun getItem(position: Int) = data[position]

    override fun submitData(newData: List<SnippetUi>) {
        // When the count changes, all old rows are reported removed and the new range inserted.
        val sizeChanged = data.size != newData.size
        if (sizeChanged)
            // Removal is reported with the old size before clearing, so going from 3 to 5 items
            // reports 3 removed, then 5 inserted.
            notifyItemRangeRemoved(0, data.size)
        data.clear()
        data.addAll(newData)
        if (sizeChanged) notifyItemRangeInserted(0, data.size)
        else notifyItemRangeChanged(0, data.size)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<SnippetUi, SnippetListener> =
            SnippetViewHolder(parent.inflater().inflate(R.layout.item_snippet, parent, false)) as BaseViewHolder<SnippetUi, SnippetListener>

    fun addItem(snippetUi: SnippetUi) {
        data.add(snippetUi)
        notifyItemInserted(data.lastIndex)
    }

    fun updateItem(snippetUi: SnippetUi) {
        // Finds the first item with the same id, then its index through indexOf; an unknown id
        // leaves the list untouched.
        val index = data.find { snippetUi.id == it.id }?.let(data::indexOf) ?: -1
        if (index >= 0) {
            data.removeAt(index)
            data.add(index,snippetUi)
            notifyItemChanged(index)
        }
    }

    fun onItemDelete(position: Int) {
        // position must be within the list; removeAt throws otherwise.
        data.removeAt(position)
        notifyItemRemoved(position)
    }
}
