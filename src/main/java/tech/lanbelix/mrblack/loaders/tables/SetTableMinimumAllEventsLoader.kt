/*
 * Sends a list of table minimums for a venue and event through setTableMinimumAllEvents, which
 * takes no date, and wraps the server reply in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.tables

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TablesService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.TablesMinimumsTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class SetTableMinimumAllEventsLoader(
	context: Context,
	private val venueId: Long,
	private val eventId: Long,
	private val list: List<TablesMinimumsTO>

) : BaseLoader(context) {

	/**
	 * apiKey comes first here, then venueId, eventId and the list, sent in one blocking request.
	 */
	override fun apiCall(apiKey: String): BaseResponse<*> {
		return BaseResponse.fromResponse(
			Retrofit.getRetrofit(context, false)
				.create(TablesService::class.java).setTableMinimumAllEvents(apiKey, venueId, eventId, list).execute()
		)
	}
}
