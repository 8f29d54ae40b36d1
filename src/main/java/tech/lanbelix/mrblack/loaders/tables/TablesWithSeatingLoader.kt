/*
 * Fetches the tables and their seating for a venue on a given date and event, and returns them
 * wrapped in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.tables

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TablesService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class TablesWithSeatingLoader(
	context: Context,
	private val venueId: Long,
	private val date: String,
	private val eventId: Long
) : BaseLoader(context) {

	/**
	 * Here apiKey goes last, after venueId, date and eventId, unlike most of the table calls.
	 */
	override fun apiCall(apiKey: String): BaseResponse<*> {
		return BaseResponse.fromResponse(
			Retrofit.getRetrofit(context, false)
				.create(TablesService::class.java).getTablesWithSeating(venueId, date, eventId, apiKey)
				.execute()
		)
	}
}
