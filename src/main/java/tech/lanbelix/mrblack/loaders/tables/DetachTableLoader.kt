/*
 * Asks the server to detach a table that was combined with another, for a given date and event,
 * and wraps the reply in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.tables

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TablesService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class DetachTableLoader(
	context: Context,
	private val tableId: Long,
	private val date: String,
	private val eventId: Long,
	private val combineWithId: Long

) : BaseLoader(context) {
	
	/**
	 * apiKey goes second, and the other values follow in constructor order, all sent in one
	 * synchronous request.
	 */
	override fun apiCall(apiKey: String): BaseResponse<*> {
		return BaseResponse.fromResponse(
			Retrofit.getRetrofit(context, false).create(TablesService::class.java).detachTable(tableId, apiKey,
				date,eventId, combineWithId ).execute()
		)
	}
}
