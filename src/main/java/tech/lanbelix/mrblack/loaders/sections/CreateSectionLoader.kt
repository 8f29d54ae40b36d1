/*
 * Posts a TableSectionTO to SectionsService.createSection with a blocking call and wraps the HTTP
 * response as a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.sections

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.SectionsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.TableSectionTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class CreateSectionLoader(context: Context, private val section: TableSectionTO) : BaseLoader(context) {
    /**
     * The section is passed exactly as the caller built it, and this loader does not change it; a
     * null context throws at context!! before the request is built.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> = BaseResponse.fromResponse(
            ApiService.getRetrofit(context!!, false)
                    .create(SectionsService::class.java)
                    .createSection(apiKey, section).execute())
}
