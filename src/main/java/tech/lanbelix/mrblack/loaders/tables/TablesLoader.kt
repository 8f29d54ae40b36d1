/*
 * Fetches the seating place list for a venue and returns it wrapped in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.tables

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TablesService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class TablesLoader(context: Context, private val venueId: Long) : BaseLoader(context) {

	/**
	 * The call blocks until the server replies, and it sends only the API key and the venue id.
	 */
	override fun apiCall(apiKey: String): BaseResponse<*> {
		return BaseResponse.fromResponse(
			Retrofit.getRetrofit(context, false)
				.create(TablesService::class.java).getSeatingPlaceList(apiKey, venueId)
				.execute()
		)
	}
}
