/*
 * Binds the webform preferences row: it fills three selectors and four text fields from a
 * PreferencesUi item. Button clicks, selector changes and focus changes go back to the
 * WebformListener, each tagged with the R.id of the view that fired. Selector callbacks compare
 * the chosen text with resolved strings and turn it back into a string resource id, so the
 * listener receives an id rather than displayed text.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.webform

import android.view.View
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemWebformPreferencesBinding
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.extension.get
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener.SettingsListener
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener.SettingsListener.WebformListener

class PreferencesViewHolder(itemview: View) : BaseViewHolder<SettingsUi, SettingsListener>(itemview) {
    val binding = ItemWebformPreferencesBinding.bind(itemView)

    override fun bind(item: SettingsUi, listener: SettingsListener?) {
        // With a null listener the handlers are still set, but the safe calls make each one do
        // nothing.
        if(item is SettingsUi.WebformScreenUi.PreferencesUi && (listener == null || listener is SettingsListener.WebformListener)) {

            // Both buttons call the same method and pass only their view id, so the listener tells
            // them apart by that id.
            binding.buttonGuestlist.setOnClickListener {
                (listener as WebformListener?)?.onButtonResoMessageClick(R.id.buttonGuestlist)
            }

            binding.buttonTableService.setOnClickListener {
                (listener as WebformListener?)?.onButtonResoMessageClick(R.id.buttonTableService)
            }

            /** Вёрстка конкретного Item */
            with(binding) {
                /** Список выбора обязательности использования */
                with(preferredSection) {
                    setSelection(context.getString(item.preferedSection))
                    // Any text other than the required or hide strings, including an unexpected
                    // one, is reported as not_required.
                    onSelectorChangedListener {
                        (listener as WebformListener?)?.onSelectorChanged(
                            R.id.preferredSection,
                            when (it) {
                                getString(R.string.required) -> R.string.required
                                getString(R.string.hide) -> R.string.hide
                                else -> R.string.not_required
                            }
                        )
                    }
                }

                with(allowGuests) {
                    setSelection(context.getString(item.preferedTables))
                    // Anything but the individual_tables text maps to sections.
                    onSelectorChangedListener {
                        (listener as WebformListener?)?.onSelectorChanged(
                            R.id.allowGuests,
                            when (it) {
                                getString(R.string.individual_tables) -> R.string.individual_tables
                                else -> R.string.sections
                            }
                        )
                    }
                }

                with(counterSelector) {
                    setSelection(context.getString(item.counter))
                    // Anything but the show text maps to hide.
                    onSelectorChangedListener {
                        (listener as WebformListener?)?.onSelectorChanged(
                            R.id.counterSelector,
                            when (it) {
                                getString(R.string.show) -> R.string.show
                                else -> R.string.hide
                            }
                        )
                    }
                }

                // maxGuests and age are shown via toString. Like the other fields, the value is
                // reported on focus change, not on each keystroke.
                editGuests.setText(item.maxGuests.toString())
                // Both focus arguments are ignored, so onInputChanged fires when the field gains
                // focus and again when it loses it, sending the current text each time.
                editGuests.setOnFocusChangeListener { _, _ ->
                    (listener as WebformListener?)?.onInputChanged(R.id.editGuests, editGuests.text.get())
                }

                editResoUrl.setText(item.resoUrl)
                editResoUrl.setOnFocusChangeListener { _, _ ->
                    (listener as WebformListener?)?.onInputChanged(R.id.editResoUrl, editResoUrl.text.get())
                }

                editTicketUrl.setText(item.ticketUrl)
                editTicketUrl.setOnFocusChangeListener { _, _ ->
                    (listener as WebformListener?)?.onInputChanged(R.id.editTicketUrl, editTicketUrl.text.get())
                }

                editDrinkingAge.setText(item.age.toString())
                editDrinkingAge.setOnFocusChangeListener { _, _ ->
                    (listener as WebformListener?)?.onInputChanged(R.id.editDrinkingAge, editDrinkingAge.text.get())
                }
            }
        }
    }

    /**
     * Lets the selector callbacks compare chosen text with strings resolved from the context.
     */
    private fun getString(resId: Int): String = context.getString(resId)
}
