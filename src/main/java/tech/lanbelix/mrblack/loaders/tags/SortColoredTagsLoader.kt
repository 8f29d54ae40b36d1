/*
 * Sends new order indexes for a venue's colored tags. apiCall passes the venue id and a list of
 * SortedItem to setTagOrderIndex, runs the request synchronously and wraps the response with
 * BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.tags

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ColoredTagsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.SortedItem
import tech.lanbelix.mrblack.loaders.BaseLoader

/**
 * The loader keeps a reference to the caller's ArrayList, not a copy. Any change the caller makes
 * to it before apiCall runs is what gets sent.
 */
class SortColoredTagsLoader(context: Context, private val venueId: Long,
        private val tagTO: ArrayList<SortedItem>) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
                ApiService.getRetrofit(context, false).create(ColoredTagsService::class.java)
                        .setTagOrderIndex(apiKey, venueId, tagTO).execute())
    }
}
