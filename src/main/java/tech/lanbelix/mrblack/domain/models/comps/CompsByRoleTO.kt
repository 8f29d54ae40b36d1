/*
 * Holds six separately named, nullable lists of compliments, so an absent group stays
 * distinguishable from an empty one.
 */
package tech.lanbelix.mrblack.domain.models.comps

data class CompsByRoleTO(
    val create: List<ComplimentTO>?,
    val request: List<ComplimentTO>?,
    val readyForPickup: List<ComplimentTO>?,
    val pickedUp: List<ComplimentTO>?,
    val serve: List<ComplimentTO>?,
    val cancel: List<ComplimentTO>?
)
