/*
 * Extends SubscriptionTO with customer details, tax, invoices and status flags; cancelled defaults
 * to false, every other field to null.
 */
package tech.lanbelix.mrblack.domain.models.venue.settings.data

import tech.lanbelix.mrblack.domain.models.billing.SubscriptionTO

data class SubscriptionAdvancedTO(
    val customerName: String? = null,
    val subscriptionStatus: Boolean? = null,
    val cancelled: Boolean? = false,
    val invoices: List<Invoice>? = null,
    val tax: Double? = null,
    val customerId: String? = null,
    val email: String? = null
) : SubscriptionTO()
