/*
 * Submits a new table described by a CreateTableRequest and wraps the server reply in a
 * BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.tables

import android.content.Context

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TablesService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.CreateTableRequest
import tech.lanbelix.mrblack.loaders.BaseLoader

class CreateTableRequestLoader(context: Context, private val table: CreateTableRequest) : BaseLoader(context) {

	/**
	 * context here comes from BaseLoader, because the constructor parameter is not stored as a
	 * property of this class.
	 */
	override fun apiCall(apiKey: String): BaseResponse<*> {
		return BaseResponse.fromResponse(
			Retrofit.getRetrofit(context, false)
				.create(TablesService::class.java).createTable(apiKey, table).execute()
		)
	}
}
