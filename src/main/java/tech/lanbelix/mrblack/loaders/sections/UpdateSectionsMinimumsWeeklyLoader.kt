/*
 * Saves section minimums for a venue and event through SectionsService.updateSectionMinimumsWeekly
 * in one blocking call and wraps the response as a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.sections

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.SectionsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.SectionMinimumsTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateSectionsMinimumsWeeklyLoader(context: Context, private val venueId: Long,
                                         private val eventId: Long, private val list: List<SectionMinimumsTO>)
    : BaseLoader(context) {
    /**
     * Unlike UpdateSectionsMinimumLoader, this call takes no date, so the list is sent with only
     * apiKey, venueId and eventId.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> = BaseResponse.fromResponse(
            ApiService.getRetrofit(context!!, false)
                    .create(SectionsService::class.java).
                    updateSectionMinimumsWeekly(apiKey, venueId, eventId, list).execute())
}
