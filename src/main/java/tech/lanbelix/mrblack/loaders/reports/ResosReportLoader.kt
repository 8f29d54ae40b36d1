/*
 * Fetches one page of a reservations report where every filter is optional. The constructor stores
 * the nullable promoter, type, paging, employee and venue values and formats the two dates.
 * apiCall sends them all with the API key to ReportsService.getResosReport in one synchronous
 * call, wrapped as a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.reports

import android.content.Context

import java.io.IOException

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.ReportsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.enums.ReportItemsTypeEnum
import tech.lanbelix.mrblack.loaders.BaseLoader

class ResosReportLoader : BaseLoader {
    /**
     * This field is declared nullable, but the constructor always assigns the formatter's output,
     * which is a string even for a null input date.
     */
    private val dateFrom: String?
    private val dateTo: String?
    private val promoterId: Long?
    private val reservationType: ReportItemsTypeEnum?
    private val pageIndex: Int?
    private val pageSize: Int?
    private val venueIdParam: Long?
    private val employeeIdParam: Long?

    constructor(context: Context, dateFrom: DateTime?, dateTo: DateTime?, promoterId: Long?, reservationType: ReportItemsTypeEnum?, pageIndex: Int?,
                pageSize: Int?, employeeIdParam: Long?, venueIdParam: Long?) : super(context) {
        // A null DateTime prints as the current day, so omitting a bound still sends a date.
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
        this.dateFrom = formatter.print(dateFrom)
        this.dateTo = formatter.print(dateTo)
        this.promoterId = promoterId
        this.reservationType = reservationType
        this.pageIndex = pageIndex
        this.pageSize = pageSize
        this.venueIdParam = venueIdParam
        // The constructor takes employeeIdParam before venueIdParam, and apiCall passes them to
        // the service in that same order.
        this.employeeIdParam = employeeIdParam
    }

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        val retrofit = Retrofit.getRetrofit(context, false)
        val service = retrofit.create(ReportsService::class.java)
        // The call blocks the calling thread, and a transport failure escapes as IOException.
        return BaseResponse.fromResponse<Any>(service.getResosReport(apiKey, dateFrom, dateTo, promoterId, reservationType,
                pageIndex, pageSize, employeeIdParam, venueIdParam).execute())
    }
}
