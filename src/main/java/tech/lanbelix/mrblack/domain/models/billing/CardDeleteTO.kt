/*
 * Holds a card deletion result; Gson reads the JSON key "object" into type.
 */
package tech.lanbelix.mrblack.domain.models.billing

import com.google.gson.annotations.SerializedName

data class CardDeleteTO(
    val deleted: Boolean?,
    val id: String?,
    @SerializedName("object") val type: String?,
)
