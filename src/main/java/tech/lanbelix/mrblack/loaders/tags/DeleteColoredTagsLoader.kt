/*
 * Deletes a colored tag by sending tagId and venueId to ColoredTagsService.deleteColoredTag. Each
 * apiCall builds a fresh service proxy, runs the request synchronously and wraps the result with
 * BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.tags

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ColoredTagsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.loaders.BaseLoader

class DeleteColoredTagsLoader(context: Context, private val tagId: Long,
        private val venueId: Long) : BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // Here the API key goes last, after the two ids, unlike the other tag calls. Kotlin binds
        // these arguments by position, so the order must match the service signature.
        return BaseResponse.fromResponse(
                ApiService.getRetrofit(context, false).create(ColoredTagsService::class.java)
                        .deleteColoredTag(tagId, venueId, apiKey).execute())
    }
}
