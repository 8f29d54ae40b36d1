/*
 * Loads a clicker report for one venue over a date range. The constructor turns both dates into
 * day-only strings once. apiCall, invoked with the API key, sends those strings with the venue id
 * and report type to ReportsService and wraps the synchronous result in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.reports

import android.content.Context

import java.io.IOException

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReportsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.enums.ReportTypeEnum
import tech.lanbelix.mrblack.loaders.BaseLoader

class ClickerReportLoader : BaseLoader {
    private val venueId: Long
    private val dateFrom: String
    private val dateTo: String
    private val reportType: ReportTypeEnum

    constructor(context: Context, venueId: Long, dateFrom: DateTime?, dateTo: DateTime?, reportType: ReportTypeEnum) : super(context) {
        this.venueId = venueId
        // The pattern keeps only the year and the zero-padded month and day, so the time of day is
        // dropped. Joda formats a null instant as now, so a null bound becomes the current day.
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
        this.dateFrom = formatter.print(dateFrom)
        this.dateTo = formatter.print(dateTo)
        this.reportType = reportType
    }

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        val retrofit = Retrofit.getRetrofit(context, false)
        val service = retrofit.create(ReportsService::class.java)
        // The context comes from BaseLoader, and execute() blocks until the server answers or
        // throws IOException.
        return BaseResponse.fromResponse<Any>(service.getClickerReport(apiKey, venueId, dateTo, dateFrom, reportType).execute())
    }
}
