/*
 * Collects the reservation chat, the direct (no-reso) chat, MQTT auth and ACL, prepayment,
 * internal note, guest info and event calls behind one repository. Every method forwards to a
 * Retrofit Rx service and inserts dataSource.apiKey. For reservation-scoped endpoints the key goes
 * after the reservation id, and for most of the other calls it goes first. Each service proxy is
 * created lazily, on first use. The only non-network member is a Glide bitmap builder bound to the
 * repository's context.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.rx.ChatService
import tech.lanbelix.mrblack.api.services.rx.RxEventsService
import tech.lanbelix.mrblack.api.services.rx.RxInternalNoteService
import tech.lanbelix.mrblack.api.services.rx.RxMqttService
import tech.lanbelix.mrblack.api.services.rx.RxReservationsService
import tech.lanbelix.mrblack.api.services.rx.RxUsersService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.Constants
import tech.lanbelix.mrblack.domain.EventsList
import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.UserInfo
import tech.lanbelix.mrblack.domain.models.CustomerInfo
import tech.lanbelix.mrblack.domain.models.PrepaymentChargeInfo
import tech.lanbelix.mrblack.domain.models.PrepaymentRequestTO
import tech.lanbelix.mrblack.domain.models.RefundInfo
import tech.lanbelix.mrblack.domain.models.Venue
import tech.lanbelix.mrblack.domain.models.reso.ChatMessageTO
import tech.lanbelix.mrblack.domain.models.reso.MessageTO
import tech.lanbelix.mrblack.source.DataSource

class ChatRepository(private val context: Context, private val dataSource: DataSource): Repository(context, dataSource) {

    /**
     * Created from the same interface as rxChatService. getChat reads through this instance, while
     * sendSms and setReadMessages use the other one.
     */
    private val resoChatService by lazy {
        ApiService.getRetrofit(context, false).create(RxReservationsService.RxChatService::class.java)
    }
    private val mqttService: RxMqttService by lazy {
        ApiService.getRetrofit(context, false).create(RxMqttService::class.java)
    }
    private val chatService: ChatService by lazy {
        ApiService.getRetrofit(context, false).create(ChatService::class.java)
    }
    private val eventService: RxEventsService by lazy {
        ApiService.getRetrofit(context, false).create(RxEventsService::class.java)
    }
    private val prepaymentService: RxReservationsService.RxPrepaymentService by lazy {
        ApiService.getRetrofit(context, false).create(RxReservationsService.RxPrepaymentService::class.java)
    }
    private val internalNoteService: RxInternalNoteService by lazy {
        ApiService.getRetrofit(context, false).create(RxInternalNoteService::class.java)
    }
    private val customerService: RxUsersService.CustomerService by lazy {
        ApiService.getRetrofit(context, false).create(RxUsersService.CustomerService::class.java)
    }
    private val rxChatService: RxReservationsService.RxChatService by lazy {
        ApiService.getRetrofit(context, false).create(RxReservationsService.RxChatService::class.java)
    }

    /**
     * Pages are requested by index. With the defaults, the first call fetches page 0 with
     * Constants.Chat.PAGE_SIZE messages.
     */
    fun getChat(resoId: Long?, pageIndex: Int = 0, pageSize: Int = Constants.Chat.PAGE_SIZE): Single<List<ChatMessageTO>> {
        return resoChatService.getChatMessages(resoId, dataSource.apiKey, pageIndex, pageSize)
    }

    /**
     * Wraps the plain text in a MessageTO body. The Completable reports only success or failure
     * and carries no server reply.
     */
    fun sendSms(resoId: Long, message: String): Completable{
        val body = MessageTO(message)
        return rxChatService.sendResoSms(resoId, dataSource.apiKey, body)
    }

    fun setReadMessages(reservationId: Long): Completable{
        return rxChatService.setReadMessages(reservationId, dataSource.apiKey)
    }

    /**
     * The numeric user name is sent as its decimal string, so 42 becomes "42".
     */
    fun mqttAuth(userName: Int): Completable{
        return mqttService.mqttAuth(dataSource.apiKey, userName.toString())
    }

    /**
     * Builds the topic as the user id, a slash and the venue id, so user 12 at venue 5 gives
     * "12/5". The user id is also sent on its own as the user name, and the last argument is
     * always the fixed string "1".
     */
    fun mqttAcl(venue: Venue, user: UserInfo): Completable{
        return mqttService.mqttAcl(
            dataSource.apiKey,
            user.id.toString(),
            String.format("%s/%s", user.id.toString(), venue.id.toString()),
            "1"
        )
    }

    fun sendInternalNote(note: String, resoId: Long?): Observable<ResponseMessage>{
        val internalNote = InternalNoteTO(note, resoId)
        return internalNoteService.addInternalNote(dataSource.apiKey, internalNote)
    }

    /**
     * This method and the next one target a single prepayment request within a reservation, chosen
     * by requestId, and differ only in the delivery channel.
     */
    fun sendTextReceipt(resoId: Long?, requestId: Long?): Single<ResponseMessage> =
        prepaymentService.sendPrepaymentSms(resoId, dataSource.apiKey, requestId)

    fun sendEmailReceipt(resoId: Long?, requestId: Long?): Single<ResponseMessage> =
        prepaymentService.sendPrepaymentEmail(resoId, dataSource.apiKey, requestId)

    fun updatePrepaymentRequest(resoId: Long?, requestTO: PrepaymentRequestTO?): Observable<ResponseMessage> =
        prepaymentService.updatePrepaymentRequest(resoId, dataSource.apiKey, requestTO)

    /**
     * refundInfo may be null and is forwarded unchanged. The repository does no checks on the
     * amounts it contains.
     */
    fun refundPrepayment(resoId: Long?,
                         requestId: Long?,
                         refundInfo: RefundInfo?): Single<ResponseMessage> =
        prepaymentService.refundPrepayment(resoId, dataSource.apiKey, requestId, refundInfo)

    /**
     * Emits the PrepaymentRequestTO that the server returns, rather than handing requestTO back to
     * the caller.
     */
    fun createPrepayment(resoId: Long?, requestTO: PrepaymentRequestTO?): Single<PrepaymentRequestTO> =
        prepaymentService.createPrepaymentRequest(resoId, dataSource.apiKey, requestTO)

    fun getPrepaymentChargeInfo(resoId: Long?, requestId: Long?): Single<PrepaymentChargeInfo> =
        prepaymentService.getPrepaymentChargeInfo(resoId, dataSource.apiKey, requestId)

    fun getGuestInfo(guestId: Long?, venueId: Long?): Observable<CustomerInfo> {
        return customerService.getCustomerInfo(guestId, dataSource.apiKey, venueId)
    }

    /**
     * This is a getter, not a stored field. Each read calls Glide.with(context).asBitmap() again
     * and yields a fresh builder, so options set on one read don't carry over to the next.
     */
    val glide: RequestBuilder<Bitmap>
        get() = Glide.with(context)
            .asBitmap()

    /**
     * The no-reso methods address a conversation by user and venue instead of by reservation,
     * using ChatService. Their paging defaults match getChat.
     */
    fun getNoResoMessages(userId: Long?, venueId: Long?, pageIndex: Int = 0, pageSize: Int = Constants.Chat.PAGE_SIZE): Single<List<ChatMessageTO>> =
        chatService.getMessages(userId, dataSource.apiKey, venueId, pageIndex, pageSize)

    fun sendNoResoMessage(userId: Long?, venueId: Long?, message: MessageTO): Completable =
        chatService.sendMessage(userId, dataSource.apiKey, venueId, message)

    fun readNoResoMessages(userId: Long?, venueId: Long?): Completable =
        chatService.readMessages(userId, dataSource.apiKey, venueId)

    /**
     * The arguments are reordered into the service's order: key, then date, then venue.
     */
    fun getEvents(venueId: Long?, eventDate: String?): Single<EventsList> =
        eventService.getEvents(dataSource.apiKey, eventDate, venueId)

}
