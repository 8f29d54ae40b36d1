/*
 * Invites a user to a venue by sending a UserInviteTO to VenueService.inviteUser with venueId and
 * the apiCall key.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.venue.UserInviteTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class UserInviteLoader(
    context: Context,
    private val venueId: Long,
    private val userInviteTO: UserInviteTO?
) : BaseLoader(context) {

    /**
     * userInviteTO may be null and is passed on unchanged with no check here; execute() blocks
     * until the reply arrives.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false)
                .create(VenueService::class.java).inviteUser(venueId, apiKey, userInviteTO).execute()
        )
    }
}
