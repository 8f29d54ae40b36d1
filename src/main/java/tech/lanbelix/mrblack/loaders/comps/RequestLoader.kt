/*
 * Calls CompsService.request for an existing compliment in a venue's event, sending a
 * DescriptionTO with the venue, event and compliment ids, and wraps the untyped result in a
 * BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.comps

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.CompsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.comps.DescriptionTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class RequestLoader(
    context: Context,
    private val venueId: Long,
    private val eventId: Long,
    private val complimentId: String,
    private val descriptionTO: DescriptionTO
): BaseLoader(context) {

    /**
     * The api key is supplied by the caller. execute() blocks the calling thread and throws
     * IOException on transport failure.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> =
        BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(CompsService::class.java)
            .request(apiKey, venueId, eventId, complimentId, descriptionTO).execute())

}
