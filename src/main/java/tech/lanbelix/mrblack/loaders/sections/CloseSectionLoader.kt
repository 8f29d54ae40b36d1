/*
 * Asks SectionsService to close one section on a given date through a blocking Retrofit call and
 * returns the wrapped response.
 */
package tech.lanbelix.mrblack.loaders.sections

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.SectionsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class CloseSectionLoader(context: Context, private val sectionId: Long,
                         private val date: String) : BaseLoader(context) {
    /**
     * sectionId goes before apiKey here, and because apiKey and date share the String type, the
     * compiler cannot catch a swap of those two.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> = BaseResponse.fromResponse(
            ApiService.getRetrofit(context!!, false)
                    .create(SectionsService::class.java)
                    .closeSection(sectionId, apiKey, date).execute())
}
