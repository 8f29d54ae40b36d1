/*
 * Reads a venue's notification settings through VenueService, sending venueId and the API key.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class NotificationsSettingsGetLoader(context: Context, private val venueId: Long) : BaseLoader(context) {
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // Pairs with NotificationsSettingsSetLoader, which sends a NotificationsSettingsInfo to
        // updateNotificationSettings for the same venue id.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(VenueService::class.java).getNotificationSettings(venueId, apiKey).execute())
    }
}
