/*
 * Sends a list of TagTO for one reservation, scoped by venueId, to
 * ColoredTagsService.updateReservationTags. apiCall runs the request synchronously and wraps the
 * Retrofit response with BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.tags

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ColoredTagsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateReservationTagsLoader(context: Context, private val reservationId: Long, private val venueId: Long,
        private val tagTO: List<TagTO>) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The arguments go by position: reservationId, then the API key, venueId and the tag list.
        // An empty list is sent as it is, with no check here.
        return BaseResponse.fromResponse(
                ApiService.getRetrofit(context, false).create(ColoredTagsService::class.java)
                        .updateReservationTags(reservationId, apiKey, venueId, tagTO).execute())
    }
}
