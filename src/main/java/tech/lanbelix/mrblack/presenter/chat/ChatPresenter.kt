/*
 * Drives a chat screen for one reservation, or, when the reservation has no id, for a guest
 * without a reservation, on top of ChatRepository and MQTT. Each view action becomes an Rx call
 * whose Disposable joins one shared CompositeDisposable, and results reach the view only while it
 * is attached. Loaded pages and live MQTT updates share the messages list, which getChatUiList
 * rebuilds into date headers and sorted messages after every change. A successful page load marks
 * unread messages as read, then runs MQTT auth, ACL and topic subscription in that order.
 * detachView unsubscribes the topic and disposes all pending work.
 */
package tech.lanbelix.mrblack.presenter.chat

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.gson.Gson

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

import tech.lanbelix.mrblack.R
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.VisitorInfo
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO
import tech.lanbelix.mrblack.domain.models.RefundInfo
import tech.lanbelix.mrblack.domain.models.chat.ReceiptUi
import tech.lanbelix.mrblack.domain.models.mqtt.MqttChatItem
import tech.lanbelix.mrblack.domain.models.reso.ChatMessageTO
import tech.lanbelix.mrblack.domain.models.reso.ChatUi
import tech.lanbelix.mrblack.domain.models.reso.MessageTO
import tech.lanbelix.mrblack.domain.models.reso.factory.ReservationsUiExtensions
import tech.lanbelix.mrblack.domain.models.wrappers.CustomerUi
import tech.lanbelix.mrblack.domain.models.wrappers.WrapperDepositRequest
import tech.lanbelix.mrblack.enums.DateFormatEnum
import tech.lanbelix.mrblack.enums.MessageType
import tech.lanbelix.mrblack.enums.PrepaymentRequestStatusEnum
import tech.lanbelix.mrblack.extension.currency
import tech.lanbelix.mrblack.extension.formatPhoneNumber
import tech.lanbelix.mrblack.extension.isNotNull
import tech.lanbelix.mrblack.extension.isNull
import tech.lanbelix.mrblack.extension.prepareCompletable
import tech.lanbelix.mrblack.extension.prepareObservable
import tech.lanbelix.mrblack.extension.prepareSingle
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.extension.safeDispose
import tech.lanbelix.mrblack.extension.toDate
import tech.lanbelix.mrblack.extension.toDoubleOrZero
import tech.lanbelix.mrblack.extension.toFormat
import tech.lanbelix.mrblack.extension.toIntOrZero
import tech.lanbelix.mrblack.mqtt.MqttHelper
import tech.lanbelix.mrblack.repository.ChatRepository
import tech.lanbelix.mrblack.ui.adapters.communications.MessageMenuListener
import tech.lanbelix.mrblack.ui.fragments.reservations.ChatContract
import tech.lanbelix.mrblack.ui.fragments.reservations.NewReservationsFragment
import tech.lanbelix.mrblack.ui.fragments.reservations.ReservationDetailsFragment

/**
 * A null reservation turns onRefresh into a no-op, while a reservation with a null id switches
 * every chat call to the guest-level endpoints keyed by userId and venue id.
 */
