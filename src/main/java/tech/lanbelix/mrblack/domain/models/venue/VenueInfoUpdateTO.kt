/*
 * Holds venue fields for an update; all fields except id default to null.
 */
package tech.lanbelix.mrblack.domain.models.venue

data class VenueInfoUpdateTO(
    val id: Long?,
    val terms: String? = null,
    val ticketsTerms: String? = null,
    val stripeGuestPercent: Int? = null,
    val depositIdentificationPhoto: Boolean? = null,
    val taxId: String? = null,
)
