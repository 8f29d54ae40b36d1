/*
 * Saves a list of section minimums for one venue, event and date through a blocking
 * SectionsService.updateSectionMinimums call and wraps the result as a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.sections

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.SectionsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.SectionMinimumsTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateSectionsMinimumLoader(context: Context, private val venueId: Long,
                                  private val eventId: Long, private val date: String,
                                  private val list: List<SectionMinimumsTO>): BaseLoader(context) {
    /**
     * The apiKey, venueId, eventId and date come in the same order as in GetSectionsMinimumLoader,
     * with the list of minimums added last.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> = BaseResponse.fromResponse(
            ApiService.getRetrofit(context!!, false)
                    .create(SectionsService::class.java)
                    .updateSectionMinimums(apiKey, venueId, eventId, date, list).execute())
}
