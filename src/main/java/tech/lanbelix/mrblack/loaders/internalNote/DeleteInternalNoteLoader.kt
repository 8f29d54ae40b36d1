/*
 * Calls InternalNoteService.deleteInternalNote for one numeric note id in a single blocking
 * request and returns the reply wrapped in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.internalNote

import android.content.Context
import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.InternalNoteService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class DeleteInternalNoteLoader(context: Context, private val internalNoteId: Long) : BaseLoader(context) {

    /**
     * Unlike the create and update loaders, this call takes the id before the key.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(InternalNoteService::class.java).deleteInternalNote(internalNoteId, apiKey).execute())
    }
}
