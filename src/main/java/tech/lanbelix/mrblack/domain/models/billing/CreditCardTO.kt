/*
 * Models a saved payment card as Gson reads it from snake_case JSON, with @SerializedName mapping
 * each underscored key onto a camelCase property. Every property is nullable and defaults to null,
 * so a key that is absent from the payload leaves that property null.
 */
package tech.lanbelix.mrblack.domain.models.billing

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CreditCardTO(
    @SerializedName("address_city") val addressCity: String? = null,
    @SerializedName("address_country") val addressCountry: String? = null,
    @SerializedName("address_line1") val addressLine1: String? = null,
    @SerializedName("address_line1_check") val addressLine1Check: String? = null,
    @SerializedName("address_line2") val addressLine2: String? = null,
    @SerializedName("address_state") val addressState: String? = null,
    @SerializedName("address_zip") val addressZip: String? = null,
    @SerializedName("address_zip_check") val addressZipCheck: String? = null,
    val brand: String? = null,
    val country: String? = null,
    val customer: Customer? = null,
    @SerializedName("cvc_check") val cvcCheck: String? = null,
    @SerializedName("exp_month") val expMonth: Int? = null,
    @SerializedName("exp_year") val expYear: Int? = null,
    val fingerprint: String? = null,
    val funding: String? = null,
    val id: String? = null,
    val last4: String? = null,
    val name: String? = null,
    @SerializedName("object") val type: String? = null,
) : Serializable
