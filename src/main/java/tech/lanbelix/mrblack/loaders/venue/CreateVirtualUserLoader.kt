/*
 * Creates a virtual user for venueId from the given SearchUserInfo through one blocking
 * VenueService call, and returns the wrapped Retrofit response.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.SearchUserInfo
import tech.lanbelix.mrblack.loaders.BaseLoader

class CreateVirtualUserLoader(
    context: Context,
    private val venueId: Long,
    private val userInfo: SearchUserInfo
) : BaseLoader(context) {
    /**
     * userInfo is the instance passed to the constructor, so any edits to it before this runs are
     * included in the request body.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(VenueService::class.java)
                .createVirtualUser(venueId, apiKey, userInfo).execute()
        )
    }
}
