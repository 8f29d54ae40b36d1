/*
 * Deletes the seating place with the given id on the server and returns the wrapped reply.
 */
package tech.lanbelix.mrblack.loaders.tables

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TablesService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.loaders.BaseLoader

class DeleteSeatingPlaceLoader(context: Context, private val id: Long) : BaseLoader(context) {

	/**
	 * A new TablesService proxy is created on every call, and the id goes before the API key.
	 */
	override fun apiCall(apiKey: String): BaseResponse<*> {
		return BaseResponse.fromResponse(
			Retrofit.getRetrofit(context, false)
				.create(TablesService::class.java).deleteSeatingPlace(id, apiKey).execute()
		)
	}
}
