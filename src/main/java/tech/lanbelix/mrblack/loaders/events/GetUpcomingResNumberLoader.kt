/*
 * Calls EventsService.getUpcomingResNumber with the id stored at construction and the API key, and
 * wraps the executed response with BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.events

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.EventsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetUpcomingResNumberLoader(
    context: Context,
    private val id: Long
) : BaseLoader(context) {

    /**
     * This loader only forwards the id, and its meaning is set by getUpcomingResNumber.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(EventsService::class.java)
                .getUpcomingResNumber(id, apiKey).execute()
        )
    }
}
