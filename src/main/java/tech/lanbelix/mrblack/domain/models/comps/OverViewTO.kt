/*
 * Holds summary figures as immutable values: a count and a summed price for each of create,
 * request, ready for pickup, picked up, serve and cancel, plus a list of ComplimentOverview
 * entries.
 */
package tech.lanbelix.mrblack.domain.models.comps

data class OverViewTO(
    val total: Int,
    val totalCount: Int,
    val createCount: Int,
    val requestCount: Int,
    val readyForPickupCount: Int,
    val pickedUpCount: Int,
    val serveCount: Int,
    val cancelCount: Int,
    val createTotalPrice: Int,
    val requestTotalPrice: Int,
    val readyForPickupTotalPrice: Int,
    val pickedUpTotalPrice: Int,
    val serveTotalPrice: Int,
    val cancelTotalPrice: Int,
    val complimentOverviews: List<ComplimentOverview>
)
