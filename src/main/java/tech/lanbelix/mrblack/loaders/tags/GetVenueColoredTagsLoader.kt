/*
 * Fetches the colored tags for one venue. apiCall builds a ColoredTagsService proxy, runs
 * getColoredTags synchronously with the API key and venueId, and wraps the Retrofit response in a
 * BaseResponse. Nothing is cached between calls.
 */
package tech.lanbelix.mrblack.loaders.tags

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ColoredTagsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.loaders.BaseLoader

/**
 * Get all reservation tags for venue
 */
class GetVenueColoredTagsLoader(context: Context, private val venueId: Long) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // Retrofit.create builds a new proxy on every call. The loader keeps no service instance
        // between loads.
        val service = ApiService.getRetrofit(context, false).create(ColoredTagsService::class.java)
        return BaseResponse.fromResponse(service.getColoredTags(apiKey, venueId).execute())
    }
}
