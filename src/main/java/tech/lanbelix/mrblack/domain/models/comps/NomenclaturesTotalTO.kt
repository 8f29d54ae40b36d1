/*
 * Pairs one nomenclature item with integer totalPrice and totalCount values.
 */
package tech.lanbelix.mrblack.domain.models.comps

data class NomenclaturesTotalTO(
    val nomenclatureTO: NomenclatureTO,
    val totalPrice: Int,
    val totalCount: Int
)
