/*
 * Advanced venue settings read through Gson; every field is nullable, and only guestPercent has no
 * default, so callers must pass it. The subscription field maps the JSON key
 * subscriptionAdvancedTOList.
 */
package tech.lanbelix.mrblack.domain.models.venue.settings.data

import com.google.gson.annotations.SerializedName
import tech.lanbelix.mrblack.domain.models.SourceInfo
import tech.lanbelix.mrblack.domain.models.billing.CustomerTO

data class AdvancedInfoTO(
    val customer: CustomerTO? = null,
    val depositsTerms : String? = null,
    val ticketsTerms : String? = null,
    val guestPercent: Int?,
    val requiredDepositPhoto: Boolean?= null,
    @SerializedName("subscriptionAdvancedTOList")
    val subscription: SubscriptionAdvancedTO? = null,
    val stripeInvoiceEmail: String? = null,
    val paymentMethod: SourceInfo? = null,
    val taxId: String? = null,
)
