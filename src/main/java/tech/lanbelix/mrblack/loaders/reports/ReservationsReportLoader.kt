/*
 * Requests one page of a reservations report for a venue. Unlike the employee and promoter
 * reports, it takes no extra id filter. The constructor formats both dates into day strings and
 * keeps the paging and type values. apiCall sends them with the API key to
 * ReportsService.getReservationsReport in a synchronous call whose reply is wrapped in a
 * BaseResponse.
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
import tech.lanbelix.mrblack.enums.ReportTypeEnum
import tech.lanbelix.mrblack.loaders.BaseLoader

class ReservationsReportLoader : BaseLoader {
    private val venueId: Long
    private val dateFrom: String
    private val dateTo: String
    private val reportType: ReportTypeEnum
    private val pageIndex: Int
    private val pageSize: Int
    private val itemsType: ReportItemsTypeEnum

    constructor(context: Context, venueId: Long, dateFrom: DateTime?, dateTo: DateTime?, reportType: ReportTypeEnum, pageIndex: Int, pageSize: Int,
                itemsType: ReportItemsTypeEnum) : super(context) {
        // A null date formats as the current day because Joda prints a null instant as now.
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
        this.venueId = venueId
        this.dateFrom = formatter.print(dateFrom)
        this.dateTo = formatter.print(dateTo)
        this.reportType = reportType
        // The paging values are stored without validation.
        this.pageIndex = pageIndex
        this.pageSize = pageSize
        this.itemsType = itemsType
    }

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        val retrofit = Retrofit.getRetrofit(context, false)
        val service = retrofit.create(ReportsService::class.java)
        // execute() runs on the calling thread and throws IOException on transport failure.
        return BaseResponse.fromResponse<Any>(service
                .getReservationsReport(apiKey, venueId, dateTo, dateFrom, reportType, pageIndex, pageSize, itemsType).execute())
    }
}
