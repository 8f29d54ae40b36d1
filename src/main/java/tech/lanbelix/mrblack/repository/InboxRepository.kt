/*
 * Reads and updates a venue's inbox data: registered phones, paged reservation lists by status,
 * and an unassigned list fetched for a user id. The Retrofit service is created eagerly when the
 * repository is constructed, unlike the lazy services in the other repositories, and each call
 * adds the current API key.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

import tech.lanbelix.mrblack.api.services.rx.RxInboxService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.Constants
import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.models.inbox.PhoneTO
import tech.lanbelix.mrblack.source.DataSource

class InboxRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    private val service: RxInboxService = Retrofit.getRetrofit(context, false).create(RxInboxService::class.java)

    fun getPhones(venueId: Long?, code: String? = null): Observable<List<PhoneTO>> {
        return service.getPhones(dataSource.apiKey, venueId, code)
    }

    fun addPhone(venueId: Long?, phone: String? = null): Observable<Any> {
        return service.addPhone(dataSource.apiKey, venueId, phone)
    }

    /**
     * By default this asks for the first page (index 0) of PAGE_SIZE UPCOMING reservations; an
     * explicit null replaces a default and is passed on as null.
     */
    fun getInbox(venueId: Long?, pageIndex: Int? = 0, pageSize: Int? = Constants.Inbox.PAGE_SIZE, status: String? = "UPCOMING"): Single<List<ReservationInfo>> {
        return service.getInbox(dataSource.apiKey, venueId, pageIndex, pageSize, status)
    }

    /**
     * In this service call userId comes before the API key.
     */
    fun getInboxUnassigned(userId: Long?, venueId: Long?, pageIndex: Int? = 0, pageSize: Int? = Constants.Inbox.PAGE_SIZE): Single<List<ReservationInfo>> {
        return service.getUnassigned(userId, dataSource.apiKey, venueId, pageIndex, pageSize)
    }
}
