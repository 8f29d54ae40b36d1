/*
 * Fetches the staff available for reservations at venueId with one blocking VenueService call, and
 * hands the Retrofit response to BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class AvailableStaffLoader(
    context: Context,
    private val venueId: Long
) : BaseLoader(context) {

    /**
     * A fresh VenueService is created on every call, and apiKey goes as the second argument after
     * venueId.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(VenueService::class.java)
                .getAvailableStaffForReservation(venueId, apiKey).execute()
        )
    }
}
