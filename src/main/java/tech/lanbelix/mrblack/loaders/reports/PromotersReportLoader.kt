/*
 * Requests one page of a promoters report for a venue. The constructor captures the paging values,
 * the report and item types and an optional promo company id, and formats both dates once. apiCall
 * then passes everything with the API key to ReportsService.getPromotersReport, executes the call
 * synchronously and wraps the result in a BaseResponse.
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

class PromotersReportLoader : BaseLoader {
    private val venueId: Long
    private val dateFrom: String
    private val dateTo: String
    private val reportType: ReportTypeEnum
    private val pageIndex: Int
    private val pageSize: Int
    /**
     * May be null and is forwarded unchanged.
     */
    private val promoCompanyId: Long?
    private val itemsType: ReportItemsTypeEnum

    constructor(context: Context, venueId: Long, dateFrom: DateTime?, dateTo: DateTime?,
                reportType: ReportTypeEnum, pageIndex: Int, pageSize: Int, promoCompanyId: Long?, itemsType: ReportItemsTypeEnum) : super(context) {
        // The dates become zero-padded year-month-day strings with the time dropped. A null
        // DateTime prints as the current day.
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
        this.venueId = venueId
        this.dateFrom = formatter.print(dateFrom)
        this.dateTo = formatter.print(dateTo)
        this.reportType = reportType
        this.pageIndex = pageIndex
        this.pageSize = pageSize
        this.promoCompanyId = promoCompanyId
        this.itemsType = itemsType
    }

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        val retrofit = Retrofit.getRetrofit(context, false)
        val service = retrofit.create(ReportsService::class.java)
        // The call blocks until the response arrives; IOException from execute() is not caught
        // here.
        return BaseResponse.fromResponse<Any>(service
                .getPromotersReport(apiKey, venueId, dateTo, dateFrom, reportType, pageIndex, pageSize, promoCompanyId, itemsType).execute())
    }
}
