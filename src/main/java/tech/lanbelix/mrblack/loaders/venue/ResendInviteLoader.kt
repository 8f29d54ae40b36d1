/*
 * Asks VenueService to resend an invite for a user at a venue, sending venueId, the API key and
 * userId.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

/**
 * venueId and userId are nullable and are forwarded as they are, null included, with no check
 * here.
 */
class ResendInviteLoader(context: Context, private val venueId: Long?, private val userId: Long?) : BaseLoader(context) {
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(VenueService::class.java).resendInvite(venueId, apiKey, userId).execute())
    }
}
