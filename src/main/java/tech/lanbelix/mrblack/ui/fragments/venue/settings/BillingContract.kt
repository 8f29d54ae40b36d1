package tech.lanbelix.mrblack.ui.fragments.venue.settings

import android.content.Intent
import tech.lanbelix.mrblack.domain.models.venue.settings.ISettingsButton
import tech.lanbelix.mrblack.domain.models.venue.settings.SettingsUi
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

/**
 * Contracts for the Billing screen.
 */
interface BillingContract {

    /**
     * Positions passed to this view are adapter positions, and the fragment hands them straight to
     * the adapter. They must index the list last given to setupViews, and the billing rows carry
     * stable ids. The two dialog methods dismiss the same terms input dialog.
     */
    interface View : NetworkView {
        /**
         * Render list of billing settings.
         */
        fun setupViews(list: List<SettingsUi>)

        /**
         * Handle payment editing navigation.
         *
         * @param customerId ID of customer associated with the payment update.
         * @param nameRes Label resource identifier.
         */
        fun showEditPayment(customerId: String, nameRes: Int)

        /**
         * Update billing card data.
         *
         * @param contactUi New card data to render.
         * @param position Adapter position to update.
         */
        fun updateItem(contactUi: SettingsUi, position: Int)

        /**
         * Update invoice list for billing card.
         *
         * @param position Adapter position to update.
         * @param invoices List of invoice UI models.
         */
        fun updateInvoices(position: Int, invoices: List<SettingsUi.BillingUi.InvoicesUi>)

        /**
         * Remove item from billing recycler list.
         *
         * @param position Adapter position to remove.
         */
        fun removeItem(position: Int)

        /**
         * Hide currently displayed modal dialog.
         */
        fun hideDialog()

        /**
         * Close active dialog.
         */
        fun closeDialog()

        /**
         * Open external link from billing screen.
         *
         * @param link Link to open.
         */
        fun showLink(link: String)
    }

    /**
     * The fragment forwards each adapter callback here with the position it received. For example,
     * a fee slider's progress arrives as the percent in onFeesChanged. handleActivityResult gets
     * the fragment's onActivityResult unfiltered, so it must tell results apart by request code:
     * 257 for deposits terms, 342 for other terms.
     */
    interface Presenter : BasePresenter<View> {
        /**
         * Handle generic settings button click.
         *
         * @param buttonType Button data model type.
         * @param customerId Related customer ID.
         * @param nameRes Button label resource identifier.
         */
        fun onButtonClick(buttonType: ISettingsButton, customerId: String, nameRes: Int)

        /**
         * Handle updated fee percent.
         *
         * @param percent New fee percent.
         * @param position Adapter position in list.
         */
        fun onFeesChanged(percent: Int, position: Int)

        /**
         * Handle updated deposit photo requirement.
         *
         * @param requirePhoto New requirement flag.
         * @param position Adapter position in list.
         */
        fun onDepositsRequirePhotoChanged(requirePhoto: Boolean, position: Int)

        /**
         * Show expanded invoice list.
         */
        fun showMoreInvoices()

        /**
         * Handle update of billing input states.
         *
         * @param inputStatesUi Input state payload.
         * @param position Adapter position in list.
         */
        fun onInputObjectUpdate(inputStatesUi: SettingsUi.BillingUi.InputStatesUi, position: Int)

        /**
         * Handle activity result delivered to the billing screen.
         *
         * @param requestCode Launched activity request code.
         * @param resultCode Activity result code.
         * @param data Optional data returned by the launched activity.
         */
        fun handleActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }
}
