/*
 * Asks the server to combine one table with another for a date and event, optionally merging their
 * staff, and wraps the reply in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.tables

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TablesService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class CombineTableLoader(
	context: Context,
	private val tableId: Long,
	private val date: String,
	private val eventId: Long,
	private val combineWithId: Long,
	private val mergeStaff: Boolean

) : BaseLoader(context) {
	
	/**
	 * mergeStaff is passed through unchanged, and apiKey goes second, between tableId and date.
	 */
	override fun apiCall(apiKey: String): BaseResponse<*> {
		return BaseResponse.fromResponse(
			Retrofit.getRetrofit(context, false)
				.create(TablesService::class.java).combineTable(tableId, apiKey, date, eventId, combineWithId, mergeStaff ).execute()
		)
	}
}
