/*
 * Displays a read-only summary of one customer. The newInstance factory stores the CustomerUi in
 * the arguments bundle, and onViewCreated reads it back and fills each field. Because the data
 * lives in the arguments, a recreated dialog shows the same customer again. Tags become plain
 * TextViews built at runtime. The call and email buttons hide when their value is empty and
 * otherwise hand off to the system through implicit intents.
 */
package tech.lanbelix.mrblack.ui.dialogs

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import tech.lanbelix.mrblack.databinding.LayoutCustomerInfoBinding
import tech.lanbelix.mrblack.domain.models.wrappers.CustomerUi
import tech.lanbelix.mrblack.extension.visibility

/**
 * The guest's card from the chat: contact, tags, visits, spend and who booked last; call and
 * e-mail open the phone's dialer and mail app.
 */
class CustomerInfoDialog : DialogFragment() {

    companion object {
        private const val CUSTOMER_KEY = "customerKey"

        /**
         * Create the dialog through this factory: the default constructor leaves no arguments, and
         * requireArguments in onViewCreated would then throw.
         */
        fun newInstance(customer: CustomerUi) = CustomerInfoDialog().apply {
            arguments = bundleOf(CUSTOMER_KEY to customer)
        }
    }

    private lateinit var binding: LayoutCustomerInfoBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToRoot is false; the DialogFragment places the returned root itself.
        binding = LayoutCustomerInfoBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Unchecked cast: a missing or differently typed value under the key throws here.
        val customer = requireArguments().getSerializable(CUSTOMER_KEY) as CustomerUi
        with(binding) {
            textName.text = customer.name
            ratingBar.rating = customer.rating
            textPhone.text = customer.phone
            textEmail.text = customer.email
            textFirstVisit.text = customer.firstVisit
            textLastVisit.text = customer.lastVisit
            textLastTableReso.text = customer.lastTableReso
            textVisitsTable.text = customer.visitsTable
            textLastGuestReso.text = customer.lastGuestReso
            textVisitsGuest.text = customer.visitsGuest
            textTotalVisits.text = customer.totalVisits.toString()
            textBookedBy.text = customer.lastBookedBy.name
            textRoles.text = customer.lastBookedBy.roles
            textTotalSpend.text = customer.totalSpend
            textAverageSpend.text = customer.averageSpend
            textTotalCancellations.text = customer.cancellations.toString()
            textTotalNoShow.text = customer.noShow.toString()

            // Old tag views are removed first, so a repeated onViewCreated never duplicates tags.
            layoutTags.removeAllViews()
            customer.tags.forEach { tag ->
                layoutTags.addView(TextView(requireContext()).apply {
                    text = tag.name
                    setPadding(16, 4, 16, 4)
                })
            }
            layoutTags.visibility(customer.tags.isNotEmpty())

            buttonCall.visibility(customer.phone.isNotEmpty())
            buttonCall.setOnClickListener {
                // ACTION_DIAL only opens the dialer with the number filled in and needs no call
                // permission.
                startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${customer.phone}")))
            }
            buttonSendEmail.visibility(customer.email.isNotEmpty())
            buttonSendEmail.setOnClickListener {
                // ACTION_SENDTO with a mailto: URI limits the handlers to email apps.
                startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:${customer.email}")))
            }
            buttonClose.setOnClickListener { dismiss() }
        }
    }
}
