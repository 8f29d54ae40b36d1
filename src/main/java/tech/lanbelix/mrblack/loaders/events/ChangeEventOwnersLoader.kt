/*
 * Changes the owners of an event for a venue and date. The event id, venue id, date string and
 * list of owner ids are kept from construction and passed with the API key to
 * EventsService.changeEventOwners.
 */
package tech.lanbelix.mrblack.loaders.events

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.EventsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class ChangeEventOwnersLoader(
    context: Context,
    private val eventId: Long,
    private val venueId: Long,
    private val date: String,
    private val changeEventOwnersList: List<Long>
) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The date string and the owner list are forwarded unchanged, and there is no check here
        // for an empty list or a malformed date.
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(EventsService::class.java)
                .changeEventOwners(eventId, apiKey, venueId, date, changeEventOwnersList).execute()
        )
    }
}