class ChatPresenter(
    internal val repository: ChatRepository,
    private val reservation: ReservationInfo?
) : ChatContract.Presenter, MessageMenuListener {

    /**
     * Zero-based number of the oldest page loaded. Paging fetches this page; refresh and send reset
     * it to 0 and fetch the newest page.
     */
    private var index = 0
    /**
     * Set by subscribeOnTopics, so it stays null until an MQTT auth and ACL chain has succeeded.
     */
    private var chatTopic: String? = null
    /**
     * Nulled in detachView; every callback goes through view?, so results that arrive after detach
     * are dropped.
     */
    internal var view: ChatContract.View? = null
    /**
     * Also receives Disposables created inside success handlers, such as readMessages and the MQTT
     * chain.
     */
    internal val disposable = CompositeDisposable()
    /**
     * Page i starts at offset i * 20, and MQTT messages are appended at the end; display order
     * comes from getChatUiList sorting by id, not from positions here.
     */
    internal val messages = arrayListOf<ChatMessageTO>()
    private val bundle = Bundle()

    /**
     * Базовые методы жизненного цикла View
     */
    override fun attachView(view: ChatContract.View, arguments: Bundle?) {
        this.view = view
        // Clearing first keeps arguments from an earlier attach out of the bundle that
        // openCreateResoView later hands to a fragment.
        bundle.clear()
        arguments?.let { bundle.putAll(arguments) }
    }

    override fun onSendMessageClick(message: String) {
        if (message.isNotBlank()) {
            disposable.add(sendMessage(message))
        }
    }

    /**
     * Returns null and loads nothing when there is no reservation; otherwise it always restarts
     * from the newest page.
     */
    private fun getMessages() = reservation?.let {
        index = 0
        disposable.add(getChatMessages(index))
    }

    private fun getChatTopic(): String {
        val reservationIdLocal = reservation?.id
        val userIdValue = reservation?.userId
        // With reservation id 7 the topic reads venue/<venue id>/event/<event id>/date/<current
        // date>/reservation/7; without an id it is user/<userId>/chat.
        return if (reservationIdLocal == null) {
            "user/" + userIdValue + "/chat"
        } else {
            "venue/" + repository.venue.id +
                    "/event/" + repository.event.id +
                    "/date/" + repository.event.getCurrentDate() +
                    "/reservation/" + reservationIdLocal
        }
    }

    override fun detachView() {
        // The topic passed to subscribe is reused here. It is built only when nothing was
        // subscribed yet.
        MqttHelper.unsubscribe(chatTopic ?: getChatTopic())
        disposable.safeDispose()
        view = null
    }

    override fun viewIsReady() {
        setupGuestInfo()
        onRefresh()
    }

    private fun setupGuestInfo() {
        // Without a reservation id the guest name is formatted as a phone number, the abbreviation
        // stays empty and the last flag tells the view that there is no reservation.
        val isNoReso = reservation?.id == null
        var nameAbbr = ""
        val dateLocal = reservation?.reservationDate?.toFormat(
            "yyyy-MM-dd",
            "EEE, dd MMM yyyy"
        ).safe()

        val nameLocal = if (isNoReso) {
            reservation?.guestFullName.formatPhoneNumber().safe()
        } else {
            val name = reservation?.guestInfo?.fullName.safe()
            nameAbbr = with(ReservationsUiExtensions) { name.getNameAbbreviate() }
            name
        }

        view?.setupGuestInfo(nameLocal, nameAbbr, dateLocal, !isNoReso)
    }

    override fun onWebformLinkClick() {
        // The link combines the venue short name, the event date in server format, the event id
        // and the current user id as referrer, and is handed to the view for copying.
        val shortName = repository.venue.shortName
        val date = repository.event.getCurrentDate(DateFormatEnum.SERVER)
        val eventId = repository.event.id
        val referrerId = repository.user.id
        val url =
            "https://api.venue-app.example/embed/$shortName/reservation?date=$date&eventId=$eventId&referrerId=$referrerId"
        view?.copyWebformLink(url)
    }

    override fun onResoButtonClick() {
        if (reservation?.id == null) {
            openCreateResoView()
        } else {
            openResoView()
        }
    }

    private fun openResoView() {
        // The reservation list can open at once only when the repository already points at the
        // reservation's event and date; otherwise the event is loaded first.
        val isSameEvent = repository.event.id == reservation?.eventId
        val isSameDate = repository.currentDate == reservation?.reservationDate
        if (isSameEvent && isSameDate) {
            showReservationList()
        } else {
            // A reservation without a date cannot be looked up, so the click does nothing.
            val date = reservation?.reservationDate ?: return
            disposable.add(getEvents(date))
        }
    }

    private fun openCreateResoView() {
        val fragment = ReservationDetailsFragment()
        // The chat partner is known only by the value in guestFullName, which is passed on as the
        // visitor's phone number, together with the arguments from attachView.
        val visitor = VisitorInfo().apply { this.phoneNumber = reservation?.guestFullName }
        bundle.putSerializable("visitorInfo", visitor)
        fragment.arguments = bundle
        view?.openView(fragment)
    }

    private fun showReservationList() {
        // Does nothing when the reservation has no id, including after getEvents.
        val reservationId = reservation?.id ?: return
        val fragment = NewReservationsFragment.newInstance(reservationId, false)
        view?.openView(fragment)
    }

    private fun getChatMessages(i: Int): Disposable {
        val resoId = reservation?.id
        val userId = reservation?.userId
        // Page i is requested from the guest endpoint or the reservation endpoint, matching the
        // split used by sendMessage and readMessages.
        val observable = if (resoId == null) {
            repository.getNoResoMessages(userId, repository.venue.id, i)
        } else {
            repository.getChat(resoId, i)
        }

        return observable.prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                {
                    // pages hold 20 messages each
                    val page = i * 20
                    // Drops every cached message from the page offset onward before inserting the
                    // fresh page. For example, a refresh (i = 0) with 40 cached messages removes
                    // all 40 and keeps only the new page, while loading page 2 with 40 cached
                    // removes nothing and appends at offset 40.
                    for (index2 in messages.lastIndex downTo page) {
                        messages.removeAt(index2)
                    }
                    messages.addAll(page, it)
                    view?.showList(getChatUiList(messages))
                    // Only the freshly fetched page is checked for unread messages, not the whole
                    // cache.
                    if (it.any { msg -> msg.read == false }) {
                        disposable.add(readMessages())
                    }
                    // Runs after every successful page load, so each load repeats auth, ACL and
                    // subscribe.
                    disposable.add(mqttAuth())
                },
                { view?.showError(it) }
            )
    }

    private fun sendMessage(message: String): Disposable {
        val resoId = reservation?.id
        val userId = reservation?.userId
        val observable = if (resoId == null) {
            repository.sendNoResoMessage(userId, repository.venue.id, MessageTO(message))
        } else {
            repository.sendSms(resoId, message)
        }
        return observable.prepareCompletable().subscribe(
            {
                // After a successful send, the newest page is fetched again so the sent message
                // appears. On failure the text is handed back to the input field.
                index = 0
                disposable.add(getChatMessages(index))
            },
            {
                view?.showError(it)
                view?.returnSendText(message)
            }
        )
    }

    /**
     * Marks the whole conversation as read on the server; success changes nothing locally.
     */
    internal fun readMessages(): Disposable {
        val resoId = reservation?.id
        val userId = reservation?.userId
        val observable = if (resoId == null) {
            repository.readNoResoMessages(userId, repository.venue.id)
        } else {
            repository.setReadMessages(resoId)
        }
        return observable.prepareCompletable().subscribe(
            {

            },
            {
                view?.showError(it)
            }
        )
    }

    internal fun getChatUiList(chatList: List<ChatMessageTO>): ArrayList<ChatUi> {
        // Messages with a sender name count as incoming and those without one as outgoing, so
        // every message lands in exactly one of the two lists.
        val incomingUiList = ChatUi.Message.IncomingMessageUi.toListIncomingUi(
            chatList.filter { it.senderName.isNotNull() },
            repository.venue.currency()
        )
        val outcomingUiList = ChatUi.Message.OutcomingMessageUi.toListOutcomingUi(
            chatList.filter { it.senderName.isNull() },
            repository.venue.currency()
        )
        val newChatList = incomingUiList + outcomingUiList
        val newChatListSorted = newChatList.sortedBy { it.id }

        // Groups by the display date string. mutableMapOf keeps insertion order, but the order is
        // replaced by the sorted map below.
        val groupedList = mutableMapOf<String, MutableList<ChatUi.Message>>()
        for (chatUi in newChatListSorted) {
            val itemDate = chatUi.itemDate
            if (!groupedList.containsKey(itemDate)) {
                groupedList[itemDate] = mutableListOf()
            }
            groupedList[itemDate]?.add(chatUi)
        }
        // Keys are compared as parsed dates rather than as text, so a day that sorts later
        // alphabetically can still come first in the chat.
        val sortByDateMap = groupedList.toSortedMap(compareBy {
            it.toDate(
                "EEE, dd MMM yyyy",
                "CST"
            )
        })
        val sortByDateList = arrayListOf<ChatUi>()
        for (entry in sortByDateMap) {
            // Each day emits one DateUi header followed by that day's messages in ascending id
            // order.
            sortByDateList.add(ChatUi.DateUi(entry.key))
            sortByDateList.addAll(entry.value.sortedBy { it.id })
        }
        return sortByDateList
    }

    /**
     * First step of the MQTT chain. A failure here shows an error and stops the chain, so no topic
     * is subscribed.
     */
    internal fun mqttAuth(): Disposable {
        val userId = repository.user.id
        return repository.mqttAuth(userId).prepareCompletable()
            .subscribe(
                {
                    disposable.add(mqttAcl())
                }, {
                    view?.showError(it)
                }
            )
    }

    /**
     * Second step, run only after auth succeeds; subscription happens only if this step succeeds
     * too.
     */
    private fun mqttAcl(): Disposable {
        return repository.mqttAcl(repository.venue, repository.user).prepareCompletable()
            .subscribe(
                {
                    subscribeOnTopics()
                }, {
                    view?.showError(it)
                }
            )
    }

    /**
     * Sends the receipt for the given prepayment request id. Success ignores the response, so the
     * only visible effect is the progress indicator.
     */
    private fun sendTextReceipt(requestId: Long): Disposable {
        return repository.sendTextReceipt(reservation?.id, requestId).prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                {

                }, {
                    view?.showError(it)
                }
            )
    }

    private fun sendEmailReceipt(requestId: Long): Disposable {
        return repository.sendEmailReceipt(reservation?.id, requestId).prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                {

                }, {
                    view?.showError(it)
                }
            )
    }

    private fun sendInternalNote(internalNote: String): Disposable {
        return repository.sendInternalNote(internalNote, reservation?.id)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                {

                }, {
                    view?.showError(it)
                }
            )
    }

    /**
     * The request carries only the id and the CANCELLED status built in onDepositCancelClick.
     * Success updates nothing locally.
     */
    private fun cancelDeposit(request: PrepaymentRequestTO): Disposable {
        return repository.updatePrepaymentRequest(reservation?.id, request)
            .prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                {

                }, {
                    view?.showError(it)
                }
            )
    }

    private fun refundPrepayment(requestId: Long, refundInfo: RefundInfo): Disposable {
        return repository.refundPrepayment(reservation?.id, requestId, refundInfo)
            .prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                {

                }, {
                    view?.showError(it)
                }
            )
    }

    private fun createPrepayment(request: PrepaymentRequestTO): Disposable {
        return repository.createPrepayment(reservation?.id, request)
            .prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                {
                    // Only creating a prepayment closes the dialog on success; on failure the
                    // dialog stays open and the error is shown.
                    view?.closeDialog()
                },
                {
                    view?.showError(it)
                }
            )
    }

    private fun getGuestInfo(): Disposable {
        return repository.getGuestInfo(
            reservation?.guestInfo?.guestInfoId,
            repository.venue.id
        ).prepareObservable()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                {
                    // Converts the guest record using the venue's currency before showing it.
                    val customerUi: CustomerUi = CustomerUi.toCustomerUi(it, repository.venue.currency())
                    view?.showGuestInfo(customerUi)
                }, {
                    view?.showError(it)
                }
            )
    }

    private fun getPrepaymentChargeInfo(requestId: Long): Disposable {
        return repository.getPrepaymentChargeInfo(reservation?.id, requestId)
            .prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                { info ->
                    repository.glide.into(object : CustomTarget<Bitmap>() {
                            override fun onLoadCleared(placeholder: Drawable?) = Unit

                            // The receipt is built only once the bitmap has loaded. No failure
                            // callback is overridden, so a failed image load shows no receipt and
                            // no error.
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                    view?.showReceipt(ReceiptUi.toReceiptUi(
                                            info,
                                            requestId,
                                            repository.venue.address,
                                            repository.venue.currency(),
                                            resource
                                    ))
                                }
                        })
                }, {
                    view?.showError(it)
                }
            )
    }

    private fun getEvents(eventDate: String): Disposable {
        return repository.getEvents(repository.venue.id, eventDate)
            .prepareSingle()
            .doOnSubscribe { view?.showProgress() }
            .doOnTerminate { view?.hideProgress() }
            .subscribe(
                {
                    // Picks the event whose id matches the reservation's event. If none matches,
                    // the saved event stays unchanged and the list is still opened.
                    val event = it.eventsList?.firstOrNull { info ->
                        info.id == reservation?.eventId
                    }
                    event?.let { info -> repository.saveEvent(info) }
                    showReservationList()
                }, {
                    view?.showError(it)
                }
            )
    }

    private fun subscribeOnTopics() {
        // Remembers the exact topic so that detachView unsubscribes the same string.
        val topic = getChatTopic()
        chatTopic = topic
        MqttHelper.subscribe(topic, ::handleNewMessage)
    }

    internal fun handleNewMessage(message: String) {
        // Payloads are JSON for MqttChatItem. Actions other than the two below, and null payloads,
        // leave the list untouched.
        val response = Gson().fromJson(message, MqttChatItem::class.java)
        when (response.action) {
            "ADD_MESSAGE_TO_RESERVATION" -> {
                response.payload?.let {
                    messages.addAll(it)
                    view?.showList(getChatUiList(messages))
                }
            }
            "UPDATE_MESSAGE" -> {
                response.payload?.let { messageList ->
                    for (message in messageList) {
                        // Replaces by id: the first cached message with a matching id is removed,
                        // then the whole payload is appended, so messages not yet cached are added
                        // as new.
                        val oldMessage = messages.firstOrNull { it.id == message.id }
                        oldMessage?.let { messages.remove(it) }
                    }
                    messages.addAll(messageList)
                    view?.showList(getChatUiList(messages))
                }
            }
        }
    }

    override fun onRefresh() {
        getMessages()
    }

    override fun onSendDepositRequest(request: WrapperDepositRequest) {
        val phone = request.phone.toString()
        val email = request.email.toString()
        // The first character of the amount is dropped before parsing, so "$40" becomes 40.0.
        // Hours to pay are parsed with toIntOrZero, and the guest name, email and phone are taken
        // as they stand.
        val requestCreate = PrepaymentRequestTO(
            request.amount.substring(1).toDoubleOrZero(),
            request.hoursToPay.toString().toIntOrZero(),
            reservation?.guestFullName, email, phone
        )
        disposable.add(createPrepayment(requestCreate))
    }

    override fun saveInternalNotes(internalNote: String) {
        disposable.add(sendInternalNote(internalNote))
    }

    override fun onEmailReceipt(receipt: ReceiptUi) {
        disposable.add(sendEmailReceipt(receipt.id))
    }

    override fun onTextReceipt(receipt: ReceiptUi) {
        disposable.add(sendTextReceipt(receipt.id))
    }

    override fun onDepositRefundClick(message: ChatUi, reason: String, amount: String) {
        val prepayment = message.prepayment ?: return
        val requestId = prepayment.id
        val maxAmount = prepayment.amount
        // The refund info holds the prepayment amount minus the entered amount. For example, a 100
        // prepayment with 30 entered yields 70.
        val refundInfo = RefundInfo(maxAmount - amount.toDoubleOrZero(), reason)
        disposable.add(refundPrepayment(requestId, refundInfo))
    }

    override fun onDepositCancelClick(message: ChatUi) {
        // Only the id and the status are set, so the update targets a single request by id.
        val requestCancel = PrepaymentRequestTO().apply {
            this.id = message.prepayment?.id
            this.status = PrepaymentRequestStatusEnum.CANCELLED.name
        }
        disposable.add(cancelDeposit(requestCancel))
    }

    override fun onGuestInfoClick() {
        disposable.add(getGuestInfo())
    }

    override fun onScrollCompleteListener(position: Int) {
        val size = messages.size
        if (size == 0) return
        // Loads an older page only when the list is scrolled to the top and every loaded page came
        // back full. For example, index 0 with 20 messages gives 20 == 20 and fetches page 1,
        // while 15 messages means there is nothing older and no request is sent.
        val page = (index + 1) * 20
        if (position == 0 && page == size) {
            index += 1
            disposable.add(getChatMessages(index))
        }
    }

    override fun onItemMenuClick(item: String, message: ChatUi) {
        // Date headers and other non-message items have no menu actions.
        if (message !is ChatUi.Message) return
        when (message.type) {
            MessageType.DepositRequested -> {
                view?.showCancelDepositDialog(message)
            }
            MessageType.DepositPaid -> {
                // The menu item is matched against the localized refund label. Any other item on a
                // paid deposit opens the charge receipt instead.
                if (item == repository.getString(R.string.refund)) {
                    view?.showRefundRequestDialog(message, repository.venue.currency())
                } else {
                    message.prepayment?.let { disposable.add(getPrepaymentChargeInfo(it.id)) }
                }
            }
            MessageType.DepositRefunded -> {
                message.prepayment?.let { disposable.add(getPrepaymentChargeInfo(it.id)) }
            }
            else -> {}
        }
    }

    override fun onRequestDepositClick() {
        val stripeId = repository.venue.stripeConnectId
        // A null or blank connect id means payments are not set up, so the view asks to connect an
        // account before offering a deposit request.
        if (stripeId.isNullOrBlank())
            view?.showConnectStripe()
        else
            view?.showRequestDeposit(repository.venue.currency())
    }
}
