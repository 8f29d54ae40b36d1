/*
 * Requests the status of a promoter's request at a venue, identified by venueId and promoterId,
 * through VenueService.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetPromoterRequestStatus(context: Context, private val venueId: Long, private val promoterId: Long) : BaseLoader(context) {
    /**
     * The call runs synchronously via execute(), and its Retrofit response is wrapped by
     * BaseResponse.fromResponse.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> =
            BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(VenueService::class.java).getPromoterRequestStatus(venueId, promoterId).execute())
}
