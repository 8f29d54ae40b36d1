package tech.lanbelix.mrblack.domain.models.customMessages

import tech.lanbelix.mrblack.domain.SearchUserInfo

/**
 * The venue's canned staff messages and the staff who can receive them.
 */
data class StaffMessage(
    val customMessages: List<CustomMessageTO>? = null,
    val watchUsers: List<SearchUserInfo>? = null
)
