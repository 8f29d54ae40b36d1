/*
 * Deletes one venue image by its string id through ImageService and returns the server's reply
 * wrapped by BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.images

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ImageService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class DeleteVenueImageLoader(context: Context, private val imageId: String) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // Here the key goes after the image id. A failed transport throws IOException out of
        // apiCall.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(ImageService::class.java).deleteVenueImage(imageId, apiKey).execute())
    }
}
