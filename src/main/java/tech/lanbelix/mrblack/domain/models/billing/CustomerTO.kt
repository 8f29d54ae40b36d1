package tech.lanbelix.mrblack.domain.models.billing

import com.google.gson.annotations.SerializedName

/**
 * The venue's payment customer (Stripe): its saved cards and which one is charged by default.
 * The fuller form of Customer, which carries the id alone.
 */
data class CustomerTO(
    val id: String? = null,
    val sources: Sources = Sources(),
    @SerializedName("default_source")
    val defaultSource: String = ""
) {
    data class Sources(
        val data: List<CreditCardTO> = emptyList()
    )
}
