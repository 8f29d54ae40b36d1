package tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.billing

import android.view.View
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemBillingInputStatesBinding
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.enums.EnumStates
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener.SettingsListener

/**
 * One editable billing field (invoice email or tax id) with its Save button. Save is enabled while
 * the typed text differs from the saved one and fits the item's pattern; a tap hands the item,
 * with the typed text in changedText, to a BillingListener.
 */
class InputStatesViewHolder(itemView: View) : BaseViewHolder<SettingsUi, SettingsListener>(itemView) {

    private val binding = ItemBillingInputStatesBinding.bind(itemView)

    override fun bind(item: SettingsUi, listener: SettingsListener?) {
        if (item !is SettingsUi.BillingUi.InputStatesUi) return
        with(binding.viewInputStates) {
            setupInputTitle(item.inputTitle)
            setupInputHint(item.hint)
            val shown = item.changedText.ifEmpty { item.inputText }
            setup(
                inputText = shown,
                inputWatcher = { text ->
                    // a rebind's setText of the text already shown leaves the state alone
                    if (text == item.changedText.ifEmpty { item.inputText }) return@setup
                    item.changedText = text
                    if (item.state != R.string.save) item.state = R.string.save
                    changeButtonText(context.getString(item.state), buttonState(item, text))
                },
                onSwitcherClick = { text ->
                    if (buttonState(item, text) == EnumStates.ENABLE_STATE) {
                        item.changedText = text
                        changeButtonState(EnumStates.DISABLE_STATE)
                        (listener as? SettingsListener.BillingListener)?.onUpdateClick(item, absoluteAdapterPosition)
                    }
                },
                onCompleteAnimation = {
                    // Saved falls back to a disabled Save; Error stays until the text is edited.
                    if (item.state == R.string.saved) {
                        item.state = R.string.save
                        changeButtonText(context.getString(item.state), EnumStates.DISABLE_STATE)
                    }
                }
            )
            changeButtonText(
                context.getString(item.state),
                if (item.state == R.string.error) EnumStates.ERROR_STATE else buttonState(item, shown)
            )
        }
    }

    private fun buttonState(item: SettingsUi.BillingUi.InputStatesUi, text: String): EnumStates {
        val valid = item.pattern?.matcher(text)?.matches() ?: true
        return if (text != item.inputText && valid) EnumStates.ENABLE_STATE else EnumStates.DISABLE_STATE
    }
}
