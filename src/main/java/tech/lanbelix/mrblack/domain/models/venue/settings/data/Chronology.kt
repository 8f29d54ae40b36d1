/*
 * Pairs a calendar type with an id, both nullable strings.
 */
package tech.lanbelix.mrblack.domain.models.venue.settings.data

data class Chronology(
    val calendarType: String?,
    val id: String?,
)
