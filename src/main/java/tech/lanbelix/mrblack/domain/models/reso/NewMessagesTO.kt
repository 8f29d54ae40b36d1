/*
 * Carries a chat's total and unread message counts, all nullable.
 */
package tech.lanbelix.mrblack.domain.models.reso

data class NewMessagesTO(
    val id: Long?,
    val chatMsgNum: Int?,
    val chatUnreadMsgNum: Int?
)
