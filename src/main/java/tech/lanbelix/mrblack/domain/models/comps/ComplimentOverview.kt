/*
 * Pairs a category name with its item count, price total and NomenclaturesTotalTO entries.
 */
package tech.lanbelix.mrblack.domain.models.comps

data class ComplimentOverview(
    val categoryName:String,
    val nomenclaturesCount:Int,
    val totalPriceInCategory:Int,
    val nomenclaturesTotalTOS: List<NomenclaturesTotalTO>,
)
