/*
 * Sends an edited ImageWithTitle through ImageService using the key BaseLoader passes in, and
 * returns the wrapped reply. Only the key and the ImageWithTitle are sent, with no separate image
 * id.
 */
package tech.lanbelix.mrblack.loaders.images

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ImageService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.ImageWithTitle
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateVenueImageLoader(context: Context, private val imageWithTitle: ImageWithTitle) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The request is executed synchronously, and IOException from the transport is not caught
        // here.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(ImageService::class.java).updateVenueImage(apiKey, imageWithTitle).execute())
    }
}
