/*
 * Signs up a venue for an owner: ownerId, venueType and the VenueSignupTO body go to
 * VenueService.venueSignUp after the key given to apiCall.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.VenueSignupTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class VenueSignupLoader(
    context: Context,
    private val ownerId: Long,
    private val venueType: String,
    private val venueSignupTO: VenueSignupTO
) : BaseLoader(context) {

    /**
     * venueType is a free String sent as is, with no check here, and execute() blocks until the
     * reply.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false)
                .create(VenueService::class.java).venueSignUp(apiKey, ownerId, venueType, venueSignupTO).execute()
        )
    }
}
