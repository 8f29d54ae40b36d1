/*
 * Groups the event, guest, tags, counters, changes and status flags of one reservation into one
 * value, and only note, arriveTime, tables, type and minSpend can be reassigned afterwards.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import tech.lanbelix.mrblack.domain.TagTO
import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum

/**
 * Callers using named arguments may omit arriveTime (empty), tables (1) and minSpend (null), and
 * equals, hashCode and copy include the mutable fields too.
 */
data class WrapperResoDetails (

    val event: WrapperEvent,

    val isCreate: Boolean,
    val isViewOnly: Boolean,

    val bookedBy: String,
    val canChangeBooked: Boolean,

    val guest: WrapperGuest,

    var note: String,

    val tablesEnabled: Boolean,
    var arriveTime:String = "",
    var tables:Int= 1,
    val preferred: String,

    val tags: List<TagTO>,

    val guestCounters: WrapperGuestCounters,
    val glClosed: Boolean,

    val noTables: Boolean,

    var type: BottleServiceTypeEnum,
    val compCounters: WrapperComplimentCounters,
    val reducedCounters: WrapperReducedCounters,

    val isFinalized: Boolean,
    val changes: WrapperResoChanges,

    var minSpend: Int? = null,

    val isTableReso: Boolean,
    val viewOnlyRoles: Boolean,
    val requestDriver : Boolean


)
