/*
 * Asks VenueService for a venue's next event date relative to the from string, sending idVenue,
 * the API key and from.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class NextEventLoader(context: Context, private val idVenue: Long, private val from: String) : BaseLoader(context) {
    /**
     * from is forwarded unparsed, so its format must match what getNextEventDate expects.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> =
            BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(VenueService::class.java).getNextEventDate(idVenue, apiKey, from).execute())
}
