/*
 * Sends the ordered list of SortedItem entries for a venue to the server and wraps the reply in a
 * BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.tables

import android.content.Context

import java.util.ArrayList

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TablesService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.SortedItem
import tech.lanbelix.mrblack.loaders.BaseLoader

class SortTableLoader(context: Context, private val venueId: Long, private val  sortedItems : ArrayList<SortedItem>) :
	BaseLoader(context) {
	
	/**
	 * apiKey comes first, then venueId and the items, all sent in one synchronous request.
	 */
	override fun apiCall(apiKey: String): BaseResponse<*> {
		return BaseResponse.fromResponse(
			Retrofit.getRetrofit(context, false)
				.create(TablesService::class.java).sortTable(apiKey,venueId,sortedItems).execute()
		)
	}
}
