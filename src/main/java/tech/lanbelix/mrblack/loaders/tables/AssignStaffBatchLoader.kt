/*
 * Sends one batch request that assigns a list of staff to a table for a date and event, and wraps
 * the server reply in a BaseResponse.
 */
package tech.lanbelix.mrblack.loaders.tables

import android.content.Context

import java.util.ArrayList

import tech.lanbelix.mrblack.api.response.BaseResponse
import tech.lanbelix.mrblack.api.services.TablesService
import tech.lanbelix.mrblack.di.controller.Retrofit
import tech.lanbelix.mrblack.domain.models.StaffAssignment
import tech.lanbelix.mrblack.loaders.BaseLoader

class AssignStaffBatchLoader(
	context: Context,
	private val tableId: Long,
	private val date: String,
	private val eventId: Long,
	private val arrayOfStaffAssignment: ArrayList<StaffAssignment>
) :
	BaseLoader(context) {

	/**
	 * Arguments reach assignStaffBatch by position, so apiKey must stay fourth, after eventId and
	 * before the list; swapping them would still compile.
	 */
	override fun apiCall(apiKey: String): BaseResponse<*> {
		return BaseResponse.fromResponse(
			Retrofit.getRetrofit(context, false)
				.create(TablesService::class.java).assignStaffBatch(tableId, date, eventId,
					apiKey, arrayOfStaffAssignment).execute()
		)
	}
}
