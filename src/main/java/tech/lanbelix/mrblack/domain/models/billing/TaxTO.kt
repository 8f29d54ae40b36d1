/*
 * Holds one tax record read through Gson, with every field nullable and defaulting to null.
 */
package tech.lanbelix.mrblack.domain.models.billing

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "object" lands in obj through SerializedName, since object is a Kotlin keyword.
 */
data class TaxTO(
    val active: Boolean? = null,
    val country: String? = null,
    val created: Long? = null,
    val description: String? = null,
    val displayName: String? = null,
    val id: String? = null,
    val inclusive: Boolean? = null,
    val jurisdiction: String? = null,
    val metadata: Map<String, String>? = null,
    @SerializedName("object")
    val obj: String? = null,
    val percentage: Int? = null,
    val state: String? = null,
    val taxType: String? = null
)
