/*
 * Deletes one custom message by id. apiCall builds a CustomMessageService, issues the delete with
 * the stored messageId and the supplied API key, and converts the synchronous result through
 * BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.customMessages

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.CustomMessageService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class DeleteCustomMessageLoader(
    context: Context,
    private val messageId: Long
) : BaseLoader(context) {

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // The id goes before the API key here, the reverse of the create and update loaders,
        // following deleteCustomMessage's own parameter order.
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(CustomMessageService::class.java)
                .deleteCustomMessage(messageId, apiKey).execute()
        )
    }
}
