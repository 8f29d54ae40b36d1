/*
 * Three Boolean flags, one each for booked state, client name and tags.
 */
package tech.lanbelix.mrblack.domain.models.wrappers

data class WrapperResoChanges(
    val booked : Boolean,
    val clientName : Boolean,
    val tags : Boolean
)
