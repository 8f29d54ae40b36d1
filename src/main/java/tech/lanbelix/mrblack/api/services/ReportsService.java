/*
 * Declares the report endpoints as a Retrofit interface, so each method only builds a Call, and
 * the GET with its arguments as query parameters is sent once execute() or enqueue() is invoked.
 * Every method takes the api_key first. The data methods parse the body into a report model, while
 * the four pdf methods parse a ResponseMessage instead. The reservation, employee, promoter and
 * clicker groups share venueId, a date range and a ReportTypeEnum, and only the first three add
 * paging and an items filter. Any argument passed as null is left out of the URL rather than sent
 * empty.
 */
package tech.lanbelix.mrblack.api.services;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;

import tech.lanbelix.mrblack.domain.ResponseMessage;
import tech.lanbelix.mrblack.domain.models.ReportClickerPoint;
import tech.lanbelix.mrblack.domain.models.ReportEmployeesPoint;
import tech.lanbelix.mrblack.domain.models.ReportPromotersPoint;
import tech.lanbelix.mrblack.domain.models.ReportReservationPoint;
import tech.lanbelix.mrblack.domain.models.ResosReportPoint;
import tech.lanbelix.mrblack.domain.models.VenueReportPoint;
import tech.lanbelix.mrblack.enums.ReportItemsTypeEnum;
import tech.lanbelix.mrblack.enums.ReportTypeEnum;

public interface ReportsService {

    /**
     * dateTo is declared before dateFrom, and both are plain Strings, so swapped arguments still
     * compile; nothing here checks the date format. reportType and itemsType go through Retrofit's
     * string conversion, which by default sends the enum's toString().
     */
    @GET("/api/v1/reports/reservations")
    Call<ReportReservationPoint> getReservationsReport(
            @Query("api_key") String apiKey,
            @Query("venueId") Long venueId,
            @Query("dateTo") String dateTo,
            @Query("dateFrom") String dateFrom,
            @Query("reportType") ReportTypeEnum reportType,
            @Query("pageIndex") Integer pageIndex,
            @Query("pageSize") Integer pageSize,
            @Query("itemsType") ReportItemsTypeEnum itemsType
    );

    /**
     * Takes the same parameters as the reservations report plus employeeId, and a null employeeId
     * is omitted from the query.
     */
    @GET("/api/v1/reports/employees")
    Call<ReportEmployeesPoint> getEmployeesReport(
            @Query("api_key") String apiKey,
            @Query("venueId") Long venueId,
            @Query("dateTo") String dateTo,
            @Query("dateFrom") String dateFrom,
            @Query("reportType") ReportTypeEnum reportType,
            @Query("pageIndex") Integer pageIndex,
            @Query("pageSize") Integer pageSize,
            @Query("employeeId") Long employeeId,
            @Query("itemsType") ReportItemsTypeEnum itemsType
    );

    @GET("/api/v1/reports/promoters")
    Call<ReportPromotersPoint> getPromotersReport(
            @Query("api_key") String apiKey,
            @Query("venueId") Long venueId,
            @Query("dateTo") String dateTo,
            @Query("dateFrom") String dateFrom,
            @Query("reportType") ReportTypeEnum reportType,
            @Query("pageIndex") Integer pageIndex,
            @Query("pageSize") Integer pageSize,
            @Query("promoCompanyId") Long promoCompanyId,
            @Query("itemsType") ReportItemsTypeEnum itemsType
    );

    /**
     * Unlike the other three data reports, this one has no paging or items filter, and its body is
     * parsed as a list of ReportClickerPoint.
     */
    @GET("/api/v1/reports/clicker")
    Call<List<ReportClickerPoint>> getClickerReport(
            @Query("api_key") String apiKey,
            @Query("venueId") Long venueId,
            @Query("dateTo") String dateTo,
            @Query("dateFrom") String dateFrom,
            @Query("reportType") ReportTypeEnum reportType
    );

    /**
     * The pdf variants take only the shared filter arguments, and the response is parsed as a
     * ResponseMessage rather than read as raw bytes.
     */
    @GET("/api/v1/reports/reservations/pdf")
    Call<ResponseMessage> getReservationsReportPdf(
            @Query("api_key") String apiKey,
            @Query("venueId") Long venueId,
            @Query("dateTo") String dateTo,
            @Query("dateFrom") String dateFrom,
            @Query("reportType") ReportTypeEnum reportType
    );

    @GET("/api/v1/reports/employees/pdf")
    Call<ResponseMessage> getEmployeesReportPdf(
            @Query("api_key") String apiKey,
            @Query("venueId") Long venueId,
            @Query("dateTo") String dateTo,
            @Query("dateFrom") String dateFrom,
            @Query("reportType") ReportTypeEnum reportType
    );

    @GET("/api/v1/reports/promoters/pdf")
    Call<ResponseMessage> getPromotersReportPdf(
            @Query("api_key") String apiKey,
            @Query("venueId") Long venueId,
            @Query("dateTo") String dateTo,
            @Query("dateFrom") String dateFrom,
            @Query("reportType") ReportTypeEnum reportType
    );

    @GET("/api/v1/reports/clicker/pdf")
    Call<ResponseMessage> getClickerReportPdf(
            @Query("api_key") String apiKey,
            @Query("venueId") Long venueId,
            @Query("dateTo") String dateTo,
            @Query("dateFrom") String dateFrom,
            @Query("reportType") ReportTypeEnum reportType
    );

    /**
     * The argument order differs from the methods above: dateFrom comes before dateTo, the items
     * filter is sent as reservationType, and venue and employee are sent as venueIdParam and
     * employeeIdParam.
     */
    @GET("/api/v1/reports/resos/promo")
    Call<ResosReportPoint> getResosReport(
            @Query("api_key") String apiKey,
            @Query("dateFrom") String dateFrom,
            @Query("dateTo") String dateTo,
            @Query("promoterId") Long promoterId,
            @Query("reservationType") ReportItemsTypeEnum reservationType,
            @Query("pageIndex") Integer pageIndex,
            @Query("pageSize") Integer pageSize,
            @Query("employeeIdParam") Long employeeIdParam,
            @Query("venueIdParam") Long venueIdParam
    );

    /**
     * Here reservationType is a free String rather than a ReportItemsTypeEnum, and the two order
     * parameters are Strings too, so their values are not checked at compile time.
     */
    @GET("/api/v1/reports/venue")
    Call<VenueReportPoint> getVenuePerformanceOverview(
            @Query("api_key") String apiKey,
            @Query("dateTo") String dateTo,
            @Query("dateFrom") String dateFrom,
            @Query("venueId") Long venueId,
            @Query("reservationType") String reservationType,
            @Query("orderBookedBy") String orderBookedBy,
            @Query("orderCustomers") String orderCustomers
    );
}
