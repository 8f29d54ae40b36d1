/*
 * Deletes the virtual user userId from venueId with one blocking call, and returns the Retrofit
 * response wrapped as a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class DeleteVirtualUsersLoader(
    context: Context,
    private val venueId: Long,
    private val userId: Long
) : BaseLoader(context) {
    /**
     * Here apiKey comes last (venueId, userId, apiKey) rather than second. Both ids are Long, so a
     * mistake in the order still compiles.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(VenueService::class.java)
                .deleteVirtualUser(venueId, userId, apiKey).execute()
        )
    }
}
