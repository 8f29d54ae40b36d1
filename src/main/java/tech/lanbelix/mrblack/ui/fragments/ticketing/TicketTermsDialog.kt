/*
 * Shows a venue's ticket fee percent, minimum and maximum fee, who collects the funds, an editable
 * tax value and links to the terms, and the user must tick the agreement box before accepting.
 * When the view is created, the dialog builds a TicketTermsPresenter over a StripeRepository and
 * attaches itself, and the presenter answers with setupView for the stored venue. Each resume asks
 * the presenter to fetch the venues again. If the venue's connect state has flipped,
 * onVenueChanged runs setupView again. Accept and Cancel both dismiss the dialog and post an
 * "EventInfo_ticketRequest" fragment result to the parent fragment manager.
 */
package tech.lanbelix.mrblack.ui.fragments.ticketing

import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.os.bundleOf
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.DialogTicketTermsBinding
import tech.lanbelix.mrblack.databinding.LayoutTicketAgreementBinding
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.extension.colorSpan
import tech.lanbelix.mrblack.extension.currency
import tech.lanbelix.mrblack.extension.getTextOnly
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.extension.setClickableSpan
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.repository.StripeRepository
import tech.lanbelix.mrblack.ui.utils.ErrorManager
import tech.lanbelix.mrblack.ui.widgets.dialogs.BaseDialogFragment
import tech.lanbelix.mrblack.util.DecimalDigitsInputFilter

/**
 * Dialog with the ticketing fees and terms that have to be accepted for the venue.
 */
class TicketTermsDialog : BaseDialogFragment<DialogTicketTermsBinding>(), TicketTermsContract.View {

    /**
     * Stays null when onViewCreated finds no data source, so the later callbacks reach the
     * presenter only through safe calls.
     */
    private var presenter: TicketTermsPresenter? = null

    override fun changeDialogHeight(): Boolean = false

    override fun borderlessDialog(): Boolean = false

