/*
 * Mutable single-field wrapper for description text; the default allows no-argument construction.
 */
package tech.lanbelix.mrblack.domain.models.comps

data class DescriptionTO(
    var description: String = ""
)
