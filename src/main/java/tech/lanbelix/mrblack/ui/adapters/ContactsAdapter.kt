/*
 * Lists the contacts whose name matches a search filter, binding each through ContactViewHolder
 * with the adapter's ContactsListener.
 */
package tech.lanbelix.mrblack.ui.adapters

import android.view.ViewGroup

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.ContactUi
import tech.lanbelix.mrblack.extension.inflater
import tech.lanbelix.mrblack.ui.adapters.holders.contacts.ContactViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.contacts.ContactsListener

class ContactsAdapter(
    private val listener: ContactsListener
) : BaseAdapter<ContactUi, ContactsListener>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ContactUi, ContactsListener> =
        ContactViewHolder(parent.inflater().inflate(R.layout.fragment_create_reso_search_element, parent, false))

    /**
     * The match is a case-insensitive substring test, so an empty filter keeps every contact and
     * "an" keeps both "Anna" and "Dan"; the list is replaced whole and every row redrawn.
     */
    fun submitList(newList: List<ContactUi>, filter: String) {
        data.clear()
        data.addAll(newList.filter { it.name.contains(filter, true) })
        notifyDataSetChanged()
    }

    /**
     * Does nothing, so submitList is the only way items get in.
     */
    override fun submitData(newData: List<ContactUi>) = Unit

    override val callbacks: ContactsListener
        get() = listener
    override fun getItem(position: Int): ContactUi = data[position]
}
