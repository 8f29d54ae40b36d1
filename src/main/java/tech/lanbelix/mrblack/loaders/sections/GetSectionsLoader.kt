/*
 * Loads the sections of a venue for one event and date through a blocking
 * SectionsService.getSections call and wraps the result as a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.sections

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.SectionsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetSectionsLoader(context: Context, private val venueId: Long,
                        private val eventId: Long,
                        private val date: String) : BaseLoader(context) {
    /**
     * venueId and eventId are both Long, and apiKey and date are both String, so the compiler does
     * not check the argument order here.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> = BaseResponse.fromResponse(
            ApiService.getRetrofit(context!!, false)
                .create(SectionsService::class.java).getSections(apiKey, venueId, eventId, date).execute())
}
