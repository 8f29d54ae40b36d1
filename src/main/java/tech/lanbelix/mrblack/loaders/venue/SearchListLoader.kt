/*
 * Requests a venue's user search list through VenueService in one blocking call, sending the
 * apiCall key, paging values and a name filter, and wraps the Retrofit response in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class SearchListLoader(
    context: Context,
    private val venueId: Long?,
    private val pageIndex: Int = PAGE_INDEX,
    private val pageSize: Int = PAGE_SIZE,
    private val namePart: String = ""
) : BaseLoader(context) {

    /**
     * Paging used when a caller omits it: page index 0 with a size of 50,000, which asks for one
     * very large first page.
     */
    companion object {
        private const val PAGE_INDEX: Int = 0
        private const val PAGE_SIZE: Int = 50_000
    }

    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false)
                .create(VenueService::class.java).getSearchUserList(venueId, apiKey, pageIndex, pageSize, namePart).execute()
        )
    }
}
