package tech.lanbelix.mrblack.domain.models.billing

/**
 * A venue's subscription: its plan, discount and the end (date and time) of the paid period.
 */
open class SubscriptionTO(
    val plan: PlanTO? = null,
    val discount: Discount? = null,
    val currentPeriodEndDate: String? = null,
    val currentPeriodEndTime: String? = null
) {
    /**
     * The coupon applied to the subscription.
     */
    data class Discount(
        val coupon: CouponTO? = null
    )
}
