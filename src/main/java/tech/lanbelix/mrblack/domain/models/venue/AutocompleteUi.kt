package tech.lanbelix.mrblack.domain.models.venue

import com.google.android.libraries.places.api.model.TypeFilter

/**
 * Suggestions offered while typing a place.
 */
sealed class AutocompleteUi {

    /**
     * A place suggestion: its Places id, the main and secondary lines, the whole text and the
     * kind of place (address, establishment, city) it was searched as.
     */
    data class AddressUi(
        val id: String,
        val primaryText: String,
        val secondaryText: String,
        val fullText: String,
        val filter: TypeFilter
    ) : AutocompleteUi() {
        val typeFilter: TypeFilter
            get() = filter
    }
}
