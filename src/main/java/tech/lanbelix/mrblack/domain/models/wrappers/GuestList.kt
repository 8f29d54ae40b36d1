/*
 * Plain value holder for a guest list's flags, gender counts, in/out totals and capacity.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

data class GuestList(
    val guestOnly: Boolean,
    val girlsCount: Int,
    val guysCount: Int,
    val total: Int,
    val closed: Boolean,
    val totalIn: Int,
    val totalOut: Int,
    val totalCapacity: Int,
    val men: Int,
    val women: Int
)
