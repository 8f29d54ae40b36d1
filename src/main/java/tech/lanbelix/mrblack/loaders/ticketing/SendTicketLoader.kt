/*
 * Sends tickets to a user or guest. The constructor arguments are folded into one TicketData body
 * at construction. apiCall then posts that body with the apiKey through
 * TicketingService.sendTickets, runs the call synchronously and wraps the response in
 * BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.ticketing

import android.content.Context

import java.io.IOException

import org.apache.commons.lang3.StringUtils

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TicketingService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.SearchUserInfo
import tech.lanbelix.mrblack.domain.models.ticketing.TicketContainer
import tech.lanbelix.mrblack.domain.models.ticketing.TicketTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class SendTicketLoader(context: Context,
                       ticketId: Long?,
                       userId: Long?,
                       name: String,
                       phone: String?,
                       email: String?,
                       count: Int) : BaseLoader(context) {

    /**
     * Built once from the constructor arguments, but as a public var it can be replaced before
     * apiCall runs, and whatever it holds then is what gets sent.
     */
    var ticket: TicketData = TicketData(ticketId, userId, name, phone, email, count)

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(TicketingService::class.java).sendTickets(apiKey, ticket).execute())
    }

    // Sent as the request body; the fields are read by the serializer.
    inner class TicketData(ticketId: Long?,
                           userId: Long?,
                           name: String,
                           phone: String?,
                           email: String?,
                           sentCount: Int) {
        /**
         * Always holds exactly one entry: the given ticket id paired with sentCount.
         */
        private val tickets: List<TicketContainer>
        private val user: SearchUserInfo
        private val guestInfo: GuestInfo

        init {
            val list = ArrayList<TicketContainer>()
            list.add(TicketContainer(TicketTO(ticketId), sentCount))
            tickets = list
            // Only userId is passed; the other two SearchUserInfo arguments stay null.
            user = SearchUserInfo(userId, null, null)
            guestInfo = GuestInfo(name, phone, email)
        }

        private inner class GuestInfo(name: String, phoneNumber: String?, email: String?) {
            private var firstName: String
            private var lastName: String
            private val phoneNumber: String?
            private val email: String?

            init {
                // Splitting on a single space means "A B" gives firstName "A" and lastName "B". "A
                // B C", "A", or a doubled space (three parts) fall to the else branch, which keeps
                // the whole name as firstName with an empty lastName.
                val nameParts = name.split(" ")
                if (nameParts.size == 2) {
                    firstName = nameParts[0]
                    lastName = nameParts[1]
                } else {
                    firstName = name
                    lastName = ""
                }
                // A blank or null phone or email becomes null rather than an empty string.
                this.phoneNumber = StringUtils.defaultIfBlank(phoneNumber, null)
                this.email = StringUtils.defaultIfBlank(email, null)
            }
        }
    }
}
