/*
 * Links a venue, payment method id and plan name for a subscription.
 */
package tech.lanbelix.mrblack.domain.models.billing

data class SubscriptionVenueTO(
    val venueId: Long?,
    val paymentMethodId: String?,
    val plan: String?
)
