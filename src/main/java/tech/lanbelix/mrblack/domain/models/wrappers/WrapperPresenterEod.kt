/*
 * Carries three tab counters, reservations grouped by section, a miscellaneous sales total and the
 * selected bottle-service tab type.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

import tech.lanbelix.mrblack.domain.models.BottleServiceTypeEnum
import tech.lanbelix.mrblack.domain.models.reso.ReservationUi

data class WrapperPresenterEod(
    val tabCounters: Triple<Int, Int, Int>,
    val recyclerData: Map<ReservationUi.SectionUi, List<ReservationUi>>,
    val miscSalesTotal: Int,
    val tabType: BottleServiceTypeEnum
)
