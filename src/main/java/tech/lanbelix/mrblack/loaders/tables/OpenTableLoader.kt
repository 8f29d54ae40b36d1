/*
 * Asks the server to open one table for a given date and returns the reply wrapped in a
 * BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.tables

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TablesService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class OpenTableLoader(
	context: Context,
	private val tableId: Long,
	private val date: String
) : BaseLoader(context) {
	
	/**
	 * Uses the same argument order as the close request, table id then API key then date, and runs
	 * synchronously.
	 */
	override fun apiCall(apiKey: String): BaseResponse<*> {
		return BaseResponse.fromResponse(
			Retrofit.getRetrofit(context, false)
				.create(TablesService::class.java).openTable(tableId, apiKey, date).execute()
		)
	}
}
