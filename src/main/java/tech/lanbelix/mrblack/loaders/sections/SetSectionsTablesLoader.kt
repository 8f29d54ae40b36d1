/*
 * Sends a section's list of table ids to SectionsService.setSectionTables in one blocking call and
 * wraps the response as a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.sections

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.SectionsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class SetSectionsTablesLoader(context: Context, private val sectionId: Long,
                              private val tablesIds: List<Long>): BaseLoader(context) {
    /**
     * Takes the same sectionId, apiKey and id-list arguments as DeleteSectionsTablesLoader, but
     * calls setSectionTables.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> = BaseResponse.fromResponse(
            ApiService.getRetrofit(context!!, false)
                    .create(SectionsService::class.java)
                    .setSectionTables(sectionId, apiKey, tablesIds).execute())
}
