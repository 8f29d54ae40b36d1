/*
 * Submits an ordered list of SectionSortedItem entries for a venue to SectionsService.sortSections
 * in a blocking call and wraps the reply as a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.sections

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.SectionsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.SectionSortedItem
import tech.lanbelix.mrblack.loaders.BaseLoader

class SortSectionsLoader(context: Context, private val venueId: Long,
                         private val list: List<SectionSortedItem>) : BaseLoader(context) {
    /**
     * apiKey comes first here, then venueId, and the list is passed on in the order the caller
     * built it.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> = BaseResponse.fromResponse(
            ApiService.getRetrofit(context!!, false)
                    .create(SectionsService::class.java).sortSections(apiKey, venueId, list).execute())
}
