/*
 * Fetches the compliments by role for one event of a venue on a given date string, typed as
 * BaseResponse<CompsByRoleTO>; the parameters are fixed at construction and used when apiCall
 * runs.
 */
package tech.lanbelix.mrblack.loaders.comps

import android.content.Context

import java.io.IOException

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.CompsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.comps.CompsByRoleTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class GetCompsByRoleLoader(
    context: Context,
    private val venueId: Long,
    private val eventId: Long,
    private val date: String
): BaseLoader(context) {

    /**
     * A new CompsService proxy is built on each call and executed synchronously, so the calling
     * thread waits; transport errors throw IOException.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<CompsByRoleTO> =
        BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(CompsService::class.java)
            .getByRole(apiKey, venueId, eventId, date).execute())
}
