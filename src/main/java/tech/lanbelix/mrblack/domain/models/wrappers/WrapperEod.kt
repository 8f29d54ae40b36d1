/*
 * Bundles the lists an end-of-day view reads: table, bar and standup reservations, tickets,
 * sections and misc sales, plus the last POS sync date string.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import tech.lanbelix.mrblack.domain.ReservationInfo
import tech.lanbelix.mrblack.domain.models.EndOfDaySection
import tech.lanbelix.mrblack.domain.models.MiscSaleTO
import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO

/**
 * Every field has a default, so WrapperEod() builds an instance whose lists are all empty.
 */
data class WrapperEod(
        val tableItems: List<ReservationInfo> = mutableListOf(),
        val barItems: List<ReservationInfo> = mutableListOf(),
        val standupItems: List<ReservationInfo> = mutableListOf(),
        val tickets: List<OmnivoreTicketTO> = mutableListOf(),
        val eodSections: List<EndOfDaySection> = mutableListOf(),
        val miscSales: List<MiscSaleTO> = mutableListOf(),
        val lastPosSyncDate: String = "",
)
