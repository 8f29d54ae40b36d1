/*
 * Calls EventsService.posSync with the stored id, the API key and the date string given at
 * construction, and wraps the executed response with BaseResponse.fromResponse.
 */
package tech.lanbelix.mrblack.loaders.events

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.EventsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class PosSyncLoader(context: Context, private val id: Long, private val date: String) : BaseLoader(context) {

    /**
     * The date is sent exactly as the caller gave it, with no formatting here, so callers must
     * supply the string form the service expects.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(EventsService::class.java).posSync(id, apiKey, date).execute()
        )
    }
}
