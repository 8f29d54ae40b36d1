/*
 * Sends a VenueRequest for venueId to VenueService.updateStateOfVenueRequest, along with the key
 * given to apiCall.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.VenueRequest
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateVenueRequestLoader(
    context: Context,
    private val venueId: Long,
    private val venueRequestInfo: VenueRequest
) : BaseLoader(context) {

    /**
     * execute() is synchronous, so this must not run on Android's main thread; the Retrofit
     * response is wrapped by BaseResponse.fromResponse.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false)
                .create(VenueService::class.java).updateStateOfVenueRequest(venueId, apiKey, venueRequestInfo).execute()
        )
    }
}
