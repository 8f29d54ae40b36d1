/*
 * Fetches and sends custom staff messages through the message service, each call passed through
 * the single helper inherited from Repository together with the stored API key.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Single
import tech.lanbelix.mrblack.api.services.CustomMessageService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.models.customMessages.CustomNotification
import tech.lanbelix.mrblack.domain.models.customMessages.StaffMessage
import tech.lanbelix.mrblack.source.DataSource

/**
 * The venue's custom staff messages and their sending.
 */
class StaffMessagesRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    private val messageService: CustomMessageService by lazy {
        ApiService.getRetrofit(context, false).create(CustomMessageService::class.java)
    }

    /**
     * The venue id comes from the caller, not from the stored venue, so this can load messages for
     * a venue other than the stored one.
     */
    fun getCustomMessages(venueId: Long?): Single<StaffMessage> =
        single(messageService.getCustomMessages(dataSource.apiKey, venueId))

    /**
     * The notification is sent as the caller built it; only the API key is added here.
     */
    fun sendMessages(notification: CustomNotification): Single<ResponseMessage> =
        single(messageService.sendCustomMessage(dataSource.apiKey, notification))
}
