/*
 * Describes a retail event to create; only dayOfWeek must be given, and the times default to 22:00
 * and 01:00.
 */
package tech.lanbelix.mrblack.domain.models.venue

data class RetailEventCreationTO(
    val id: Int? = null,
    val eventName: String? = null,
    val dayOfWeek: String,
    val startAt: String? = "22:00",
    val endAt: String? = "01:00",
)
