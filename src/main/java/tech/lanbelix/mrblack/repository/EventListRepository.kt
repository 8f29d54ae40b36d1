/*
 * Fetches the event list for a venue and date through a lazily built events service, passing the
 * nullable venueId and date straight through with the stored API key.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context

import io.reactivex.rxjava3.core.Single

import tech.lanbelix.mrblack.api.services.rx.RxEventsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.EventsList
import tech.lanbelix.mrblack.source.DataSource

class EventListRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    private val eventsService: RxEventsService by lazy {
        Retrofit.getRetrofit(context, false).create(RxEventsService::class.java)
    }

    fun getEvents(venueId: Long?, date: String?): Single<EventsList> {
        return eventsService.getEvents(dataSource.apiKey, date, venueId)
    }
}
