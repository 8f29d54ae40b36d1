/*
 * Asks SectionsService to open one section on a given date with a blocking Retrofit call and
 * returns the wrapped response.
 */
package tech.lanbelix.mrblack.loaders.sections

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.SectionsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class OpenSectionLoader(context: Context, private val sectionId: Long, private val date: String)
    : BaseLoader(context) {
    /**
     * Mirrors CloseSectionLoader, with sectionId before apiKey and date last, and differs only in
     * calling openSection.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> = BaseResponse.fromResponse(ApiService
            .getRetrofit(context!!, false).create(SectionsService::class.java)
            .openSection(sectionId, apiKey, date).execute())
}
