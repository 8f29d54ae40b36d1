/*
 * Binds the billing deposits setting. A seek bar splits the deposit between customer and venue,
 * and a save button sends the venue share. Two toggles choose whether a photo is required, and two
 * buttons open term texts. The item keeps the UI state across rebinds: progress is the saved
 * customer share, changedProgress is the pending one (negative means none), state is the button
 * label resource, and requirePhoto holds the toggle. The bar itself shows the venue share, which
 * is max minus the customer share.
 */
package tech.lanbelix.mrblack.ui.adapters.holders.venue.settings.billing

import android.text.SpannableStringBuilder
import android.view.View
import androidx.annotation.DrawableRes
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.ItemBillingDepositsBinding
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.enums.EnumStates
import tech.lanbelix.mrblack.extension.colorSpan
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.extension.onProgressChanged
import tech.lanbelix.mrblack.extension.setAlpha
import tech.lanbelix.mrblack.extension.setDrawable
import tech.lanbelix.mrblack.ui.adapters.BaseViewHolder
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener

class DepositsViewHolder(itemView: View) :
    BaseViewHolder<SettingsUi, VenueSettingsListener.SettingsListener>(itemView) {

    private val bind = ItemBillingDepositsBinding.bind(itemView)

    override fun bind(
        item: SettingsUi,
        listener: VenueSettingsListener.SettingsListener?
    ) {
        if (item !is SettingsUi.BillingUi.DepositsUi) { return }
        // Every click handler needs BillingListener methods, so with a null listener or a plain
        // SettingsListener the row is left unbound.
        if (listener.isNull() || listener !is VenueSettingsListener.SettingsListener.BillingListener) { return }

        bind.apply {
            // The seek bar holds the venue share, the item keeps the customer share
            val shownProgress =
                if (item.changedProgress >= 0) {
                    // For example, with max 100 and a pending customer share of 30, the bar shows
                    // 70 for the venue; with no pending change, the saved share is used instead.
                    seekBarPercents.max - item.changedProgress
                } else {
                    seekBarPercents.max - item.progress
                }
            seekBarPercents.progress = shownProgress
            setupDepositPercentage(item, shownProgress)
            // The button is disabled while the shown venue share matches the saved one, and
            // enabled otherwise.
            buttonSavePercent.changeText(
                context.getString(item.state),
                if (seekBarPercents.max - item.progress == shownProgress) EnumStates.DISABLE_STATE else EnumStates.ENABLE_STATE
            )

            seekBarPercents.onProgressChanged { progress ->
                setupDepositPercentage(item, progress)
                // This flag is true when the bar matches the saved share; in that case the label
                // is kept and the button is disabled, otherwise the label becomes save and the
                // button is enabled.
                val isChanged = seekBarPercents.max - item.progress == progress

                item.state = if (isChanged) {
                    item.state
                } else {
                    R.string.save
                }
                buttonSavePercent.changeText(
                    context.getString(item.state),
                    if (isChanged) EnumStates.DISABLE_STATE else EnumStates.ENABLE_STATE
                )
                // The pending customer share is stored back on the item, so a rebind after
                // scrolling restores the moved bar.
                item.changedProgress = seekBarPercents.max - progress
            }

            // This must run after the seek bar progress is set, because it compares that progress
            // with the saved share.
            setupTextStatesView(this, item, listener)
            setupRequirePhotoViews(item.requirePhoto)

            textDisabled.setOnClickListener { view ->
                view.isSelected = !view.isSelected
                // Tapping flips this view's selection, and requirePhoto becomes the opposite of
                // that selection; the enabled view below sets it to its own selection without
                // inverting.
                item.requirePhoto = !view.isSelected
                setupRequirePhotoViews(item.requirePhoto)
                listener.onRequirePhotoClick(item.requirePhoto, absoluteAdapterPosition)
            }
            textEnabled.setOnClickListener { view ->
                view.isSelected = !view.isSelected
                item.requirePhoto = view.isSelected
                setupRequirePhotoViews(item.requirePhoto)
                listener.onRequirePhotoClick(item.requirePhoto, absoluteAdapterPosition)
            }
            buttonDepositsTerms.setOnClickListener {
                // Each terms button passes its own title resource together with the matching text
                // held on the item.
                listener.onTermsClick(R.string.deposits_terms, item.depositTerms)
            }
            buttonTicketingTerms.setOnClickListener {
                listener.onTermsClick(R.string.ticketing_terms, item.ticketingTerms)
            }
        }
    }

    private fun setupTextStatesView(
        binding: ItemBillingDepositsBinding,
        item: SettingsUi.BillingUi.DepositsUi,
        listener: VenueSettingsListener.SettingsListener.BillingListener,
    ) {
        // Sets the initial button state: error if the label is the error string, disabled when the
        // bar shows the saved share, and enabled otherwise.
        when {
            item.state == R.string.error -> EnumStates.ERROR_STATE
            binding.seekBarPercents.max - binding.seekBarPercents.progress == item.progress -> EnumStates.DISABLE_STATE
            else -> EnumStates.ENABLE_STATE
        }.let { state ->
            binding.buttonSavePercent.apply {
                // When the button animation completes, a saved label returns to a disabled save,
                // and an error label turns into saved with the button enabled.
                setOnCompleteAnimation {
                    when {
                        item.state == R.string.saved -> {
                            item.state = R.string.save
                            binding.buttonSavePercent.changeText(
                                context.getString(item.state),
                                EnumStates.DISABLE_STATE
                            )
                        }
                        item.state == R.string.error -> {
                            item.state = R.string.saved
                            binding.buttonSavePercent.changeText(
                                context.getString(item.state),
                                EnumStates.ENABLE_STATE
                            )
                        }
                    }
                }
                changeText(context.getString(item.state), state)
                setOnClickListener {
                    // The button is disabled before the listener is told; the listener receives
                    // the venue share (max minus progress) and this row's adapter position.
                    binding.buttonSavePercent.changeState(EnumStates.DISABLE_STATE)
                    listener.onSaveProgressChanges(
                        binding.seekBarPercents.max - binding.seekBarPercents.progress,
                        absoluteAdapterPosition
                    )
                }
            }
        }
    }

    /**
     * The two labels always get opposite alpha flags, and only the one matching the condition gets
     * the deposits background drawable.
     */
    private fun setupRequirePhotoViews(condition: Boolean) = bind.apply {
        textEnabled.setAlpha(condition)
        textDisabled.setAlpha(!condition)

        textEnabled.setDrawable(getRequirePhotoDrawable(condition))
        textDisabled.setDrawable(getRequirePhotoDrawable(!condition))
    }

    @DrawableRes
    private fun getRequirePhotoDrawable(condition: Boolean): Int? =
        if (condition) {
            R.drawable.back_button_deposits
        } else {
            null
        }

    /**
     * With max 100 and venuePercent 70, this builds "Customer 30% | Venue 70%", with both numbers
     * colored dusk yellow; customerPercent holds everything after "Customer ", not only the
     * customer number.
     */
    private fun setupDepositPercentage(item: SettingsUi.BillingUi.DepositsUi, venuePercent: Int) {
        val customerPercent =
            SpannableStringBuilder()
                .append(
                    context.colorSpan(
                        String.format("%d%%", bind.seekBarPercents.max - venuePercent),
                        R.color.duskYellow,
                        0
                    )
                )
                .append(" | Venue ")
                .append(
                    context.colorSpan(
                        String.format("%d%%", venuePercent),
                        R.color.duskYellow,
                        0
                    )
                )

        bind.textDepositPercentage.text =
            SpannableStringBuilder()
                .append("Customer ")
                .append(customerPercent)
    }
}
