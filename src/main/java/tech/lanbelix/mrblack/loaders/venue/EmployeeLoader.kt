/*
 * Loads a venue's requests together with its employees in one blocking VenueService call, passing
 * the currentUser and withPrevious flags, and wraps the Retrofit response.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class EmployeeLoader(
    context: Context,
    var venueId: Long,
    var currentUser: Boolean,
    private val withPrevious: Boolean
) : BaseLoader(context) {

    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(VenueService::class.java)
                .getVenueRequestsAndEmployees(
                    venueId,
                    apiKey,
                    currentUser,
                    withPrevious
                ).execute()
        )
    }
}
