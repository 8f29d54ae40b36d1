/*
 * Base holder that BaseAdapter.onBindViewHolder binds with one item and the adapter's callbacks,
 * which may be null; context comes from the item view.
 */
package tech.lanbelix.mrblack.ui.adapters

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

abstract class BaseViewHolder<T, out C>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val context: Context = itemView.context
    abstract fun bind(item: T, listener: @UnsafeVariance C?)
}
