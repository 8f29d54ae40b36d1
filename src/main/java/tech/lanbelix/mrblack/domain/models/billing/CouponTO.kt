package tech.lanbelix.mrblack.domain.models.billing

import com.google.gson.annotations.SerializedName

/**
 * A discount coupon for a subscription: a fixed amount off (in minor units) or a percentage.
 */
data class CouponTO(
    @SerializedName("amount_off")
    val amountOff: Long? = null,
    @SerializedName("percent_off")
    val percentOff: Double? = null
)
