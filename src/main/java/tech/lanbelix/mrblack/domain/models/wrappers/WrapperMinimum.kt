package tech.lanbelix.mrblack.domain.models.wrappers

import tech.lanbelix.mrblack.domain.ReservationInfo

/**
 * Top level data class for data container for the Minimum Spend sign functionality
 */
data class WrapperMinimum(
    val resoInfo: ReservationInfo,
    val signatoryText: String,
    val signSpend: String,
    val title: String,
    val forms: List<String> = emptyList(),
    val actionPassText: String,
    val actionCancelText: String
)
