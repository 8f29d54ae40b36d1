/*
 * Requests end-of-day data for id, eventId and the date string through one blocking VenueService
 * call, and returns the wrapped Retrofit response.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetEndOfDay(
    context: Context,
    private val id: Long,
    private val date: String,
    private val eventId: Long
) : BaseLoader(context) {

    /**
     * The constructor takes date before eventId, but getEndOfDay receives eventId first and then
     * date; the string is passed on unformatted.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(VenueService::class.java)
                .getEndOfDay(id, apiKey, eventId, date).execute()
        )
    }
}
