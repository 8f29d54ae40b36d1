/*
 * Requests the overview for one venue event and date string, typed as BaseResponse<OverViewTO>;
 * all parameters are fixed at construction and read when apiCall executes.
 */
package tech.lanbelix.mrblack.loaders.comps

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.CompsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.comps.OverViewTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class OverViewLoader(
    context: Context,
    private val venueId: Long,
    private val eventId: Long,
    private val date: String
): BaseLoader(context) {

    /**
     * The date string is passed through unchanged, so it must already be in whatever form
     * CompsService.overView accepts.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<OverViewTO> =
        BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(CompsService::class.java)
            .overView(apiKey, venueId, eventId, date).execute())
}
