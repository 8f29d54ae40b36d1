/*
 * Requests the schedule for one venue through ScheduleService.getUserSchedule in a blocking
 * Retrofit call and wraps the HTTP response as a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.schedule

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ScheduleService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class ScheduleLoader(context: Context, private val venueId: Long): BaseLoader(context) {
    /**
     * execute() runs synchronously on the calling thread, and context!! throws if the loader's
     * context is null before any request is built.
     */
    override fun apiCall(apiKey: String): BaseResponse<*> = BaseResponse.fromResponse(
            ApiService.getRetrofit(context!!, false)
                    .create(ScheduleService::class.java)
                    .getUserSchedule(apiKey, venueId).execute())
}
