/*
 * Fetches a venue QR code for one event and a date string, sending venueId, eventId, date and the
 * API key through VenueService.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetQRCodeLoader(context: Context, private val venueId: Long, private val eventId: Long, private val date: String) : BaseLoader(context) {
    /**
     * date is forwarded as given, with no parsing or checking here.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> =
            BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(VenueService::class.java).getQRCode(venueId, eventId, date, apiKey).execute())
}
