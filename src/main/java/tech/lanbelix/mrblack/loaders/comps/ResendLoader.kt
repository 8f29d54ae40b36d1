/*
 * Calls CompsService.resend for one compliment of a venue's event, identified by venueId, eventId
 * and complimentId, and returns the untyped BaseResponse built from the HTTP result.
 */
package tech.lanbelix.mrblack.loaders.comps

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.CompsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class ResendLoader(
    context: Context,
    private val venueId: Long,
    private val eventId: Long,
    private val complimentId: String
): BaseLoader(context) {

    /**
     * Each call builds a fresh CompsService proxy before executing the request synchronously.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> =
        BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(CompsService::class.java)
            .resend(apiKey, venueId, eventId, complimentId).execute())
}
