/*
 * Pairs a venue id with a Stripe invoice email address, both nullable.
 */
package tech.lanbelix.mrblack.domain.models.venue.settings.data

data class UpdateEmailTO(
    val venueId: Long?,
    val stripeInvoiceEmail: String?
)
