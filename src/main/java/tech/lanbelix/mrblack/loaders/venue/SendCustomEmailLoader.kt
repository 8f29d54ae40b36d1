/*
 * Sends a custom email for the given id by handing the CustomEmailTO to
 * VenueService.sendCustomEmail.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.CustomEmailTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class SendCustomEmailLoader(
    context: Context,
    private val id: Long,
    private val customEmail: CustomEmailTO
) : BaseLoader(context) {

    /**
     * execute() blocks the calling thread and throws on network failure; any HTTP reply is handed
     * to BaseResponse.fromResponse.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false)
                .create(VenueService::class.java).sendCustomEmail(id, apiKey, customEmail).execute()
        )
    }
}
