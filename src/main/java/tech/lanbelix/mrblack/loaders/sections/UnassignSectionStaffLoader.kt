/*
 * Removes staff assignments from one section for a date and event through a blocking
 * SectionsService.unassignStaff call and wraps the reply.
 */
package tech.lanbelix.mrblack.loaders.sections

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.SectionsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.StaffAssignment
import tech.lanbelix.mrblack.loaders.BaseLoader

class UnassignSectionStaffLoader(context: Context, private val sectionId: Long,
                                 private val date: String, private val eventId: Long,
                                 private val staffList: List<StaffAssignment>) : BaseLoader(context){
    /**
     * Its arguments match AssignSectionStaffLoader exactly: sectionId, apiKey, date, eventId and
     * staffList. Only the service method called tells the two loaders apart.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> = BaseResponse.fromResponse(
            ApiService.getRetrofit(context!!, false)
                    .create(SectionsService::class.java)
                    .unassignStaff(sectionId, apiKey, date, eventId, staffList).execute())
}
