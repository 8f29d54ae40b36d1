/*
 * Carries one url, defaulting to an empty string when not supplied.
 */
package tech.lanbelix.mrblack.domain.models.venue.settings.data

data class SquareTO(
    val url: String? = ""
)
