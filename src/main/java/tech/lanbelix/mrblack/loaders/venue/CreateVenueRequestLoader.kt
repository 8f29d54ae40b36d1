/*
 * Sends venueRequest to VenueService.createVenueRequest under id with one blocking call, and turns
 * the Retrofit response into a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.VenueRequest
import tech.lanbelix.mrblack.loaders.BaseLoader

class CreateVenueRequestLoader(
    context: Context,
    private val id: Long,
    private val venueRequest: VenueRequest
) : BaseLoader(context) {
    /**
     * The order is id, apiKey, then the object given to the constructor; the loader holds that
     * same instance, so changes made to it before apiCall runs are sent.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(VenueService::class.java)
                .createVenueRequest(id, apiKey, venueRequest).execute()
        )
    }
}
