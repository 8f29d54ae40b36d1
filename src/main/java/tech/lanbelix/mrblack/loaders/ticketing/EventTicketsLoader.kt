/*
 * Fetches one page of tickets for an event on a given date, filtered by an optional search string.
 * apiCall sends the event id, API key, date, page index, page size and search to
 * getPagedEventTickets, runs the request synchronously and wraps the response.
 */
package tech.lanbelix.mrblack.loaders.ticketing

import android.content.Context

import java.io.IOException

import org.apache.commons.lang3.StringUtils

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TicketingService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.loaders.BaseLoader

class EventTicketsLoader @JvmOverloads constructor(context: Context, private val eventId: Long, private val eventDate: String,
        search: String? = null
) : BaseLoader(context) {
    private var pageIndex = 0
    private val pageSize = 200
    /**
     * StringUtils.defaultString turns a null search into an empty string, so the service always
     * gets a non-null value.
     */
    private val search: String = StringUtils.defaultString(search)

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
                ApiService.getRetrofit(context, false).create(TicketingService::class.java)
                        .getPagedEventTickets(eventId, apiKey, eventDate, pageIndex,
                                pageSize, search)
                        .execute())
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
