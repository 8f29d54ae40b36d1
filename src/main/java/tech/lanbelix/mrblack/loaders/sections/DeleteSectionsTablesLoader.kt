/*
 * Removes the listed table ids from one section through a single blocking SectionsService call and
 * wraps the response as a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.sections

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.SectionsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class DeleteSectionsTablesLoader(context: Context, private val sectionId: Long,
                                 private val tablesIds: List<Long>) : BaseLoader(context){
    /**
     * All ids go in one request, and an empty tablesIds list is passed on unchanged, just like a
     * full one.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> = BaseResponse.fromResponse(
            ApiService.getRetrofit(context!!, false)
                .create(SectionsService::class.java).deleteSectionTables(sectionId, apiKey, tablesIds).execute())
}
