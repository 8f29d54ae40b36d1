/*
 * Posts the help form to the server through an Rx service created on first use, with the stored
 * api key.
 */
package tech.lanbelix.mrblack.repository

import android.content.Context
import io.reactivex.rxjava3.core.Observable
import tech.lanbelix.mrblack.api.services.rx.RxHelpService
import tech.lanbelix.mrblack.di.controller.ApiService
import tech.lanbelix.mrblack.domain.ResponseMessage
import tech.lanbelix.mrblack.domain.models.HelpForm
import tech.lanbelix.mrblack.source.DataSource

class HelpRepository(context: Context, private val dataSource: DataSource) : Repository(context, dataSource) {

    private val helpService: RxHelpService by lazy {
        ApiService.getRetrofit(context, false).create(RxHelpService::class.java)
    }

    /**
     * Returns the service's Observable directly, so the request starts only when that Observable
     * is subscribed.
     */
    fun sendHelp(helpForm: HelpForm): Observable<ResponseMessage> = helpService.sendHelp(dataSource.apiKey, helpForm)
}
