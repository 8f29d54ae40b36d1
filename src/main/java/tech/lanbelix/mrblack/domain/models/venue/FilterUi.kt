/*
 * Wraps either a venue role or a venue permission type as a filter entry that carries a selected
 * flag.
 */
package tech.lanbelix.mrblack.domain.models.venue

import tech.lanbelix.mrblack.domain.models.VenuePermissionType
import tech.lanbelix.mrblack.domain.models.VenueRole

/**
 * Each subclass overrides isSelected and passes it to this base, so every entry starts selected
 * (true) unless told otherwise.
 */
sealed class FilterUi(open val isSelected: Boolean = true) {
    data class RoleUi(val venueRole: VenueRole, override val isSelected: Boolean = true) : FilterUi(isSelected)

    data class PermissionUi(
        val venuePermissionType: VenuePermissionType,
        override val isSelected: Boolean = true
    ) : FilterUi(isSelected)
}
