/*
 * Sends the extra guests of one reservation to the server through an Rx service built on first
 * use, with the session's api key.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import tech.lanbelix.mrblack.api.services.rx.RxGuestInfoService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.models.reso.AdditionalGuestModel
import tech.lanbelix.mrblack.source.DataSource

class GuestInfoRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    private val guestService: RxGuestInfoService by lazy {
        ApiService.getRetrofit(context, false).create(RxGuestInfoService::class.java)
    }

    /**
     * The whole guest list goes in one request. The key is read when this method is called, not
     * when the stream is subscribed.
     */
    fun addGuestInfo(resoId: Long, guests: List<AdditionalGuestModel>): Observable<ResponseMessage> =
        guestService.addAdditionalGuests(resoId, dataSource.apiKey, guests)
}
