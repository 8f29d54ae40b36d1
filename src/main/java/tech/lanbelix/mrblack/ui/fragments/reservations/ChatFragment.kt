/*
 * Shows a chat thread tied to a ReservationInfo and serves as the passive view of a ChatPresenter.
 * init reads the argument, builds the presenter, attaches this view and calls viewIsReady; from
 * then on the presenter drives the screen through the ChatContract.View callbacks. User actions
 * such as sending, notes, deposits, refunds and message menus are passed back to the presenter.
 * Dialogs keep their input in captured local state and hand it over when a button is pressed.
 * Views and click listeners are wired only when the presenter calls setupGuestInfo, and the
 * presenter is detached in onDetach.
 */
package tech.lanbelix.mrblack.ui.fragments.reservations

import android.os.Bundle
import android.telephony.PhoneNumberUtils
import android.text.InputType
import android.view.LayoutInflater
import android.view.View
import android.widget.ListPopupWindow
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import java.util.Locale
import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.databinding.FragmentChatBinding
import tech.lanbelix.mrblack.domain.Constants
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.models.chat.ReceiptUi
import tech.lanbelix.mrblack.domain.models.dialog.EditInput
import tech.lanbelix.mrblack.domain.models.dialog.PhoneInput
import tech.lanbelix.mrblack.domain.models.reso.ChatUi
import tech.lanbelix.mrblack.domain.models.wrappers.CustomerUi
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperDepositRequest
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperDepositRequest.Companion.isAmountValid
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperDepositRequest.Companion.isEmailValid
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperDepositRequest.Companion.isHoursValid
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperDepositRequest.Companion.isPhoneValid
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperDepositRequest.Companion.isValid
import tech.lanbelix.mrblack.domain.models.wrappers.dialog.WrapperMultilineEdit
import tech.lanbelix.mrblack.domain.models.wrappers.dialog.WrapperText
import tech.lanbelix.mrblack.extension.back
import tech.lanbelix.mrblack.extension.changeFragment
import tech.lanbelix.mrblack.extension.dpToPx
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.extension.replaceAll
import tech.lanbelix.mrblack.extension.visibility
import tech.lanbelix.mrblack.presenter.chat.ChatPresenter
import tech.lanbelix.mrblack.repository.ChatRepository
import tech.lanbelix.mrblack.ui.adapters.communications.MessageMenuAdapter
import tech.lanbelix.mrblack.ui.adapters.communications.MessageMenuListener
import tech.lanbelix.mrblack.ui.adapters.listeners.chat.ChatListener
import tech.lanbelix.mrblack.ui.adapters.reservations.ChatAdapter
import tech.lanbelix.mrblack.ui.dialogs.CustomerInfoDialog
import tech.lanbelix.mrblack.ui.dialogs.chat.SnippetsDialogFragment
import tech.lanbelix.mrblack.ui.fragments.NetworkFragment
import tech.lanbelix.mrblack.ui.fragments.reservations.chat.StripeConnectFragment
import tech.lanbelix.mrblack.ui.widgets.dialogs.NewMrBlackDialog
import tech.lanbelix.mrblack.util.FileUtils

/**
 * Chat screen UI
 */
class ChatFragment : NetworkFragment<FragmentChatBinding>(), ChatContract.View, ChatListener{

    /**
     * Stays null when the fragment was created without INBOX_KEY in its arguments; the presenter
     * and setupListeners both receive this possibly null value.
     */
    private var inbox: ReservationInfo? = null
    /**
     * Holds only the deposit request dialog, so its field listeners can find the Send button and
     * closeDialog can dismiss it; the other dialogs are not stored here.
     */
    private var mrBlackDialog: DialogFragment? = null
    /**
     * Keeps the most recently opened message menu popup; each menu click replaces it.
     */
    private var popupWindow: ListPopupWindow? = null
    /**
     * Built with the fragment as ChatListener, so item menu clicks come back to onMenuButtonClick.
     */
    private val chatAdapter = ChatAdapter(listener = this)
    /**
     * Lazy, so one snippets dialog instance is created on first use and reused for every later
     * snippet button click.
     */
    private val snippetsDialog: SnippetsDialogFragment by lazy { SnippetsDialogFragment() }
    var presenter: ChatPresenter? = null

