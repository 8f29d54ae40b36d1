/*
 * Aggregates end-of-day data: table entries, misc sales, cash-carry tickets and sections, plus
 * report-sent status and the last POS sync.
 */
package tech.lanbelix.mrblack.domain.models.eod

import tech.lanbelix.mrblack.domain.models.EndOfDaySection
import tech.lanbelix.mrblack.domain.models.MiscSaleTO
import tech.lanbelix.mrblack.domain.models.checks.OmnivoreTicketTO

/**
 * Each list defaults to empty yet stays nullable, so readers must handle null.
 */
data class EndOfDayTO(
    val endOfDayItems: List<EndOfDayItemTO>? = listOf(),
    val miscSalesItems: List<MiscSaleTO>? = listOf(),
    val cashCarryAndOthers: List<OmnivoreTicketTO>? = listOf(),
    val endOfDaySectionsItems: List<EndOfDaySection>? = listOf(),
    val reportSent: Boolean = false,
    val lastPosSync: String? = ""
)
