/*
 * Sends a list of table minimums for a venue, event and date, and wraps the server reply in a
 * BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.tables

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TablesService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.TablesMinimumsTO
import tech.lanbelix.mrblack.loaders.BaseLoader

class SetTableMinimumLoader(
	context: Context,
	private val venueId: Long,
	private val eventId: Long,
	private val date: String,
	private val list: List<TablesMinimumsTO>

) : BaseLoader(context) {

	/**
	 * apiKey leads, then venueId, eventId, date and the list; swapping the two Long ids would
	 * compile but send the wrong values.
	 */
	override fun apiCall(apiKey: String): BaseResponse<*> {
		return BaseResponse.fromResponse(
			Retrofit.getRetrofit(context, false)
				.create(TablesService::class.java).setTableMinimum(apiKey, venueId, eventId, date, list).execute()
		)
	}
}
