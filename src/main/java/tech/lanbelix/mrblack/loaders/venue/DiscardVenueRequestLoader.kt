/*
 * Discards a venue request at venueId, either for a specific user or with no user. The constructor
 * that is chosen sets userId, and apiCall picks the matching discardVenueRequest overload by
 * whether userId is null.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class DiscardVenueRequestLoader : BaseLoader {
    private val venueId: Long
    /**
     * This is null only when the two-argument constructor is used; the three-argument one always
     * sets a value.
     */
    private val userId: Long?

    constructor(context: Context, venueId: Long, userId: Long) : super(context) {
        this.venueId = venueId
        this.userId = userId
    }

    constructor(context: Context, venueId: Long) : super(context) {
        this.venueId = venueId
        this.userId = null
    }

    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(VenueService::class.java)
                .let {
                    // userId is a private val, so Kotlin smart-casts it to Long in the else
                    // branch, which selects the three-argument overload.
                    if (userId == null)
                        it.discardVenueRequest(venueId, apiKey).execute()
                    else
                        it.discardVenueRequest(venueId, apiKey, userId).execute()
                }
        )
    }
}
