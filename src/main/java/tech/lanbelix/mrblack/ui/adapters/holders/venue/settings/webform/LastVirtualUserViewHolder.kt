/*
 * Binds the LastUser row of the webform's virtual users list. Its name and link go to the row
 * view, and edit and delete pass the item itself to the listener.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.webform

import android.view.View
import tech.lanbelix.mrblack.databinding.ItemWebformLastVirtualUserBinding
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener.SettingsListener

/**
 * Edit and delete go to a WebformListener; with any other listener they do nothing.
 */
class LastVirtualUserViewHolder(itemView: View) : BaseViewHolder<SettingsUi, SettingsListener>(itemView) {

    private val binding = ItemWebformLastVirtualUserBinding.bind(itemView)

    override fun bind(item: SettingsUi, listener: SettingsListener?) {
        // Other SettingsUi kinds return early and leave the recycled view as it was.
        if (item !is SettingsUi.WebformScreenUi.VirtualUsersUi.LastUser) return
        with(binding.viewLastUser) {
            setUserName(item.name, item.link)
            setEditClickListener { (listener as? SettingsListener.WebformListener)?.onEditVirtualUser(item) }
            setDeleteClickListener { (listener as? SettingsListener.WebformListener)?.onDeleteVirtualUser(item) }
        }
    }
}
