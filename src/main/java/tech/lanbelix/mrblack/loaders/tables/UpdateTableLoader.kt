/*
 * Sends an edited TableInfo to the server and wraps the reply in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.tables

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TablesService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.TableInfo
import tech.lanbelix.mrblack.loaders.BaseLoader

class UpdateTableLoader(
	context: Context,
	private val table: TableInfo
) : BaseLoader(context) {

	/**
	 * The whole TableInfo object is sent as given, after the API key, in one synchronous request.
	 */
	override fun apiCall(apiKey: String): BaseResponse<*> {
		return BaseResponse.fromResponse(
			Retrofit.getRetrofit(context, false)
				.create(TablesService::class.java).updateTable(apiKey, table)
				.execute()
		)
	}
}
