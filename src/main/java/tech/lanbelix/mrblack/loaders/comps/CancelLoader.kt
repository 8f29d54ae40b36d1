/*
 * Calls CompsService.cancel for one compliment within a venue's event, passing a DescriptionTO
 * along with the ids, and wraps the HTTP result in a BaseResponse. The constructor only stores
 * these values; nothing is sent until apiCall runs.
 */
package tech.lanbelix.mrblack.loaders.comps

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.CompsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.comps.DescriptionTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class CancelLoader(
    context: Context,
    private val venueId: Long,
    private val eventId: Long,
    private val complimentId: String,
    private val descriptionTO: DescriptionTO
): BaseLoader(context) {

    /**
     * execute() runs synchronously, so the calling thread waits for the reply, and network
     * failures surface as IOException.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> =
        BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(CompsService::class.java)
            .cancel(apiKey, venueId, eventId, complimentId, descriptionTO).execute())
}
