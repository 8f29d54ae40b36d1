/*
 * Sends a CustomNotification. The loader holds the notification passed in and, in apiCall, passes
 * it with the API key to CustomMessageService.sendCustomMessage, then turns the executed response
 * into a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.customMessages

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.CustomMessageService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.customMessages.CustomNotification
import tech.lanbelix.mrblack.loaders.BaseLoader

class SendCustomMessageLoader(
    context: Context,
    private val customNotification: CustomNotification
) : BaseLoader(context) {

    /**
     * The loader stores a reference to the notification, not a copy, so the service receives the
     * object's state as it is when apiCall runs.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(CustomMessageService::class.java)
                .sendCustomMessage(apiKey, customNotification).execute()
        )
    }
}
