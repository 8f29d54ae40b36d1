/*
 * Updates a virtual user of a venue by sending a SearchUserInfo to VenueService.updateVirtualUser
 * with venueId and the apiCall key.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.SearchUserInfo
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateVirtualUserLoader(
    context: Context,
    private val venueId: Long,
    private val userInfo: SearchUserInfo
) : BaseLoader(context) {

    /**
     * The call runs synchronously via execute(), and its Retrofit response is wrapped by
     * BaseResponse.fromResponse.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false)
                .create(VenueService::class.java).updateVirtualUser(venueId, apiKey, userInfo).execute()
        )
    }
}
