package tech.lanbelix.mrblack.ui.adapters

import androidx.recyclerview.widget.RecyclerView

import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

/**
 * Subclasses fill data themselves. The item count always follows its size, and every holder is
 * bound with the same callbacks object.
 */
abstract class BaseAdapter<T, C : AdapterListener> : RecyclerView.Adapter<BaseViewHolder<T, C>>() {

    protected val data = arrayListOf<T>()

    override fun onBindViewHolder(holder: BaseViewHolder<T, C>, position: Int) {
        holder.bind(getItem(position), callbacks)
    }

    override fun getItemCount() = data.size
    abstract fun getItem(position: Int): T
    abstract fun submitData(newData: List<T>)
    abstract val callbacks: C
}
