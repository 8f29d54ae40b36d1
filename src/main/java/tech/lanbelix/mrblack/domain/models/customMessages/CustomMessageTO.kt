package tech.lanbelix.mrblack.domain.models.customMessages

/**
 * A canned message a manager can send to staff; isSelected is the screen's selection mark and is
 * not sent.
 */
data class CustomMessageTO(
    var id: Long? = null,
    var venueId: Long? = null,
    var message: String? = null
) {
    @Transient
    var isSelected: Boolean = false
}
