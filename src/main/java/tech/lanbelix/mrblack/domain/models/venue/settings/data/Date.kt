/*
 * Holds a date-time split into nullable fields, with the month given both as text and as a number.
 */
package tech.lanbelix.mrblack.domain.models.venue.settings.data

data class Date(
    val chronology: Chronology?,
    val dayOfMonth: Int?,
    val dayOfWeek: String?,
    val dayOfYear: Int?,
    val hour: Int?,
    val minute: Int?,
    val month: String?,
    val monthValue: Int?,
    val nano: Int?,
    val second: Int?,
    val year: Int?
)
