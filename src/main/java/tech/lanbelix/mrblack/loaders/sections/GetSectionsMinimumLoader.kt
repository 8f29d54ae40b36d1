/*
 * Loads the section minimums for a venue, event and date through a blocking SectionsService call
 * and wraps the result as a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.sections

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.SectionsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetSectionsMinimumLoader(context: Context, private val venueId: Long,
                                private val eventId: Long,
                                private val date: String) : BaseLoader(context) {
    /**
     * Takes the same parameters in the same order as GetSectionsLoader, but calls
     * getSectionMinimums instead of getSections.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> = BaseResponse.fromResponse(
            ApiService.getRetrofit(context!!, false)
                .create(SectionsService::class.java).getSectionMinimums(apiKey, venueId, eventId, date).execute())
}
