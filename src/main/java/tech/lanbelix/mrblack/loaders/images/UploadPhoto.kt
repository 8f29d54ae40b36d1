/*
 * Uploads one multipart image part through ImageService.uploadImage, using the key BaseLoader
 * passes to apiCall, and returns the reply wrapped by BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.images

import android.content.Context

import java.io.IOException

import okhttp3.MultipartBody

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ImageService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class UploadPhoto(context:Context, private val image: MultipartBody.Part): BaseLoader(context) {
    /**
     * execute() runs on the calling thread and throws IOException on transport failure.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String) = BaseResponse
            .fromResponse(Retrofit.getRetrofit(context, false)
                    .create(ImageService::class.java).uploadImage(apiKey, image).execute())
}
