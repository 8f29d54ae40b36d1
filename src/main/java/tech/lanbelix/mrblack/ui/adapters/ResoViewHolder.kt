/*
 * Holder base apart from BaseViewHolder: bind receives a non-null item and a map of
 * AdapterListener values keyed by string, instead of one callback.
 */
package tech.lanbelix.mrblack.ui.adapters

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

abstract class ResoViewHolder<T : Any, C : Map<String, AdapterListener>>(itemView: View) :
    RecyclerView.ViewHolder(itemView) {

    protected val context: Context = itemView.context

    abstract fun bind(item: T, listeners: C)
}
