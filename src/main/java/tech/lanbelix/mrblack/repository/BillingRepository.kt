/*
 * Gives billing screens one object for venue billing calls. Each method wraps a Retrofit Rx
 * service call and adds dataSource.apiKey, so callers pass only venue ids or payloads. One proxy
 * serves billing endpoints and one serves venue endpoints; each is built on first use and then
 * reused for the repository's life. The Rx types are returned as the services give them, and
 * subscribing and threading are left to the caller.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.rx.RxBillingService
import tech.lanbelix.mrblack.api.services.rx.RxVenueService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.di.controller.AppController
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.models.venue.VenueInfoUpdateTO
import tech.lanbelix.mrblack.domain.models.venue.settings.data.AdvancedInfoTO
import tech.lanbelix.mrblack.domain.models.venue.settings.data.SquareTO
import tech.lanbelix.mrblack.domain.models.venue.settings.data.UpdateEmailTO
import tech.lanbelix.mrblack.source.DataSource

class BillingRepository(context: Context, private val dataSource: DataSource): Repository(context, dataSource) {

    /**
     * Built on first access through Kotlin's lazy, so the Retrofit proxy isn't created until the
     * first billing call.
     */
    private val billingService by lazy{
        ApiService.getRetrofit(context, false).create(RxBillingService::class.java)
    }
    private val venueService: RxVenueService by lazy {
        ApiService.getRetrofit(context, false).create(RxVenueService::class.java)
    }

    fun getAdvancedInfo(venueId: Long?): Observable<AdvancedInfoTO>{
        return billingService.getAdanceInfo(dataSource.apiKey, venueId)
    }

    fun updateContactEmail(venueId: Long?, email: String): Observable<Unit>{
        val updateEmailTO = UpdateEmailTO(venueId, email)
        return billingService.updateContactEmail(dataSource.apiKey, updateEmailTO)
    }
    fun updateVenueInfo(venueInfoUpdate: VenueInfoUpdateTO): Single<ResponseMessage>{
        return venueService.updateVenueInfo(dataSource.apiKey, venueInfoUpdate)
    }
    /**
     * Unlike the other methods, this goes through AppController rather than a service proxy, and
     * it passes no API key itself.
     */
    fun getStripeConnectionPage(venueId: Long?) = AppController.getStripeConnectionPage(venueId)
    fun getSquareConnectionPage(venueId: Long?): Observable<SquareTO> = billingService.getSquareLink(dataSource.apiKey, venueId)
}
