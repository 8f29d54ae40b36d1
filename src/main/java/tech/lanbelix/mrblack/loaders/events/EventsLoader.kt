/*
 * Loads the events for a venue on a date. The Joda DateTime is printed once at construction with
 * the pattern held by DateFormatEnum.SERVER. apiCall then sends that string, the API key and
 * venueId to EventsService.getEvents.
 */
package tech.lanbelix.mrblack.loaders.events

import android.content.Context

import java.io.IOException

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.EventsService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.enums.DateFormatEnum
import tech.lanbelix.mrblack.loaders.BaseLoader

class EventsLoader(
    context: Context,
    date: DateTime,
    private val venueId: Long
) : BaseLoader(context) {

    /**
     * Joda prints in the DateTime's own zone, so the day can differ from the device zone. The
     * string is built in the initializer, so an invalid pattern would fail during construction,
     * not in apiCall.
     */
    private val date: String = DateTimeFormat.forPattern(DateFormatEnum.SERVER.toString()).print(date)

    @Throws(IOException::class)
    override fun apiCall(apiKey: String): BaseResponse<*> {
        return BaseResponse.fromResponse(
            Retrofit.getRetrofit(context, false).create(EventsService::class.java)
                .getEvents(apiKey, date, venueId).execute()
        )
    }
}
