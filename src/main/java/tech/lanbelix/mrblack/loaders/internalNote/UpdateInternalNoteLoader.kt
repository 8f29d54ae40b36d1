/*
 * Calls InternalNoteService.updateInternalNote with the whole note object in one blocking request
 * and wraps the HTTP response in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.internalNote

import android.content.Context
import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.InternalNoteService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateInternalNoteLoader(context: Context, private val note: InternalNoteTO) : BaseLoader(context) {

    /**
     * Retrofit's execute() returns non-2xx replies as a Response rather than throwing, so error
     * statuses still reach fromResponse.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(InternalNoteService::class.java).updateInternalNote(apiKey, note).execute())
    }
}
