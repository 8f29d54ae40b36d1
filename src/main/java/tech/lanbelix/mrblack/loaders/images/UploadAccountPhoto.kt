/*
 * Uploads one multipart image part through ImageService.uploadAndAttachImage and wraps the
 * synchronous reply with BaseResponse.fromResponse, all inside an expression-bodied apiCall.
 */
package tech.lanbelix.mrblack.loaders.images

import android.content.Context

import java.io.IOException

import okhttp3.MultipartBody

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ImageService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

/**
 * The caller builds the MultipartBody.Part, including its form field name and its content type.
 */
class UploadAccountPhoto(context:Context, private val image: MultipartBody.Part): BaseLoader(context) {
    @Throws(IOException::class)
    override fun apiCall(apiKey: String) = BaseResponse
            .fromResponse(Retrofit.getRetrofit(context, false)
                    .create(ImageService::class.java).uploadAndAttachImage(getApiKey(), image).execute())

}
