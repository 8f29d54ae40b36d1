/*
 * Fills one contact row with the item's name and phone, builds the avatar from the name split into
 * two parts, and reports a tap on the row container to the listener with just the phone.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.contacts

import android.view.View
import tech.lanbelix.mrblack.databinding.FragmentCreateResoSearchElementBinding
import tech.lanbelix.mrblack.domain.ContactUi
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions
import tech.lanbelix.mrblack.extension.gone
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.contacts.ContactsListener

class ContactViewHolder(itemView: View) : BaseViewHolder<ContactUi, ContactsListener>(itemView) {

    override fun bind(item: ContactUi, listener: ContactsListener?) {
        // The binding is rebuilt from itemView on every bind, not cached in a field as in the
        // other holders.
        val binding = FragmentCreateResoSearchElementBinding.bind(itemView)
        binding.contactName.text = item.name
        binding.contactPhone.text = item.phone
        // getNamePairFromFull is a member extension of ReservationsUiExtensions, so it resolves
        // only inside with(...); the returned pair is destructured into the two name parts given
        // to the photo view.
        val (firName, las) = with(ReservationsUiExtensions) { item.name.getNamePairFromFull() }
        binding.contactPhoto.set(
            -1L,
            userFirstName = firName,
            userSecondName = las
        )
        binding.infoButton.gone()
        // With a null listener the tap does nothing.
        binding.contactRL.setOnClickListener { listener?.onContactClick(phone = item.phone) }
    }
}
