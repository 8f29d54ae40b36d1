/*
 * Loads the events calendar for a date, optionally limited to one venue. The Date is turned into a
 * string once at construction, and apiCall sends it with the API key and venueId to
 * EventsService.getEventsCalendar.
 */
package tech.lanbelix.mrblack.loaders.events

import android.content.Context

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.EventsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class EventsCalendarLoader(
    context: Context,
    date: Date,
    private val venueId: Long?
) : BaseLoader(context) {

    /**
     * SimpleDateFormat uses the device's default time zone, so an instant near midnight may print
     * as a different day than in UTC. The pattern gives a four-digit year, then month and day,
     * joined by hyphens.
     */
    private val date: String = SimpleDateFormat("yyyy-MM-dd").format(date)

    /**
     * venueId may be null and is forwarded as is.
     */
    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(EventsService::class.java)
                .getEventsCalendar(apiKey, date, venueId).execute()
        )
    }
}
