/*
 * Holds one QR record's fields; only the id may be null.
 */
package tech.lanbelix.mrblack.domain.models

data class QrComp(
    val id: String?,
    val venueId: Int,
    val guestFullName: String,
    val creatorUserFullName: String,
    val nomenclatureName: String
)
