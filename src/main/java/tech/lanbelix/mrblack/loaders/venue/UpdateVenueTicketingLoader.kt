/*
 * Saves a venue's ticketing settings, a tax Double and the isVenuePayer flag, through
 * VenueService.updateVenueTicketing.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateVenueTicketingLoader(
    context: Context,
    private val venueId: Long,
    private val tax: Double,
    private val isVenuePayer: Boolean
) : BaseLoader(context) {

    /**
     * tax is passed as given, with no range check here, and execute() blocks until the reply comes
     * back.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false)
                .create(VenueService::class.java).updateVenueTicketing(venueId, apiKey, tax, isVenuePayer).execute()
        )
    }
}
