/*
 * Gathers one venue event's snapshot, tab counters, guest, table and door data and display
 * switches into one immutable value.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import tech.lanbelix.mrblack.domain.Snapshot
import tech.lanbelix.mrblack.domain.models.EventInfo

/**
 * door alone may be null, unlike guest and table, so readers must handle a snapshot without door
 * data.
 */
data class WrapperSnapshot(
    val venueId: Long,
    val event: EventInfo,
    val snapshot: Snapshot,
    val counters: WrapperResosTabsCounters,
    val showEditTableMin: Boolean,
    val showViewTableMin: Boolean,
    val showMenu: Boolean,
    val showPlan: Boolean,
    val showNote: Boolean,
    val door: SnapshotDoor?,
    val guest: SnapshotGuest,
    val table: SnapshotTable,
    val viewOnly: Boolean
)
