/*
 * Loads the staff list of one venue through VenueService, sending venueId and the API key.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetVenueStaffLoader(context: Context, private val venueId: Long) : BaseLoader(context) {
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // execute() blocks until the response arrives, and BaseResponse.fromResponse wraps it for
        // the loader.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(VenueService::class.java).getVenueStaff(venueId, apiKey).execute())
    }
}
