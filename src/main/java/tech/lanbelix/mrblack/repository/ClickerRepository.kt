/*
 * Serves clicker screens. It fetches current clicker stats for a venue and event, sends batched
 * guest updates, changes a reservation's state, and reads a reservation's additional guests and
 * their QR data. Each call adds dataSource.apiKey and returns the service's Observable unchanged.
 * The additional-guests setting is read once, at construction, and exposed as additionalGuests.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import tech.lanbelix.mrblack.api.services.rx.RxClickerService
import tech.lanbelix.mrblack.api.services.rx.RxReservationsService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.CurrentClickerStats
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.models.ClickerUpdate
import tech.lanbelix.mrblack.domain.models.reso.AdditionalGuestModel
import tech.lanbelix.mrblack.domain.models.reso.GuestQrModel
import tech.lanbelix.mrblack.extension.safe
import tech.lanbelix.mrblack.source.DataSource

class ClickerRepository(context: Context, private val dataSource: DataSource): Repository(context, dataSource) {

    /**
     * A null settings object or a null flag both yield false. Because this is a plain val, later
     * changes to dataSource.additionalSettings are not seen by this instance.
     */
    val additionalGuests = dataSource.additionalSettings?.additionalGuests?.safe() ?: false
    private val clickerService by lazy {
        ApiService.getRetrofit(context, false).create(RxClickerService::class.java)
    }
    private val reservationService by lazy {
        ApiService.getRetrofit(context, false).create(RxReservationsService::class.java)
    }

    /**
     * This proxy is not lazy: it is built as soon as the repository is constructed, while the
     * other two wait for their first use.
     */
    private val additionalService = ApiService.getRetrofit(context, false)
        .create(RxReservationsService.RxAdditionalGuestService::class.java)

    fun getAdditionalGuests(resoId: Long?): Observable<List<AdditionalGuestModel>> {
        return additionalService.getAdditionalGuests(resoId, dataSource.apiKey)
    }

    fun batchGuests(resoId: Long, clickerUpdate: ClickerUpdate): Observable<ResponseMessage>{
        return reservationService.batchGuest(resoId, dataSource.apiKey, clickerUpdate)
    }

    fun getAdditionalGuestsQr(resoId: Long): Observable<GuestQrModel> {
        return additionalService.getAdditionalGuestsQr(resoId, dataSource.apiKey)
    }

    /**
     * newState and cancelMessage go to the service unchanged. cancelMessage is non-null, so
     * callers must pass it on every state change.
     */
    fun updateReservationState(resoId: Long, newState: String, cancelMessage: String): Observable<ResponseMessage>{
        return reservationService.updateReservationState(resoId, dataSource.apiKey, newState, cancelMessage)
    }

    fun getClickerStats(venueId: Long?, eventId: Long?): Observable<CurrentClickerStats>{
        return clickerService.getClickerStats(dataSource.apiKey, venueId, eventId)
    }

}
