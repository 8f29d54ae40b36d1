/*
 * Asks the server to close one table for a given date and returns the reply wrapped in a
 * BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.tables

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TablesService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class CloseTableLoader(
	context: Context,
	private val tableId: Long,
	private val date: String
) : BaseLoader(context) {
	
	/**
	 * execute() runs the Retrofit call synchronously, so the calling thread blocks until a reply
	 * arrives or the network fails.
	 */
	override fun apiCall(apiKey: String): BaseResponse<*> {
		return BaseResponse.fromResponse(
			Retrofit.getRetrofit(context, false)
				.create(TablesService::class.java).closeTable(tableId, apiKey, date)
				.execute()
		)
	}
}
