/*
 * Creates a custom message on the server. The loader keeps the CustomMessageTO given at
 * construction. When apiCall runs with an API key, it sends that object through
 * CustomMessageService and wraps the reply with BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.customMessages

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.CustomMessageService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.customMessages.CustomMessageTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class CreateCustomMessageLoader(
    context: Context,
    private val customMessage: CustomMessageTO
) : BaseLoader(context) {

    /**
     * Nothing here catches the IOException from execute(), so it propagates out of apiCall, and
     * the annotation makes that visible to Java callers.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(CustomMessageService::class.java)
                .createCustomMessage(apiKey, customMessage).execute()
        )
    }
}
