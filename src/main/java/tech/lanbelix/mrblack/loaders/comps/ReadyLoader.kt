package tech.lanbelix.mrblack.loaders.comps

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.CompsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

/**
 * Loader for marking a compliment as ready.
 *
 * @constructor Create a new [ReadyLoader].
 * @param context The application context.
 * @param venueId The ID of the venue.
 * @param eventId The ID of the event.
 * @param complimentId The ID of the compliment.
 */
class ReadyLoader(
    context: Context,
    private val venueId: Long,
    private val eventId: Long,
    private val complimentId: String
): BaseLoader(context) {

    /**
     * Each call builds a new service and Call, so the loader can run again; execute() blocks and
     * throws IOException on network failure.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> =
        BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(CompsService::class.java)
            .ready(apiKey, venueId, eventId, complimentId).execute())
}
