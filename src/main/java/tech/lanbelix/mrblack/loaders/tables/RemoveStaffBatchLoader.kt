/*
 * Sends one batch request that removes a list of staff assignments from a table for a date and
 * event, and wraps the reply in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.tables

import android.content.Context

import java.util.ArrayList

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TablesService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.StaffAssignment
import tech.lanbelix.mrblack.loaders.BaseLoader

class RemoveStaffBatchLoader(
	context: Context,
	private val tableId: Long,
	private val date: String,
	private val eventId: Long,
	private val arrayOfStaffAssignment: ArrayList<StaffAssignment>
) :
	BaseLoader(context) {

	/**
	 * Arguments follow the same order as the assign batch call, with apiKey fourth, and the list
	 * is sent as given whether it is empty or not.
	 */
	override fun apiCall(apiKey: String): BaseResponse<*> {
		return BaseResponse.fromResponse(
			Retrofit.getRetrofit(context, false)
				.create(TablesService::class.java).removeStaffBatch(tableId, date, eventId,
					apiKey, arrayOfStaffAssignment).execute()
		)
	}
}
