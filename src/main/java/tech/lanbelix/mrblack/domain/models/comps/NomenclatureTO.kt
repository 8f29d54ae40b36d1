/*
 * Describes an item by name, size and price; both category fields are nullable.
 */
package tech.lanbelix.mrblack.domain.models.comps

data class NomenclatureTO(
    val id: Int,
    val name: String,
    val size: Int,
    val price: Int,
    val categoryId: Int?,
    val categoryTO: CategoryTO?,
    val missing: Boolean
)
