package tech.lanbelix.mrblack.domain.models.billing

/**
 * The plans a venue can subscribe to and its current subscription.
 */
data class BillingInfo(
    val availablePlans: List<PlanTO>? = null,
    val currentSubscription: SubscriptionTO? = null
)