    override fun inflate(inflater: LayoutInflater): DialogTicketTermsBinding =
        DialogTicketTermsBinding.inflate(inflater)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // No repository can be built without AppController.dataSource, so the dialog dismisses
        // itself instead of showing empty views.
        AppController.dataSource?.let { dataSource ->
            presenter = TicketTermsPresenter(StripeRepository(requireContext(), dataSource)).apply {
                this.attachView(this@TicketTermsDialog)
                viewIsReady()
            }
        } ?: dismiss()
    }

    /**
     * Runs on every resume, for example after coming back from a connect link opened in another
     * activity, so a venue that became connected refreshes the dialog.
     */
    override fun onResume() {
        super.onResume()
        presenter?.checkVenueChanges()
    }

    /**
     * Detaches before the superclass call, so a request that finishes after dismissal no longer
     * calls back into this view.
     */
    override fun onDismiss(dialog: DialogInterface) {
        presenter?.detachView()
        super.onDismiss(dialog)
    }

    override fun showProgress() {
        //stub for progress bar
    }

    override fun hideProgress() {
        //stub for progress bar
    }

    override fun showError(throwable: Throwable) {
        ErrorManager.onError(throwable, activity)
    }

    /**
     * Called at start and again after each venue change, so texts are rebuilt and each
     * setOnClickListener replaces the earlier listener.
     */
    override fun setupView(venue: Venue) {
        val currency = venue.currency()

        binding.layoutAgreement.also { layout ->
            setupFeesValues(layout, venue, currency)

            // isMrBlack is true only when the venue has neither a Stripe connect id nor Square
            // connect. In that case the funds label shows the fixed string resource instead of the
            // venue name, and the connect views are shown.
            val isMrBlack = venue.stripeConnectId.isNull() && !venue.squareConnect
            val venueName =
                if (isMrBlack) getString(R.string.ticket_terms_and_conditions_mr_black) else venue.name
            layout.textFunds.setText(
                buildSpannableValues(
                    R.string.ticket_terms_and_conditions_collected_funds_label,
                    venueName
                )
            )

            setupStripeConnectionViews(layout, isMrBlack)

            // A null ticketsTax is shown as 0.0 passed through toFormat.
            layout.editTax.setText((venue.ticketsTax ?: 0.0).toFormat())
            layout.editTax.filters = arrayOf(DecimalDigitsInputFilter(3, 2, 100.0))

            setupAgreementLinks(layout)

            // Accept follows the checkbox state, so it can be pressed only while the agreement is
            // ticked.
            layout.checkboxAgreement.setOnCheckedChangeListener { _, checked ->
                layout.buttonAccept.isEnabled = checked
            }

            layout.buttonAccept.setOnClickListener {
                onAcceptClick(layout, venue)
            }

            layout.buttonCancel.setOnClickListener {
                dismiss()

                // The cancel result carries only a false connected flag, with no venue id or tax,
                // so the listener can tell it apart from an accept.
                parentFragmentManager.setFragmentResult(
                    "EventInfo_ticketRequest",
                    bundleOf("EventInfo_stripeConnectedKey" to false)
                )
            }
        }
    }

    override fun setupViews() {
        //stub to setup view on loaded
    }

    override fun onNetworkChanged(connected: Boolean) {
        //stub for network change
    }

    override fun onVenueChanged() {
        presenter?.viewIsReady()
    }

    private fun setupStripeConnectionViews(
        layout: LayoutTicketAgreementBinding,
        isMrBlack: Boolean
    ) {
        // The "not connected" text and both connect buttons are visible only for isMrBlack venues.
        layout.textStripeNotConnect.visibility(isMrBlack)
        layout.buttonSquareConnect.visibility(isMrBlack)
        layout.buttonStripeConnect.visibility(isMrBlack)

        layout.buttonSquareConnect.setOnClickListener {
            // The links come from the arguments set in newInstance. A missing key yields "", which
            // is still passed to showLink.
            requireArguments().getString(squareLinkKey, "")?.let { showLink(it) }
        }
        layout.buttonStripeConnect.setOnClickListener {
            requireArguments().getString(stripeLinkKey, "")?.let { showLink(it) }
        }
    }

    private fun setupFeesValues(
        layout: LayoutTicketAgreementBinding,
        venue: Venue,
        currency: String
    ) {
        // For example, ticketsFeePercent 2.5 gives "2.50%", and a null value gives "0.00%".
        val percentValue = "%.2f%%".format(venue.ticketsFeePercent ?: 0.0)
        layout.textTicketFree.setText(
            buildSpannableValues(
                R.string.ticket_terms_and_conditions_free,
                percentValue
            )
        )

        // The currency symbol is placed before the amount rounded to two decimals, so "$" and 1.5
        // give "$1.50".
        val minValue = "%s%.2f".format(currency, venue.ticketsFee)
        layout.textMinFee.setText(buildSpannableValues(R.string.ticket_terms_and_conditions_min, minValue))

        val maxValue = "%s%.2f".format(currency, venue.maxTicketsFee)
        layout.textMaxFee.setText(buildSpannableValues(R.string.ticket_terms_and_conditions_max, maxValue))
    }

    private fun onAcceptClick(layout: LayoutTicketAgreementBinding, venue: Venue) {
        // Dismisses first, then builds the result from the layout and venue it already holds.
        dismiss()

        val result = Bundle()
        // The venue id is put into the bundle only when it is not null, so the receiver must cope
        // with "venueIdKey" being absent.
        venue.id?.let { result.putLong("venueIdKey", it) }
        // Tax text that does not parse, such as an empty field, is sent as 0.0.
        result.putDouble(taxKey, layout.editTax.getTextOnly().toDoubleOrNull() ?: 0.0)
        // The connected flag looks only at stripeConnectId being non-null. Square connect is not
        // counted here.
        result.putBoolean("EventInfo_stripeConnectedKey", venue.stripeConnectId.isNotNull())

        parentFragmentManager.setFragmentResult("EventInfo_ticketRequest", result)
    }

    /**
     * Makes the whole resource text a clickable span from index 0 in darkSkyBlue, and a tap opens
     * the given link.
     */
    private fun getClickableSpan(textId: Int, link: String): SpannableString =
        SpannableString(getString(textId)).apply {
            val colorLink = requireContext().getColor(R.color.darkSkyBlue)
            setClickableSpan(0, color = colorLink) {
                showLink(link)
            }
        }

    private fun setupAgreementLinks(layout: LayoutTicketAgreementBinding) {
        // Without LinkMovementMethod, the clickable spans in this TextView would not receive taps.
        layout.textTermsLinks.movementMethod = LinkMovementMethod.getInstance()

        // Joins the three clickable titles into a "A, B and C." sentence with plain separators.
        val term = SpannableStringBuilder()
            .append(getClickableSpan(R.string.terms_of_service, "https://www.venue-app.example/terms"))
            .append(", ")
            .append(getClickableSpan(R.string.ticketing_terms, "https://www.venue-app.example/ticketing-terms"))
            .append(" and ")
            .append(getClickableSpan(R.string.privacy_policy, "https://www.venue-app.example/privacy"))
            .append(".")
        layout.textTermsLinks.setText(term, TextView.BufferType.SPANNABLE)
    }

    private fun showLink(link: String) {
        // Hands the URI to any activity that handles ACTION_VIEW.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
    }

    /**
     * Produces "label value", where only the value is colored with colorWhiteText.
     */
    private fun buildSpannableValues(@StringRes stringRes: Int, value: String): SpannableStringBuilder {
        val prefix = getString(stringRes)
        val postfix = requireContext().colorSpan(value, R.color.colorWhiteText, 0)

        return SpannableStringBuilder(prefix).append(" ").append(postfix)
    }

    companion object {
        const val agreementKey = "agreementKey"
        /**
         * Key under which the accept result carries the tax value.
         */
        const val taxKey = "taxKey"

        private const val squareLinkKey = "squareLinkKey"
        private const val stripeLinkKey = "stripeLinkKey"

        @JvmStatic
        fun newInstance(squareLink: String, stripeLink: String): TicketTermsDialog {
            val args = Bundle().apply {
                putString(squareLinkKey, squareLink)
                putString(stripeLinkKey, stripeLink)
            }

            return TicketTermsDialog().apply {
                arguments = args
            }
        }
    }
}
