/*
 * Requests one page of a venue's customers, with optional filters on a comma-separated tag string
 * and a name fragment. Both constructors fill the same fields. The tag-list one keeps the defaults
 * of page 0, size 50000 and no name filter, while the other sets every query value directly.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import java.util.ArrayList

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class CustomerListLoader : BaseLoader {
    private var venueId: Long = 0
    private var pageIndex = 0
    /**
     * This large default is used by the tag-list constructor, which never changes it.
     */
    private var pageSize = 50000
    private var tagsOption = ""
    private var namePart: String? = null

    constructor(context: Context, venueId: Long, tags: ArrayList<String>?) : super(context) {
        this.venueId = venueId
        // A null or empty list keeps tagsOption as the empty string.
        if (tags != null && !tags.isEmpty()) {
            // "[a, b]" -> "a, b"
            tagsOption = tags.toString().replace("[\\[\\]]".toRegex(), "")
        }
    }

    constructor(
        context: Context,
        venueId: Long,
        pageIndex: Int,
        pageSize: Int,
        tagsOption: String?,
        namePart: String?
    ) : super(context) {
        this.venueId = venueId
        this.pageIndex = pageIndex
        this.pageSize = pageSize
        // A null tagsOption becomes empty, as in the list constructor, while namePart stays
        // nullable and is passed on as is.
        this.tagsOption = tagsOption ?: ""
        this.namePart = namePart
    }

    /**
     * All six values are sent on each call, so pageIndex 0 and pageSize 50000 apply unless the
     * second constructor was used.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(VenueService::class.java)
                .getCustomersList(venueId, apiKey, pageIndex, pageSize, tagsOption, namePart)
                .execute()
        )
    }
}
