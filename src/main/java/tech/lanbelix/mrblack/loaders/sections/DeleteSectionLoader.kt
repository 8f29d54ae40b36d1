/*
 * Deletes one section by id through a blocking SectionsService call and returns the wrapped
 * response.
 */
package tech.lanbelix.mrblack.loaders.sections

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.SectionsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class DeleteSectionLoader(context: Context, private val sectionId: Long): BaseLoader(context) {
    /**
     * Here sectionId is the first argument and apiKey the second, unlike createSection, where
     * apiKey comes first.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> = BaseResponse.fromResponse(
            ApiService.getRetrofit(context!!, false)
                    .create(SectionsService::class.java)
                    .deleteSection(sectionId, apiKey).execute())
}
