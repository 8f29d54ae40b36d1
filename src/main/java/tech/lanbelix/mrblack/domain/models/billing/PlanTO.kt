package tech.lanbelix.mrblack.domain.models.billing

/**
 * A subscription plan; the id names the plan kind and currency (e.g. FULL_500_US) and period
 * the billing interval (month, year).
 */
data class PlanTO(
    val id: String = "",
    val cost: Double? = null,
    val currency: String = "",
    val period: String? = null
)
