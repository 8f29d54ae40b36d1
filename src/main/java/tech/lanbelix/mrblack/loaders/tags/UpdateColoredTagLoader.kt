/*
 * Sends an edited TagTO to ColoredTagsService.updateColoredTag. apiCall runs on the loader's
 * thread with the API key from BaseLoader, blocks until Retrofit's execute() returns and wraps the
 * response in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.tags

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ColoredTagsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateColoredTagLoader(context: Context, private val tagTO: TagTO) : BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // An IOException from execute() is not caught here, so it passes up to BaseLoader.
        return BaseResponse.fromResponse(
                ApiService.getRetrofit(context, false).create(ColoredTagsService::class.java)
                        .updateColoredTag(apiKey, tagTO).execute())
    }
}
