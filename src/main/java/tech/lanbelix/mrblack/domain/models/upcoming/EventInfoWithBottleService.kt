package tech.lanbelix.mrblack.domain.models.upcoming

/**
 * An upcoming event date with how many table, bar and stand-up reservations it has.
 */
data class EventInfoWithBottleService(
    val id: Long? = null,
    val date: String = "",
    val name: String? = null,
    val tableNum: Int? = null,
    val barNum: Int? = null,
    val standupNum: Int? = null
)
