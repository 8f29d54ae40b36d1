/*
 * Fetches the custom messages for one venue. The venueId fixed at construction and the API key
 * handed to apiCall go to CustomMessageService.getCustomMessages, and the executed response is
 * wrapped by BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.customMessages

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.CustomMessageService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetCustomMessagesLoader(
    context: Context,
    private val venueId: Long
) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The return type is BaseResponse<*>, so callers must check or cast the payload themselves
        // to get the message list.
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(CustomMessageService::class.java)
                .getCustomMessages(apiKey, venueId).execute()
        )
    }
}
