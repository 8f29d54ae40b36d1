/*
 * Calls InternalNoteService.createInternalNote once to send a new note, blocking until the server
 * replies, and wraps the raw HTTP response in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.internalNote

import android.content.Context
import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.InternalNoteService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.InternalNoteTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class CreateInternalNoteLoader(context: Context, private val note: InternalNoteTO) : BaseLoader(context) {

    /**
     * The key goes before the note here, matching the parameter order of createInternalNote;
     * execute() lets a network IOException escape uncaught.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(InternalNoteService::class.java).createInternalNote(apiKey, note).execute())
    }
}
