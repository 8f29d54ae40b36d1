/*
 * Submits a FeedbackInfo through FeedbackService, using the API key BaseLoader passes to apiCall,
 * and returns the server reply wrapped by BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.feedback

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.FeedbackService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.FeedbackInfo
import tech.lanbelix.mrblack.loaders.BaseLoader

class CreateFeedbackLoader(context: Context, private val feedback: FeedbackInfo) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The call runs synchronously, so network errors escape as IOException instead of being
        // handled here.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(FeedbackService::class.java).createFeedback(apiKey, feedback).execute())
    }
}
