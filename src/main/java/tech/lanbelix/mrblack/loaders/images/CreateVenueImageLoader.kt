/*
 * Adds a titled image to a venue under the given image type string via ImageService. BaseLoader
 * supplies the key to apiCall, and the reply comes back wrapped in BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.images

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ImageService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.ImageWithTitle
import tech.lanbelix.mrblack.loaders.BaseLoader

class CreateVenueImageLoader(context: Context, private val venueId: Long, private val imageType: String, private val imageWithTitle: ImageWithTitle) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The arguments go key first, then venue id, type string and image, and execute() waits
        // for the reply before wrapping it.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(ImageService::class.java).createVenueImage(apiKey, venueId, imageType, imageWithTitle).execute())
    }
}
