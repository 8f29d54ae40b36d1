package tech.lanbelix.mrblack.loaders.comps

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.CompsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.comps.ComplimentTO
import tech.lanbelix.mrblack.loaders.BaseLoader

/**
 * A loader to create a new compliment in a venue.
 *
 * @param venueId The unique identifier of the venue where the compliment is to be created.
 * @param complimentTO The `ComplimentTO` instance containing the details of the compliment to be created.
 */
class CreateLoader(
    context: Context,
    private val venueId: Long,
    private val complimentTO: ComplimentTO
): BaseLoader(context) {

    /**
     * Builds a fresh service and Call on every invocation, since a Retrofit Call executes only
     * once; execute() blocks and throws IOException when the network fails.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> =
        BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(CompsService::class.java)
            .create(apiKey, venueId, complimentTO).execute())
}
