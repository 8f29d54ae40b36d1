/*
 * Immutable value holder for one compliment, linking a guest, an event and a nomenclature item
 * with a price; status is kept as a plain string.
 */
package tech.lanbelix.mrblack.domain.models.comps

data class ComplimentTO(
    val id: String,
    val phoneNumber: String,
    val nomenclatureTO: NomenclatureTO,
    val eventId: Long,
    val eventDate: String,
    val price: Int,
    val guestFullName: String,
    val timelineItemTOS: List<TimelineItemTO>?,
    val guestInfoId: Int,
    val description: String?,
    val creatorUserFullName: String,
    val complimentStatus: String,
    val repeatableComplimentId: Int?
)
