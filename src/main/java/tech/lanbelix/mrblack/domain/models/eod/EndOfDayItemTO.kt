/*
 * Holds one table's info with its reservations; both may be null, the list defaults empty.
 */
package tech.lanbelix.mrblack.domain.models.eod

import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.TableInfo

data class EndOfDayItemTO(
    val tableInfo: TableInfo? = null,
    val reservations: List<ReservationInfo>? = listOf()
)
