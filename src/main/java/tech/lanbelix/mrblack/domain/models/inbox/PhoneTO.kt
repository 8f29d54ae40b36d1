/*
 * Holds a phone entry: an id, the number and its country, each nullable.
 */
package tech.lanbelix.mrblack.domain.models.inbox

data class PhoneTO(
    val id: Long?,
    val phone: String?,
    val country: String?,
)
