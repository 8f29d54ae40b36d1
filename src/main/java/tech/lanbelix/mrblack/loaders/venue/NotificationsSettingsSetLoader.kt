/*
 * Sends a venue's notification settings to VenueService.updateNotificationSettings, with venueId,
 * the API key and a NotificationsSettingsInfo.
 */
package tech.lanbelix.mrblack.loaders.venue

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.VenueService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.NotificationsSettingsInfo
import tech.lanbelix.mrblack.loaders.BaseLoader

/**
 * settingsInfo is held from construction and passed unchanged to the service call when apiCall
 * runs.
 */
class NotificationsSettingsSetLoader(context: Context, private val venueId: Long, private val settingsInfo: NotificationsSettingsInfo) : BaseLoader(context) {
    override fun apiCall(apiKey: String): BaseResponse<*> {
        // execute() blocks until the update answers, and BaseResponse.fromResponse wraps the
        // result.
        return BaseResponse.fromResponse(Retrofit.getRetrofit(context, false).create(VenueService::class.java).updateNotificationSettings(venueId, apiKey, settingsInfo).execute())
    }
}
