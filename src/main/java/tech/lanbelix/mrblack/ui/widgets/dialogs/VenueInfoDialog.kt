/*
 * Shows a venue's phone number and Stripe connection status in a borderless, full-width dialog.
 * newInstance stores a serializable WrapperVenueInfo in the arguments. setupViews, which the base
 * class runs after inflation, reads it back, shows the phone with a country flag and colours the
 * status. The connect button is shown only when the venue is not connected and opens its Stripe
 * connection page.
 */
package tech.lanbelix.mrblack.ui.widgets.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.DialogVenueInfoBinding
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperVenueInfo
import tech.lanbelix.mrblack.extension.colorSpan
import tech.lanbelix.mrblack.extension.getCountyFlag
import tech.lanbelix.mrblack.extension.visibility

class VenueInfoDialog : BaseDialogFragment<DialogVenueInfoBinding>() {

    override fun inflate(inflater: LayoutInflater) = DialogVenueInfoBinding.inflate(inflater)
    override fun borderlessDialog(): Boolean = true
    override fun changeDialogHeight(): Boolean = true

    override fun setupViews() {
        // Without the argument, setup stops here, so no text is filled and no click listeners,
        // including close, are set.
        if (requireArguments().containsKey(venueInfoKey).not()) return
        val info = requireArguments().getSerializable(venueInfoKey) as WrapperVenueInfo
        binding.apply {
            textPhone.text = info.phone
            textPhone.setCompoundDrawablesRelativeWithIntrinsicBounds(
                getCountyFlag(requireContext(), info.phone), 0, 0, 0
            )

            // Both the status text and its colour follow stripeConnected: true gives the connected
            // string in lime, false gives the not-connected string in red.
            val status = getString(if (info.stripeConnected) R.string.connected else R.string.not_connected)
            val color = if (info.stripeConnected) R.color.colorLimeade else R.color.color_radical_red
            textStripeStatus.text = requireContext().colorSpan(status, color, 0)
            buttonConnect.visibility(!info.stripeConnected)

            buttonClose.setOnClickListener { this@VenueInfoDialog.dismiss() }
            buttonConnect.setOnClickListener { openLink(info.id) }
        }
    }

    private fun openLink(venueId: Long) {
        // ACTION_VIEW with this URI lets the system pick an app to open the page.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AppController.getStripeConnectionPage(venueId))))
    }

    companion object {
        /**
         * Shared by newInstance and setupViews so the stored wrapper can be found again.
         */
        const val venueInfoKey = "venueInfoKey"
        fun newInstance(wrapper: WrapperVenueInfo): VenueInfoDialog {
            val bundle = Bundle().apply {
                putSerializable(venueInfoKey, wrapper)
            }
            return VenueInfoDialog().apply {
                arguments = bundle
            }
        }
    }
}
