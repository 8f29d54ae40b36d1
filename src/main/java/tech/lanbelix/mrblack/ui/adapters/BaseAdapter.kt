package tech.lanbelix.mrblack.ui.adapters

import androidx.recyclerview.widget.RecyclerView

import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

/**
 * Subclasses fill data themselves. The item count always follows its size, and every holder is
 * bound with the same callbacks object.
 */
@Suppress("ACCIDENTAL_OVERRIDE")
abstract class BaseAdapter<T, C> : CallbacksAdapter<T, C>() {

    protected val data = arrayListOf<T>()

    override fun onBindViewHolder(holder: BaseViewHolder<T, C>, position: Int) {
        holder.bind(getItem(position), callbacks)
    }

    override fun getItemCount() = data.size
    abstract fun getItem(position: Int): T
    abstract fun submitData(newData: List<T>)
    open val callbacks: C? get() = null
}

/**
 * Lets a subclass override either getCallbacks() or BaseAdapter.callbacks: both are one JVM method
 * (C is unbounded so both erase alike), and BaseAdapter reads it through the property.
 */
abstract class CallbacksAdapter<T, C> : RecyclerView.Adapter<BaseViewHolder<T, C>>() {
    open fun getCallbacks(): C? = null
}
