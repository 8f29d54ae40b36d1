/*
 * Saves notes for an event. The EventNotesTO, together with the event id, venue id and date string
 * from construction, goes with the API key to EventsService.updateEventNotes, and the response is
 * wrapped by BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.events

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.EventsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.EventNotesTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class SaveEventNotesLoader(
    context: Context,
    private val date: String,
    private val venueId: Long,
    private val eventId: Long,
    private val notesTO: EventNotesTO
) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The constructor takes date, venueId, eventId in that order, but the call passes eventId,
        // apiKey, venueId, date. Because both ids are Long, swapping them at a call site still
        // compiles.
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(EventsService::class.java)
                .updateEventNotes(eventId, apiKey, venueId, date, notesTO).execute()
        )
    }
}