    override fun inflate(inflater: LayoutInflater) = FragmentChatBinding.inflate(inflater)

    override fun init() {
        // The argument is written by newInstance under the same INBOX_KEY; the containsKey check
        // avoids calling requireArguments when no arguments were set.
        inbox = if (arguments?.containsKey(INBOX_KEY) == true) {
            requireArguments().getSerializable(INBOX_KEY) as ReservationInfo
        } else {
            null
        }
        // attachView must run before viewIsReady, because the presenter reacts to viewIsReady by
        // calling back into this view.
        presenter = ChatPresenter(ChatRepository(requireContext(), dataSource), inbox).apply {
            attachView(this@ChatFragment)
        }
        presenter?.viewIsReady()
        // A snippet picked elsewhere arrives as a fragment result under PASTE_SNIPPET_KEY and
        // replaces the input text; an empty string is used when SNIPPET_KEY is absent from the
        // bundle.
        parentFragmentManager.setFragmentResultListener(PASTE_SNIPPET_KEY, this) { _, bundle ->
            binding.viewChatInput.setText(bundle.getString(SNIPPET_KEY, ""))
        }
    }

    /**
     * Runs on every setupGuestInfo call and sets up the list, its listeners and the send button.
     */
    private fun FragmentChatBinding.setupViews() {
        setupListeners(this)
        recyclerChat.apply {
            // The list is reversed, so new messages sit at the bottom next to the input.
            setReversedRecycler(true)
            setAdapter(chatAdapter)
            setEmptyHint(HINT_TEXT)
            // The presenter learns the first visible position only when scrolling settles to idle,
            // not on every scroll frame.
            setScrollListener { _, newState ->
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    presenter?.onScrollCompleteListener(recyclerChat.recyclerFirstVisiblePosition)
                }
            }
            enableRefresh(false)
        }
        buttonSend.setOnClickListener {
            // The text is read before clearText; reversing the order would send an empty message.
            // returnSendText can put the text back.
            presenter?.onSendMessageClick(viewChatInput.getEnteredText())
            viewChatInput.clearText()
        }
    }

    override fun setupGuestInfo(title: String, shortName: String, resoDate: String, isReso: Boolean) {
        setupToolbar(title)
        binding.apply {
            // The reservation date label and value appear only when isReso is true.
            textResoDateLabel.visibility(isReso, false)
            textResoDate.visibility(isReso, false)
            // Tapping the guest short name opens guest info, so it is clickable only for a
            // reservation.
            textShortName.isEnabled = isReso
            textShortName.text = shortName
            textResoDate.text = resoDate
            // The same button either opens the existing reservation or creates a new one;
            // onResoButtonClick receives the click in both cases.
            buttonToReso.text = getString(if (isReso) R.string.go_to_reso else R.string.create_reso)
            setupViews()
        }
    }

    private fun setupToolbar(title: String) {
        // toolbar may be null, and the whole toolbar setup is then skipped.
        toolbar?.apply {
            hideAllViews()
            setTitle(title)
            setLeftTextButton(R.string.back, imageRes = R.drawable.ic_chevron_left)
            actionLeft {
                back(this@ChatFragment)
            }
        }
    }

    private fun setupListeners(binding: FragmentChatBinding) {
        // isReso comes from isNull on inbox?.userId, so a missing inbox and a missing userId lead
        // to the same result.
        val isReso = inbox?.userId.isNull()
        // Deposit and note actions show only when isReso is true, and the webform link only when
        // it is false; snippets are always shown.
        binding.buttonDeposit.visibility(isReso)
        binding.buttonNote.visibility(isReso)
        binding.buttonSnippet.visibility(true)
        binding.buttonWebformLink.visibility(!isReso)

        binding.textShortName.setOnClickListener {
            presenter?.onGuestInfoClick()
        }

        binding.buttonDeposit.setOnClickListener {
            presenter?.onRequestDepositClick()
        }

        binding.buttonNote.setOnClickListener {
            showInternalNoteDialog()
        }

        binding.buttonSnippet.setOnClickListener {
            snippetsDialog.show(parentFragmentManager, snippetsDialog.tag)
        }

        binding.buttonWebformLink.setOnClickListener {
            presenter?.onWebformLinkClick()
        }

        binding.layoutAdditionalActions.visibility(false)

        binding.buttonToReso.setOnClickListener {
            presenter?.onResoButtonClick()
        }
    }

    private fun showInternalNoteDialog() {
        // Every text change in the multiline field overwrites this captured variable, so Save
        // sends the latest text, or an empty string if nothing was typed.
        var internalNote = ""
        NewMrBlackDialog.newBuilder()
            .addTitle(WrapperText(getString(R.string.internal_notes)))
            .addMultilineEdit(
                WrapperMultilineEdit(
                    getString(R.string.internal_notes_to_this_reservation),
                    listener = { _, text ->
                        internalNote = text
                    }
                )
            )
            .addButton(R.string.save) {
                presenter?.saveInternalNotes(internalNote)
                it.dismiss()
            }
            .addButton(R.string.cancel) {
                it.dismiss()
            }
            .build()
            ?.let { it.show(parentFragmentManager, it.tag) }
    }

    override fun showRequestDeposit(currency: String) {
        // One request object collects all four fields; each field listener rewrites its own part,
        // so isValid always checks the current values together.
        val depositRequest = WrapperDepositRequest()
        NewMrBlackDialog.newBuilder()
            .addTitle(WrapperText(getString(R.string.request_deposit)))
            .addEditForm(
                EditInput(
                    getString(R.string.send_email_hint),
                    listener = { editText, text ->
                        depositRequest.email.replaceAll(text)
                        editText.error =
                            if (depositRequest.isEmailValid()) null else "Email isn't valid"
                        (mrBlackDialog as? NewMrBlackDialog)?.getButton(R.string.send)?.isEnabled =
                            depositRequest.isValid()
                    }
                )
            )
            .addEditForm(
                PhoneInput { editText, text ->
                    depositRequest.phone.replaceAll(text)
                    // Same pattern as the email field: update the phone part, mark this field,
                    // then re-check the whole form.
                    editText.error =
                        if (depositRequest.isPhoneValid()) null else "Phone number isn't valid"
                    (mrBlackDialog as? NewMrBlackDialog)?.getButton(R.string.send)?.isEnabled =
                        depositRequest.isValid()
                }
            )
            .addEditForm(
                EditInput(
                    getString(R.string.amount),
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    inputMaxLenght = Constants.Chat.TEXT_MAX_PRICE,
                    prefix = currency,
                    listener = { editText, text ->
                        depositRequest.amount.replaceAll(text)
                        editText.error =
                            if (depositRequest.isAmountValid()) null else "Amount isn't valid"
                        (mrBlackDialog as? NewMrBlackDialog)?.getButton(R.string.send)?.isEnabled =
                            depositRequest.isValid()
                    }
                )
            )
            .addEditForm(
                EditInput(
                    getString(R.string.hours_to_pay),
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    inputMaxLenght = Constants.Chat.TEXT_MAX_HOURS,
                    listener = { editText, text ->
                        depositRequest.hoursToPay.replaceAll(text)
                        editText.error =
                            if (depositRequest.isHoursValid()) null else "Hours isn't valid"
                        (mrBlackDialog as? NewMrBlackDialog)?.getButton(R.string.send)?.isEnabled =
                            depositRequest.isValid()
                    }
                )
            )
            .addButton(R.string.send) {
                // Send passes the request without dismissing; the dialog stays open until
                // closeDialog dismisses the stored mrBlackDialog.
                presenter?.onSendDepositRequest(depositRequest)
            }
            .addButton(R.string.cancel) {
                it.dismiss()
            }
            .build()
            .also { mrBlackDialog = it }!!
            .show(parentFragmentManager, mrBlackDialog!!.tag)
    }

    override fun showRefundRequestDialog(message: ChatUi, currency: String) {
        // StringBuilders hold the latest field text, and replaceAll overwrites them on every edit;
        // nothing is validated here.
        val reason = StringBuilder()
        val amount = StringBuilder()
        NewMrBlackDialog.newBuilder()
            .addTitle(WrapperText(getString(R.string.refund_request)))
            .addEditForm(
                EditInput(
                    getString(R.string.reason),
                    listener = { _, text -> reason.replaceAll(text) }
                )
            )
            .addEditForm(
                EditInput(
                    getString(R.string.amount),
                    inputType = InputType.TYPE_CLASS_NUMBER,
                    inputMaxLenght = Constants.Chat.TEXT_MAX_PRICE,
                    prefix = currency,
                    listener = { _, text -> amount.replaceAll(text) }
                )
            )
            .addButton(R.string.refund) {
                // The refund is not sent yet: the form's current values go to a confirmation
                // dialog, and only its Yes button calls the presenter.
                showRefundDepositDialog(message,
                    reason.toString(),
                    amount.toString())
                it.dismiss()
            }
            .addButton(R.string.cancel) {
                it.dismiss()
            }
            .build()
            ?.let { it.show(parentFragmentManager, it.tag) }
    }

    private fun showRefundDepositDialog(
        message: ChatUi,
        reason: String,
        amount: String
    ) {
        // Confirmation step for a refund; reason and amount arrive as plain strings exactly as
        // typed.
        NewMrBlackDialog.newBuilder()
            .addTitle(getString(R.string.warning))
            .addMessage(
                WrapperText(text = getString(R.string.refund_deposit_message),
                    textColorId = R.color.colorWhiteText)
            )
            .addButton(R.string.yes) {
                // The original message goes along so the presenter knows which deposit to refund.
                presenter?.onDepositRefundClick(message, reason, amount)
                it.dismiss()
            }
            .addButton(R.string.cancel) {
                it.dismiss()
            }
            .build()
            ?.let { it.show(parentFragmentManager, it.tag) }
    }

    /**
     * Asks for confirmation before the presenter cancels the deposit request attached to this
     * message.
     */
    override fun showCancelDepositDialog(message: ChatUi) {
        NewMrBlackDialog.newBuilder()
            .addTitle(getString(R.string.warning))
            .addMessage(
                WrapperText(text = getString(R.string.cancel_deposit_request_message),
                    textColorId = R.color.colorWhiteText)
            )
            .addButton(R.string.yes) {
                presenter?.onDepositCancelClick(message)
                it.dismiss()
            }
            .addButton(R.string.cancel) {
                it.dismiss()
            }
            .build()
            ?.let { it.show(parentFragmentManager, it.tag) }
    }

    override fun onDetach() {
        // Detaching after super lets the presenter stop calling back into a view that is leaving
        // its activity.
        super.onDetach()
        presenter?.detachView()
    }

    private fun formatPhoneNumber(phone: String): String {
        return PhoneNumberUtils.formatNumber(phone, Locale.getDefault().country)
    }

    /**
     * Shows additional information about customer
     */
    override fun showGuestInfo(customer: CustomerUi) {
        // The customer dialog gets the data the presenter already prepared; this view does no
        // fetching.
        CustomerInfoDialog.newInstance(customer)
            .also {
                it.show(parentFragmentManager, it.tag)
            }
    }

    override fun showList(list: List<ChatUi>) {
        chatAdapter.apply {
            submitData(list)
            // The empty hint shows only when the list has no items and is cleared otherwise.
            binding.recyclerChat.setEmptyHint(if (list.isEmpty()) HINT_TEXT else "")
        }
        // The scroll is posted with a 100 ms delay so the adapter can apply the submitted list
        // before scrolling to its last item.
        binding.recyclerChat.postDelayed({
            binding.recyclerChat.smoothScrollToLastPosition()
        }, 100)
    }

    override fun returnSendText(text: String) {
        // Puts text back into the input that the send button cleared.
        binding.viewChatInput.setText(text)
    }

    override fun addNewItem(message: ChatUi) {
        // Adds one message to the adapter without resubmitting the whole list.
        chatAdapter.addItem(message)
    }

    override fun openView(fragment: Fragment) {
        changeFragment(parentFragmentManager, fragment)
    }

    override fun copyWebformLink(link: String) {
        FileUtils.copyToClipboard(mainActivity, link)
    }

    override fun closeDialog() {
        mrBlackDialog?.dismiss()
    }

    override fun onMenuButtonClick(v: View, message: ChatUi) {
        // Only incoming and outgoing messages have a menu; for any other ChatUi type the method
        // returns without opening a popup.
        val baseMessage = when(message) {
            is ChatUi.Message.IncomingMessageUi -> message.type
            is ChatUi.Message.OutcomingMessageUi -> message.type
              else -> return
        }

        ListPopupWindow(requireContext()).apply {
            setBackgroundDrawable(
                ContextCompat.getDrawable(requireContext(),
                R.drawable.back_spinner_round_gray_3dp)
            )
            // Modal, so a tap outside dismisses the popup instead of reaching the chat beneath it.
            isModal = true
            anchorView = v
            setContentWidth(dpToPx(requireContext(), 150f))
            // menuItemsId names a string array resource for this message type; when it is null the
            // menu is empty.
            val items = baseMessage.menuItemsId?.let { resources.getStringArray(it).toList() }
                ?: listOf()
            // Menu selections go straight to the presenter, so the presenter object has to
            // implement MessageMenuListener.
            setAdapter(MessageMenuAdapter(message, items, presenter as MessageMenuListener))
            show()
        }.also {
            popupWindow = it
        }
    }

    override fun showReceipt(receipt: ReceiptUi) {
        // Each receipt field is shown as a labelled row under the address heading.
        NewMrBlackDialog.newBuilder()
            .addMessage(
                WrapperText(
                    text = receipt.address,
                    textColorId = R.color.colorWhiteText,
                    textSize = R.dimen.text_size_h5
                )
            )
            .addView(R.string.name, receipt.name)
            .addView(R.string.email, receipt.email)
            .addView(R.string.phone_colon, receipt.phone)
            .addView(R.string.card, receipt.card)
            .addView(R.string.date, receipt.date)
            .addView(R.string.time, receipt.time)
            .addView(R.string.receipt_number, receipt.receiptNumber)
            .addView(R.string.amount, receipt.amount)
            .addView(R.string.status, receipt.status)
            .addView(R.string.selfie_holding_id, receipt.selfieHoldingId)
            .addButton(R.string.email_receipt) {
                // Neither receipt button dismisses the dialog, so the user can send it by email
                // and by text.
                presenter?.onEmailReceipt(receipt)
            }
            .addButton(R.string.text_receipt) {
                presenter?.onTextReceipt(receipt)
            }
            .build()
            ?.let { it.show(parentFragmentManager, it.tag) }
    }

    override fun onNetworkChanged(isConnected: Boolean) {
    }

    override fun showConnectStripe() {
        // Opens the Stripe connect screen through the same changeFragment navigation that openView
        // uses.
        changeFragment(parentFragmentManager, StripeConnectFragment.newInstance())
    }

    companion object {
        private const val HINT_TEXT = "There are no messages yet"
        /**
         * newInstance and init must use this same key for the inbox to pass between them.
         */
        private const val INBOX_KEY = "inboxChatKey"
        /**
         * Result key this fragment listens for; a snippet sender must use it, with the text stored
         * under SNIPPET_KEY.
         */
        private const val PASTE_SNIPPET_KEY = "pasteSnippetKey"
        private const val SNIPPET_KEY = "snippetKey"

        /**
         * The ReservationInfo is stored as a Serializable in the arguments, which init reads back
         * with a cast.
         */
        fun newInstance(inbox: ReservationInfo): ChatFragment {
            return ChatFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(INBOX_KEY, inbox)
                }
            }
        }
    }
}
