/*
 * Hosts the venue billing settings list and connects it to a BillingPresenter. Adapter row events
 * arrive through the BillingListener callbacks and are forwarded to the presenter, which answers
 * through the BillingContract.View methods to render, update or remove rows by adapter position.
 * Navigation, external links, dialing and email are handled directly in the fragment. Terms edits
 * go through a TermsInputDialog targeted at this fragment, whose result returns via
 * onActivityResult to the presenter.
 */
package tech.lanbelix.mrblack.ui.fragments.venue.settings

import android.content.Intent
import android.view.LayoutInflater
import androidx.core.net.toUri
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentBillingBinding
import tech.lanbelix.mrblack.domain.Constants
import tech.lanbelix.mrblack.domain.models.venue.settings.ISettingsButton
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.presenter.settings.billing.BillingPresenter
import tech.lanbelix.mrblack.repository.BillingRepository
import tech.lanbelix.mrblack.ui.adapters.listeners.venue.settings.VenueSettingsListener
import tech.lanbelix.mrblack.ui.adapters.settings.billing.BillingAdapter
import tech.lanbelix.mrblack.ui.adapters.settings.billing.BillingAdapterDecoration
import tech.lanbelix.mrblack.ui.dialogs.venue.settings.TermsInputDialog
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.billing.PaymentInfoFragment
import tech.lanbelix.mrblack.ui.fragments.subscription.SubscriptionPlanFragment

/**
 * Billing and payments screen for venue settings.
 */
class BillingFragment : NetworkFragment<FragmentBillingBinding>(),
        BillingContract.View,
        VenueSettingsListener.SettingsListener.BillingListener {

    /**
     * Created at construction with this fragment as its listener, so row clicks reach the
     * callbacks below before any data is submitted.
     */
    private val billingAdapter = BillingAdapter(this)
    private var presenter: BillingPresenter? = null

    /**
     * Kept so that hideDialog and closeDialog can dismiss the dialog opened last by onTermsClick;
     * it stays null until the first terms click.
     */
    private var termsInputDialog: TermsInputDialog? = null


    override fun inflate(inflater: LayoutInflater): FragmentBillingBinding {
        return FragmentBillingBinding.inflate(inflater)
    }

    override fun init() {
        // The view is attached before viewIsReady is called, so any view callbacks the presenter
        // makes at that point reach this fragment.
        presenter = BillingPresenter(
                BillingRepository(
                        requireContext(),
                        dataSource
                )
        ).also {
            it.attachView(this)
        }

        presenter?.viewIsReady()
    }

    override fun onNetworkChanged(connected: Boolean) {

    }

    override fun setupViews(list: List<SettingsUi>) {
        setupToolbar()

        binding.recyclerBilling.addItemDecoration(BillingAdapterDecoration(requireActivity()))

        // RecyclerView rejects a change to stable ids once the adapter has registered observers,
        // so the flag is set only when it is off, before the adapter is assigned.
        if (!billingAdapter.hasStableIds()) {
            billingAdapter.setHasStableIds(true)
        }

        binding.recyclerBilling.adapter = billingAdapter
        // Positions passed later to updateItem, updateInvoices and removeItem refer to this
        // submitted list.
        billingAdapter.submitData(list)
    }

    private fun setupToolbar() {
        toolbar?.apply {
            hideAllViews()
            setTitle(R.string.billing_and_payments)
            setLeftTextButton(
                    textRes = R.string.back,
                    imageRes = R.drawable.ic_chevron_left
            )

            actionLeft {
                back(this@BillingFragment)
            }
        }
    }


    /**
     * The customerId and nameRes arguments are not used here; the payment screen opens in
     * non-paying mode.
     */
    override fun showEditPayment(customerId: String, nameRes: Int) {
        changeFragment(
                parentFragmentManager,
                PaymentInfoFragment.newInstance(
                        purposePay = false
                )
        )
    }

    override fun updateItem(contactUi: SettingsUi, position: Int) {
        billingAdapter.updateItem(contactUi, position)
    }

    override fun updateInvoices(position: Int, invoices: List<SettingsUi.BillingUi.InvoicesUi>) {
        billingAdapter.updateInvoices(position, invoices)
    }

    override fun removeItem(position: Int) {
        billingAdapter.removeItem(position)
    }

    override fun hideDialog() {
        termsInputDialog?.dismiss()
    }

    override fun closeDialog() {
        termsInputDialog?.dismiss()
    }

    override fun showLink(link: String) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = link.toUri()
        startActivity(intent)
    }

    override fun onDetach() {
        super.onDetach()
        // Detaching here stops the presenter from calling back into a fragment that has left its
        // activity.
        presenter?.detachView()
    }

    override fun onButtonClick(buttonType: ISettingsButton, customerId: String, buttonResId: Int) {
        presenter?.onButtonClick(buttonType, customerId, buttonResId)
    }

    override fun onSaveProgressChanges(progress: Int, position: Int) {
        // The progress value from the adapter is passed on as the fee percent.
        presenter?.onFeesChanged(progress, position)
    }

    override fun onTermsClick(termsResId: Int, termsText: String) {
        // The dialog is stored so hideDialog and closeDialog can dismiss it later.
        termsInputDialog = TermsInputDialog.newInstance(termsResId, termsText)
        // Request code tells the target which terms text came back
        termsInputDialog?.setTargetFragment(
                this,
                if (termsResId == R.string.deposits_terms) Constants.REQUEST_CODE_TERMS_DEPOSITS else Constants.REQUEST_CODE_TERMS_TICKETING
        )
        // Any resource other than deposits_terms gets the ticketing request code, and the
        // presenter tells the two results apart by that code.
        termsInputDialog?.show(parentFragmentManager, tag)
    }

    override fun onRequirePhotoClick(requirePhoto: Boolean, position: Int) {
        presenter?.onDepositsRequirePhotoChanged(requirePhoto, position)
    }

    override fun onInvoiceButtonClick(link: String) {
        showLink(link)
    }

    override fun onExpandInvoices() {
        presenter?.showMoreInvoices()
    }

    override fun onUpdateClick(
            inputStatesUi: SettingsUi.BillingUi.InputStatesUi,
            position: Int
    ) {
        presenter?.onInputObjectUpdate(inputStatesUi, position)
    }

    override fun onChangePlanClick(subscriptionUi: SettingsUi.BillingUi.SubscriptionUi) {
        changeFragment(
                parentFragmentManager,
                SubscriptionPlanFragment.newInstance(1)
        )
    }

    override fun onLinkClick(link: String) {
        showLink(link)
    }


    override fun onContactPhoneClick(phone: String) {
        // The tel: scheme opens the dialer with the number filled in, without placing the call.
        val intent = Intent(Intent.ACTION_DIAL, "tel:$phone".toUri())
        startActivity(intent)
    }

    override fun onContactEmailClick(email: String) {
        // The mailto: scheme with ACTION_SENDTO limits the chooser to email apps.
        val intent = Intent(Intent.ACTION_SENDTO, "mailto:$email".toUri())
        startActivity(intent)
    }

    @Suppress("OVERRIDE_DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Receives the TermsInputDialog result sent to its target fragment and hands it to the
        // presenter with its request code.
        presenter?.handleActivityResult(requestCode, resultCode, data)
    }
}
