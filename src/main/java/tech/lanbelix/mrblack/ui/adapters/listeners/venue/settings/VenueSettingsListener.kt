/*
 * The outer interface declares no methods and only groups the settings callbacks. MenuListener
 * serves the menu rows. SettingsListener carries the callbacks any settings row can fire, such as
 * links and contact taps. BillingListener and WebformListener extend it. Holders shared by both
 * screens call only the base methods and cast the listener to reach the screen-specific ones; on
 * the other screen that cast yields null, so the tap does nothing.
 */
package tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings

import tech.lanbelix.mrblack.domain.models.venue.settings.ISettingsButton
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsMenuUi
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi.WebformScreenUi
import tech.lanbelix.mrblack.ui.adapters.listeners.AdapterListener

/**
 * Callbacks of the venue settings screens: the menu, and the rows shared by billing and webform,
 * each of which adds its own.
 */
interface VenueSettingsListener {

    interface MenuListener : AdapterListener {
        fun onItemClick(item: SettingsMenuUi.ItemUi)
    }

    interface SettingsListener : AdapterListener {
        fun onButtonClick(buttonType: ISettingsButton, customerId: String, buttonResId: Int)
        fun onLinkClick(link: String)
        fun onContactPhoneClick(phone: String)
        fun onContactEmailClick(email: String)

        interface BillingListener : SettingsListener {
            fun onSaveProgressChanges(progress: Int, position: Int)
            fun onTermsClick(termsResId: Int, termsText: String)
            fun onRequirePhotoClick(requirePhoto: Boolean, position: Int)
            fun onInvoiceButtonClick(link: String)
            fun onExpandInvoices()
            // InputStatesViewHolder calls this after storing the typed value in changedText and
            // disabling its Save button.
            fun onUpdateClick(inputStatesUi: SettingsUi.BillingUi.InputStatesUi, position: Int)
            fun onChangePlanClick(subscriptionUi: SettingsUi.BillingUi.SubscriptionUi)
        }

        interface WebformListener : SettingsListener {
            fun onCopyClick(link: String)
            fun onButtonResoMessageClick(buttonId: Int)
            fun onSelectorChanged(selector: Int, selectedId: Int)
            fun onInputChanged(nameRes: Int, text: String)
            fun onEditVirtualUser(user: WebformScreenUi.VirtualUsersUi)
            fun onDeleteVirtualUser(user: WebformScreenUi.VirtualUsersUi)
        }
    }
}
