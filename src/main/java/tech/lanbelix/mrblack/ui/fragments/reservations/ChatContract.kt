/*
 * Declares the contract between the reservation chat screen and its presenter. User actions go to
 * Presenter methods: sending text, requesting or cancelling deposits, refunds, receipts, internal
 * notes and refresh. The presenter answers through View methods that render the message list,
 * append single messages, open dialogs or push another Fragment through openView.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import androidx.fragment.app.Fragment
import tech.lanbelix.mrblack.domain.models.chat.ReceiptUi
import tech.lanbelix.mrblack.domain.models.reso.ChatUi
import tech.lanbelix.mrblack.domain.models.wrappers.CustomerUi
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperDepositRequest
import tech.lanbelix.mrblack.mvp.base.BasePresenter
import tech.lanbelix.mrblack.mvp.base.NetworkView

interface ChatContract {

    interface View : NetworkView {

        fun copyWebformLink(link: String)

        /**
         * The title, short name and reservation date must always be supplied.
         */
        fun setupGuestInfo(
            title: String,
            shortName: String,
            resoDate: String,
            isReso: Boolean,
        )

        fun showGuestInfo(customer: CustomerUi)

        fun showList(list: List<ChatUi>)

        /**
         * Takes a single ChatUi, whereas showList takes the whole list.
         */
        fun addNewItem(message: ChatUi)

        fun showRequestDeposit(currency: String)

        fun showCancelDepositDialog(message: ChatUi)

        fun showRefundRequestDialog(message: ChatUi, currency: String)

        fun returnSendText(text: String)

        fun showConnectStripe()

        fun showReceipt(receipt: ReceiptUi)

        fun closeDialog()

        fun openView(fragment: Fragment)
    }

    interface Presenter : BasePresenter<View> {

        fun onGuestInfoClick()

        fun onSendMessageClick(message: String)

        fun onResoButtonClick()

        fun onWebformLinkClick()

        fun onEmailReceipt(receipt: ReceiptUi)

        fun onTextReceipt(receipt: ReceiptUi)

        fun onScrollCompleteListener(position: Int)

        fun onRequestDepositClick()

        /**
         * Sending takes a full WrapperDepositRequest, whereas showRequestDeposit gives the view
         * only a currency string.
         */
        fun onSendDepositRequest(request: WrapperDepositRequest)

        fun onDepositCancelClick(message: ChatUi)

        /**
         * Reason and amount arrive as raw strings, so any parsing of the amount falls to the
         * implementation.
         */
        fun onDepositRefundClick(message: ChatUi, reason: String, amount: String)

        fun saveInternalNotes(internalNote: String)

        fun onRefresh()
    }
}
