/*
 * Sends an edited TableSectionTO to SectionsService.updateSection in a blocking call and returns
 * the wrapped response.
 */
package tech.lanbelix.mrblack.loaders.sections

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.SectionsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateSectionLoader(context: Context, private val section: TableSectionTO) : BaseLoader(context) {
    /**
     * Has the same argument shape as CreateSectionLoader, apiKey and then section, so both loaders
     * take the same object type.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> = BaseResponse.fromResponse(
            ApiService.getRetrofit(context!!, false)
                    .create(SectionsService::class.java)
                    .updateSection(apiKey, section).execute())
}
