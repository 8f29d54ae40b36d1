/*
 * Requests a venue's report from VenueService.getVenueReport using venueId and the key given to
 * apiCall.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class VenueReportsLoader(
    context: Context,
    private val venueId: Long
) : BaseLoader(context) {

    /**
     * execute() runs synchronously and throws on network failure; HTTP replies are wrapped by
     * BaseResponse.fromResponse.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false)
                .create(VenueService::class.java).getVenueReport(venueId, apiKey).execute()
        )
    }
}
