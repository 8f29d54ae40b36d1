/*
 * Updates an existing custom message. apiCall passes the stored CustomMessageTO and the API key to
 * CustomMessageService.updateCustomMessage, executes the call and wraps the result with
 * BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.customMessages

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.CustomMessageService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.customMessages.CustomMessageTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateCustomMessageLoader(
    context: Context,
    private val customMessage: CustomMessageTO
) : BaseLoader(context) {

    /**
     * No separate id is passed, so which record is targeted depends only on what the
     * CustomMessageTO carries.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(CustomMessageService::class.java)
                .updateCustomMessage(apiKey, customMessage).execute()
        )
    }
}
