/*
 * Sends a list of staff assignments for one section, date and event to SectionsService.assignStaff
 * in a single blocking call and wraps the reply as a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.sections

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.SectionsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.StaffAssignment
import tech.lanbelix.mrblack.loaders.BaseLoader

class AssignSectionStaffLoader(context: Context, private val sectionId: Long,
                               private val date: String, private val eventId: Long,
                               private val staffList: List<StaffAssignment>) : BaseLoader(context) {
    /**
     * Arguments are positional: sectionId comes before apiKey, and apiKey and date are both
     * strings, so swapping them would still compile but send the wrong values.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> = BaseResponse.fromResponse(
            ApiService.getRetrofit(context!!, false)
                    .create(SectionsService::class.java)
                    .assignStaff(sectionId, apiKey, date, eventId, staffList).execute())
}
